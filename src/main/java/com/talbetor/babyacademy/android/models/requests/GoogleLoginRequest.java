package com.talbetor.babyacademy.android.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * googleToken is the Google ID token, the same value RegisterRequest sends.
 */
public class GoogleLoginRequest {

    @SerializedName("email")
    @Expose
    String email;

    @SerializedName("googleToken")
    @Expose
    String googleToken;

    /**
     * Both values go out as given, and a null one is left out of the JSON.
     */
    public GoogleLoginRequest(String email, String googleToken) {
        this.email = email;
        this.googleToken = googleToken;
    }
}
