/*
 * Request body sending "id" and "defaultBabyId", both as strings; a caller holding int ids must
 * convert them first.
 */
package com.talbetor.babyacademy.android.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateRequest {

    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("defaultBabyId")
    @Expose
    public String defaultBabyId;

    public UpdateRequest() {
    }

    public UpdateRequest(String id, String defaultBabyId) {
        this.id = id;
        this.defaultBabyId = defaultBabyId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDefaultBabyId() {
        return defaultBabyId;
    }

    public void setDefaultBabyId(String defaultBabyId) {
        this.defaultBabyId = defaultBabyId;
    }
}
