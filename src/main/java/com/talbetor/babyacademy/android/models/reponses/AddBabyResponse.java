/*
 * Gson model for the add-baby response: the shared Meta status and the created Baby. Only the
 * nested Baby is Serializable; the outer response is not.
 */
package com.talbetor.babyacademy.android.models.reponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talbetor.babyacademy.android.models.Meta;

import java.io.Serializable;

/**
 * The baby just created; Baby is also the type of the user's children and default baby.
 */
public class AddBabyResponse {

    @SerializedName("meta")
    @Expose
    Meta meta;

    @SerializedName("baby")
    @Expose
    Baby baby;

    /**
     * No-argument constructor for Gson.
     */
    public AddBabyResponse() {
    }

    public Meta getMeta() {
        return meta;
    }

    public Baby getBaby() {
        return baby;
    }

    public static class Baby implements Serializable {

        @SerializedName("id")
        @Expose
        int id;

        @SerializedName("firstName")
        @Expose
        String firstName;

        @SerializedName("gender")
        @Expose
        String gender;

        @SerializedName("birthDate")
        @Expose
        String birthDate;

        @SerializedName("imageUrl")
        @Expose
        String imageUrl;

        @SerializedName("preSchool")
        @Expose
        String preSchool;

        /**
         * Read from JSON but given no getter here.
         */
        @SerializedName("userId")
        @Expose
        int userId;

        public Baby() {
        }

        /**
         * The argument order differs from the field order: id and userId come last, after
         * preSchool, so callers must pass them in that position.
         */
        public Baby(String firstName, String gender, String birthDate, String imageUrl, String preSchool, int id, int userId) {
            this.firstName = firstName;
            this.gender = gender;
            this.birthDate = birthDate;
            this.imageUrl = imageUrl;
            this.preSchool = preSchool;
            this.id = id;
            this.userId = userId;
        }

        public int getId() {
            return id;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getGender() {
            return gender;
        }

        public String getBirthDate() {
            return birthDate;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getPreSchool() {
            return preSchool;
        }
    }
}
