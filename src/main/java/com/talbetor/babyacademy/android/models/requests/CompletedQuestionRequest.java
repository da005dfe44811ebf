/*
 * Request body marking a question's status for a baby under the "babyId", "questionId" and
 * "status" keys.
 */
package com.talbetor.babyacademy.android.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompletedQuestionRequest {


    @SerializedName("babyId")
    @Expose
    int babyId;

    @SerializedName("questionId")
    @Expose
    int questionId;

    @SerializedName("status")
    @Expose
    String status;

    /**
     * Both ids are int and come first in babyId-then-questionId order, so swapped arguments still
     * compile.
     */
    public CompletedQuestionRequest(int babyId, int questionId, String status) {
        this.babyId = babyId;
        this.questionId = questionId;
        this.status = status;
    }

    public CompletedQuestionRequest() {
    }

    public int getBabyId() {
        return babyId;
    }

    public void setBabyId(int babyId) {
        this.babyId = babyId;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
