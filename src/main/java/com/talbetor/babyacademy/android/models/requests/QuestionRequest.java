/*
 * Request body sending a single int "babyId"; the no-argument constructor leaves it 0 until it is
 * set.
 */
package com.talbetor.babyacademy.android.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionRequest {

    @SerializedName("babyId")
    @Expose
    int babyId;

    public QuestionRequest(int babyId) {
        this.babyId = babyId;
    }

    public QuestionRequest() {
    }

    public int getBabyId() {
        return babyId;
    }

    public void setBabyId(int babyId) {
        this.babyId = babyId;
    }
}
