/*
 * Response body for a games list call: Gson maps the "games" array onto Games objects and "meta"
 * onto the success-flag type declared in SuggestedGameResponse.
 */
package com.talbetor.babyacademy.android.models.reponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talbetor.babyacademy.android.models.Games;

import java.util.ArrayList;

public class AllGamesResponse {
    @SerializedName("games")
    @Expose
    ArrayList<Games> games;
    /**
     * Borrows SuggestedGameResponse's inner Meta, so both responses share one success-flag shape.
     */
    @SerializedName("meta")
    @Expose
    SuggestedGameResponse.Meta meta;

    /**
     * Gson uses this no-argument constructor, so a body without a "games" key leaves an empty list
     * instead of null.
     */
    public AllGamesResponse() {
        games = new ArrayList<>();
    }

    public AllGamesResponse(ArrayList<Games> games, SuggestedGameResponse.Meta meta) {
        this.games = games;
        this.meta = meta;
    }

    public ArrayList<Games> getGames() {
        return games;
    }

    public void setGames(ArrayList<Games> games) {
        this.games = games;
    }

    public SuggestedGameResponse.Meta getMeta() {
        return meta;
    }

    public void setMeta(SuggestedGameResponse.Meta meta) {
        this.meta = meta;
    }
}
