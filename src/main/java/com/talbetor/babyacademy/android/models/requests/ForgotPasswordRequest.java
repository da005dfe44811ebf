/*
 * Gson body for a password reset, carrying only the email given to the constructor.
 */
package com.talbetor.babyacademy.android.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotPasswordRequest {

    @SerializedName("email")
    @Expose
    String email;

    public ForgotPasswordRequest(String email) {
        this.email = email;
    }
}
