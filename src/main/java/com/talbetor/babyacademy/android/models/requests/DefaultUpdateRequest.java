package com.talbetor.babyacademy.android.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * User id and district, both Strings like UpdateRequest; used to fetch the fresh user.
 */
public class DefaultUpdateRequest {

    @SerializedName("id")
    @Expose
    String id;

    @SerializedName("district")
    @Expose
    String district;

    /**
     * Leaves both fields null, and null fields are left out of the JSON.
     */
    public DefaultUpdateRequest() {
    }

    public DefaultUpdateRequest(String id, String district) {
        this.id = id;
        this.district = district;
    }
}
