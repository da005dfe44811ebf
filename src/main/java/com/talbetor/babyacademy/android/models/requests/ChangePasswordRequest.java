/*
 * Gson body for changing a password: the user's numeric id plus the old and new passwords. The
 * constructor sets all three once, and the values are sent as given.
 */
package com.talbetor.babyacademy.android.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePasswordRequest {

    @SerializedName("id")
    @Expose
    int id;

    @SerializedName("oldPassword")
    @Expose
    String oldPassword;

    @SerializedName("newPassword")
    @Expose
    String newPassword;

    public ChangePasswordRequest(int id, String oldPassword, String newPassword) {
        this.id = id;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
