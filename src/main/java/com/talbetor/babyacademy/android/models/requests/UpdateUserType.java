package com.talbetor.babyacademy.android.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * User id (String, like UpdateRequest) and the new user type.
 */
public class UpdateUserType {

    /**
     * There is no constructor or setter, so only code in this package or Gson can fill these
     * fields.
     */
    @SerializedName("id")
    @Expose
    String id;

    @SerializedName("userType")
    @Expose
    String userType;

    public String getUserType() {
        return userType;
    }
}
