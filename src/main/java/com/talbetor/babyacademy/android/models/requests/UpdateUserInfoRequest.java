/*
 * Gson body for editing the user's profile. id is a String here, although RegisterResponse.User
 * holds it as an Integer, so callers convert it before building the request.
 */
package com.talbetor.babyacademy.android.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Profile fields of the user; a null profileImage is left out of the JSON.
 */
public class UpdateUserInfoRequest {

    @SerializedName("id")
    @Expose
    String id;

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

    /**
     * Leaves every field null, so an instance built this way carries no values until something
     * sets its fields.
     */
    public UpdateUserInfoRequest() {
    }

    public UpdateUserInfoRequest(String id, String firstName, String lastName, String email, String profileImage) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.profileImage = profileImage;
    }
}
