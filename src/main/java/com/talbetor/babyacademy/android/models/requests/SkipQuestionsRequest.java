/*
 * Request body sending a "babyId" and an "excludedIds" int array. An empty array is written as an
 * empty JSON array.
 */
package com.talbetor.babyacademy.android.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SkipQuestionsRequest {

    @SerializedName("babyId")
    @Expose
    int babyId;

    @SerializedName("excludedIds")
    @Expose
    int[] excludedIds;


    /**
     * The array is stored by reference, so changes the caller makes before serialization show up
     * in the payload.
     */
    public SkipQuestionsRequest(int babyId, int[] excludedIds) {
        this.babyId = babyId;
        this.excludedIds = excludedIds;
    }

    public SkipQuestionsRequest() {
    }

    public int getBabyId() {
        return babyId;
    }

    public void setBabyId(int babyId) {
        this.babyId = babyId;
    }

    public int[] getExcludedIds() {
        return excludedIds;
    }

    public void setExcludedIds(int[] excludedIds) {
        this.excludedIds = excludedIds;
    }
}
