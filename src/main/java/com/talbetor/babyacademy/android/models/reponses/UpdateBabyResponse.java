/*
 * Response wrapper whose only value is the boxed "baby" integer, left null when the key is
 * missing.
 */
package com.talbetor.babyacademy.android.models.reponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateBabyResponse {
    @SerializedName("baby")
    @Expose
    Integer baby;

    public Integer getBaby() {
        return baby;
    }

    public void setBaby(Integer baby) {
        this.baby = baby;
    }
}
