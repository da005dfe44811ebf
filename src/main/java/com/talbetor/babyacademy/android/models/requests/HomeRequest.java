/*
 * Request body with public fields and only a full constructor. All three values must be given when
 * it is built; the JSON keys are "babyId", "skillPoint" and "type".
 */
package com.talbetor.babyacademy.android.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeRequest {
    @SerializedName("babyId")
    @Expose
    public int babyId;
    @SerializedName("skillPoint")
    @Expose
    public int skillPoint;
    @SerializedName("type")
    @Expose
    public String type;

    public HomeRequest(int babyId, int skillPoint, String type) {
        this.babyId = babyId;
        this.skillPoint = skillPoint;
        this.type = type;
    }
}
