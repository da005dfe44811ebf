package com.talbetor.babyacademy.android.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * facebookToken is the Facebook access token, the same value RegisterRequest sends.
 */
public class FacebookLoginRequest {

    @SerializedName("email")
    @Expose
    String email;

    @SerializedName("facebookToken")
    @Expose
    String facebookToken;

    /**
     * Both values go out as given, and a null one is left out of the JSON.
     */
    public FacebookLoginRequest(String email, String facebookToken) {
        this.email = email;
        this.facebookToken = facebookToken;
    }
}
