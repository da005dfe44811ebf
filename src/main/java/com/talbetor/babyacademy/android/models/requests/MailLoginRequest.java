/*
 * Gson body for email and password login. Both values are set once in the constructor, and there
 * are no getters.
 */
package com.talbetor.babyacademy.android.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MailLoginRequest {

    @SerializedName("email")
    @Expose
    String email;

    @SerializedName("password")
    @Expose
    String password;

    public MailLoginRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
