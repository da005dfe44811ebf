/*
 * Gson model for the list of all expert questions, returned next to the shared Meta status.
 */
package com.talbetor.babyacademy.android.models.reponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talbetor.babyacademy.android.models.Games;
import com.talbetor.babyacademy.android.models.Meta;

import java.util.ArrayList;

/**
 * All expert questions; each entry has the same "question" and "response" keys as
 * Games.ExpertQuestions.
 */
public class AllExpertOpinionResponse {

    @SerializedName("meta")
    @Expose
    Meta meta;

    @SerializedName("questions")
    @Expose
    ArrayList<Question> questions;

    public AllExpertOpinionResponse() {
    }

    public Meta getMeta() {
        return meta;
    }

    public ArrayList<Question> getQuestions() {
        return questions;
    }

    /**
     * Empty subclass: its fields and getters come from Games.ExpertQuestions, so Gson fills it
     * from the same keys while the list keeps its own element type.
     */
    public static class Question extends Games.ExpertQuestions {
    }
}
