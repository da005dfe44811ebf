/*
 * Gson model of the development questions reply: "meta" plus a list of Question, each with an id,
 * text and description read from JSON. Each Question also has three transient flags. Gson skips
 * transient fields, so the flags start false on every parsed question and are never written back
 * out. Callers flip them through the setters while the questions are on screen.
 */
package com.talbetor.babyacademy.android.models.reponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talbetor.babyacademy.android.models.Meta;

import java.util.ArrayList;

/**
 * Development questions for a baby. The able/notAble/selected flags are answer state kept by
 * QuestionAdapter and are not part of the JSON.
 */
public class QuestionsResponse {

    @SerializedName("meta")
    @Expose
    Meta meta;

    @SerializedName("questions")
    @Expose
    ArrayList<Question> questions;

    public QuestionsResponse() {
    }

    public Meta getMeta() {
        return meta;
    }

    public ArrayList<Question> getQuestions() {
        return questions;
    }

    public static class Question {

        /**
         * A primitive int, so a question without "id" parses as 0.
         */
        @SerializedName("id")
        @Expose
        int id;

        @SerializedName("question")
        @Expose
        String question;

        @SerializedName("description")
        @Expose
        String description;

        /**
         * Each setter changes only its own flag. A caller that wants one answer at a time must set
         * one flag and clear the other itself.
         */
        transient boolean able;
        transient boolean notAble;
        transient boolean selected;

        public Question() {
        }

        public int getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }

        public String getDescription() {
            return description;
        }

        public boolean isAble() {
            return able;
        }

        public void setAble(boolean able) {
            this.able = able;
        }

        public boolean isNotAble() {
            return notAble;
        }

        public void setNotAble(boolean notAble) {
            this.notAble = notAble;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
