/*
 * Response wrapper whose single boxed "game" value stays null when the key is missing from the
 * body.
 */
package com.talbetor.babyacademy.android.models.reponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RateResponse {

    @SerializedName("game")
    @Expose
    public Integer game;

    public Integer getGame() {
        return game;
    }

    public void setGame(Integer game) {
        this.game = game;
    }

}
