/*
 * Request body sending "gameId" and "babyId" as ints, with both defaulting to 0 when the
 * no-argument constructor is used.
 */
package com.talbetor.babyacademy.android.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveGameRequest {

    @SerializedName("gameId")
    @Expose
    int gameId;
    @SerializedName("babyId")
    @Expose
    int babyId;

    /**
     * The arguments come babyId first, the reverse of the field order, and since both are int, a
     * swapped call compiles silently.
     */
    public SaveGameRequest(int babyId, int gameId) {
        this.gameId = gameId;
        this.babyId = babyId;

    }

    public SaveGameRequest() {
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getBabyId() {
        return babyId;
    }

    public void setBabyId(int babyId) {
        this.babyId = babyId;
    }
}
