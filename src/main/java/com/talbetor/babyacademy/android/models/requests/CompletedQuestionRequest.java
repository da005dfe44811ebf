package com.talbetor.babyacademy.android.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The Java field name differs, but it is still sent under the "babyId" key.
 */
public class CompletedQuestionRequest {


    @SerializedName("babyId")
    @Expose
    int babyI;

    @SerializedName("questionId")
    @Expose
    int questionId;

    @SerializedName("status")
    @Expose
    String status;

    /**
     * Argument order is baby id, question id, status.
     */
    public CompletedQuestionRequest(int babyI, int questionId, String status) {
        this.babyI = babyI;
        this.questionId = questionId;
        this.status = status;
    }

    public CompletedQuestionRequest() {
    }

    public int getBabyI() {
        return babyI;
    }

    public void setBabyI(int babyI) {
        this.babyI = babyI;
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
