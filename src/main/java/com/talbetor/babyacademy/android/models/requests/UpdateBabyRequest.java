/*
 * Gson body for editing a baby. There are no setters, so each request carries whatever the caller
 * passed for all six values, unchanged ones included.
 */
package com.talbetor.babyacademy.android.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The baby's id plus the same keys as AddBabyRequest.
 */
public class UpdateBabyRequest {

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
     * The argument order matches AddBabyRequest's, plus a leading int id. The String arguments
     * follow the same formats.
     */
    public UpdateBabyRequest(int id, String firstName, String gender, String birthDate, String imageUrl, String preSchool) {
        this.id = id;
        this.firstName = firstName;
        this.gender = gender;
        this.birthDate = birthDate;
        this.imageUrl = imageUrl;
        this.preSchool = preSchool;
    }
}
