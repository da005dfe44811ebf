/*
 * Gson maps each JSON key named in @SerializedName onto a package-visible field, and the getters
 * expose the values read. The game nests lists of similar games, of the same type, and of expert
 * questions, and all three types are Serializable so a game can be serialized together with its
 * nested entries. The area field is read only by the two switch methods that turn its letter into
 * a colour and a drawable. completed and saved can be changed after parsing through their setters.
 */
package com.talbetor.babyacademy.android.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talbetor.babyacademy.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

/**
 * A game as the server sends it. Colour and category image are derived from the development
 * area letter: B cognitive, S social-emotional, D language, M motor, O self-care, K general.
 */
public class Games implements Serializable {

    @SerializedName("id")
    @Expose
    int id;

    @SerializedName("name")
    @Expose
    String name;

    @SerializedName("area")
    @Expose
    String area;

    @SerializedName("imageUrl")
    @Expose
    String imageUrl;

    @SerializedName("videoUrl")
    @Expose
    String videoUrl;

    @SerializedName("howTo")
    @Expose
    String howTo;

    @SerializedName("purpose")
    @Expose
    String purpose;

    @SerializedName("objects")
    @Expose
    String objects;

    @SerializedName("time")
    @Expose
    String time;

    @SerializedName("warning")
    @Expose
    String warning;

    /**
     * Plain ints, so a key absent from the JSON leaves 0.
     */
    @SerializedName("ratePoint")
    @Expose
    int ratePoint;

    @SerializedName("rateCount")
    @Expose
    int rateCount;

    /**
     * Holds games of this same type, each of which may carry its own similarGames.
     */
    @SerializedName("similarGames")
    @Expose
    ArrayList<Games> similarGames;

    @SerializedName("expertQuestions")
    @Expose
    ArrayList<ExpertQuestions> expertQuestions;

    @SerializedName("completed")
    @Expose
    boolean completed;

    @SerializedName("saved")
    @Expose
    boolean saved;

    /**
     * No-argument constructor for Gson, which sets the fields directly.
     */
    public Games() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getHowTo() {
        return howTo;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getObjects() {
        return objects;
    }

    public String getTime() {
        return time;
    }

    public String getWarning() {
        return warning;
    }

    public int getRatePoint() {
        return ratePoint;
    }

    public int getRateCount() {
        return rateCount;
    }

    public ArrayList<Games> getSimilarGames() {
        return similarGames;
    }

    public ArrayList<ExpertQuestions> getExpertQuestions() {
        return expertQuestions;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    /**
     * "#RRGGBB" for the area; a missing or unknown area gets the general colour.
     */
    public String getRealColor() {
        // String.valueOf turns a null area into "null", which matches no case and falls to the
        // default. Upper-casing with Locale.ENGLISH lets "m" match "M" on any device locale.
        // Example: area "m" becomes "M" and returns the motor colour.
        switch (String.valueOf(area).toUpperCase(Locale.ENGLISH)) {
            case "B":
                return "#7E57C2";
            case "S":
                return "#EC407A";
            case "D":
                return "#29B6F6";
            case "M":
                return "#66BB6A";
            case "O":
                return "#FFA726";
            default:
                return "#26A69A";
        }
    }

    /**
     * Drawable id of the area's category image; a missing or unknown area gets the general one.
     */
    public int getRealImage() {
        // Uses the same normalisation and letter cases as getRealColor; both switches must gain
        // new areas together.
        switch (String.valueOf(area).toUpperCase(Locale.ENGLISH)) {
            case "B":
                return R.drawable.area_cognitive;
            case "S":
                return R.drawable.area_social;
            case "D":
                return R.drawable.area_language;
            case "M":
                return R.drawable.area_motor;
            case "O":
                return R.drawable.area_self_care;
            default:
                return R.drawable.area_general;
        }
    }

    /**
     * Also the base type of AllExpertOpinionResponse.Question, so its JSON keys are shared by both
     * responses.
     */
    public static class ExpertQuestions implements Serializable {

        @SerializedName("question")
        @Expose
        String question;

        @SerializedName("response")
        @Expose
        String response;

        public ExpertQuestions() {
        }

        public String getQuestion() {
            return question;
        }

        public String getResponse() {
            return response;
        }
    }
}
