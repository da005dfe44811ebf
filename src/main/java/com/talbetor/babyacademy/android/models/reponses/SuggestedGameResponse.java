/*
 * Body of a suggested-games response: a "games" array mapped onto Games and a "meta" object
 * carrying a success flag.
 */
package com.talbetor.babyacademy.android.models.reponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talbetor.babyacademy.android.models.Games;

import java.util.ArrayList;

/**
 * Suggested Games
 *  Retrofit get models
 **/
public class SuggestedGameResponse {
    @SerializedName("games")
    @Expose
    public ArrayList<Games> games;
    @SerializedName("meta")
    @Expose
    public Meta meta;

    /**
     * Gson's use of this constructor means a body lacking "games" gives an empty list rather than
     * null.
     */
    public SuggestedGameResponse() {
        games = new ArrayList<>();
    }

    public SuggestedGameResponse(ArrayList<Games> games, Meta meta) {
        this.games = games;
        this.meta = meta;
    }

    public ArrayList<Games> getGames() {
        return games;
    }

    public void setGames(ArrayList<Games> games) {
        this.games = games;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }


    /**
     * Inner success-flag type; AllGamesResponse also declares its meta with this type, so changing
     * it changes both responses.
     */
    public class Meta{

        @SerializedName("success")
        @Expose
        Boolean success;

        public Meta(Boolean success) {
            this.success = success;
        }

        public Meta() {
        }

        public Boolean getSuccess() {
            return success;
        }

        public void setSuccess(Boolean success) {
            this.success = success;
        }
    }


}
