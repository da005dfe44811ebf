/*
 * Gson model of the login and sign-up reply: "meta", the auth "token" and the "user" object. User
 * carries profile fields, the default baby's id and object, and the list of children, with babies
 * typed as AddBabyResponse.Baby. setToken lets a caller put a token onto a reply that lacks one
 * before caching it.
 */
package com.talbetor.babyacademy.android.models.reponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talbetor.babyacademy.android.models.Meta;

import java.util.ArrayList;

/**
 * The logged-in user with its auth token; also cached whole under Constants.USER.
 */
public class RegisterResponse {

    @SerializedName("meta")
    @Expose
    Meta meta;

    @SerializedName("token")
    @Expose
    String token;

    @SerializedName("user")
    @Expose
    User user;

    public RegisterResponse() {
    }

    public Meta getMeta() {
        return meta;
    }

    public String getToken() {
        return token;
    }

    /**
     * AppHost uses this to copy the sign-up reply's token onto the later user-refresh reply before
     * caching that reply under Constants.USER.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public User getUser() {
        return user;
    }

    public static class User {

        /**
         * Boxed Integer, unlike defaultBabyId, so a missing "id" stays null rather than 0. Code
         * that unboxes it has to check for null first.
         */
        @SerializedName("id")
        @Expose
        Integer id;

        @SerializedName("firstName")
        @Expose
        String firstName;

        @SerializedName("lastName")
        @Expose
        String lastName;

        @SerializedName("email")
        @Expose
        String email;

        @SerializedName("profileImage")
        @Expose
        String profileImage;

        @SerializedName("userType")
        @Expose
        String userType;

        @SerializedName("district")
        @Expose
        String district;

        /**
         * Primitive, so it is 0 when absent. It is parsed separately from defaultBaby, which is
         * null whenever its own key is missing.
         */
        @SerializedName("defaultBabyId")
        @Expose
        int defaultBabyId;

        @SerializedName("defaultBaby")
        @Expose
        AddBabyResponse.Baby defaultBaby;

        /**
         * The list reuses the AddBabyResponse.Baby shape, so changing that class also changes how
         * this list parses.
         */
        @SerializedName("children")
        @Expose
        ArrayList<AddBabyResponse.Baby> children;

        public User() {
        }

        public Integer getId() {
            return id;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getEmail() {
            return email;
        }

        public String getProfileImage() {
            return profileImage;
        }

        public String getUserType() {
            return userType;
        }

        public String getDistrict() {
            return district;
        }

        public int getDefaultBabyId() {
            return defaultBabyId;
        }

        public AddBabyResponse.Baby getDefaultBaby() {
            return defaultBaby;
        }

        public ArrayList<AddBabyResponse.Baby> getChildren() {
            return children;
        }
    }
}
