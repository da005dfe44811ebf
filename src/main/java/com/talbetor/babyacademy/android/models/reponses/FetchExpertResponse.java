/*
 * Response body holding a list of Games.ExpertQuestions read from the "questions" key.
 */
package com.talbetor.babyacademy.android.models.reponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talbetor.babyacademy.android.models.Games;

import java.util.ArrayList;

public class FetchExpertResponse {


    @SerializedName("questions")
    @Expose
    public ArrayList<Games.ExpertQuestions> questions;


    /**
     * Starting with an empty list means a body without "questions" yields an empty list, not null.
     */
    public FetchExpertResponse()
    {
        questions = new ArrayList<>();
    }


    public ArrayList<Games.ExpertQuestions> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<Games.ExpertQuestions> questions) {
        this.questions = questions;
    }
}
