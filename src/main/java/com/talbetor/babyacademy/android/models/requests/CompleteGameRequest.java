/*
 * Request body reporting whether one game was completed for one baby. It is serialized with the
 * "babyId", "gameId" and "completed" keys.
 */
package com.talbetor.babyacademy.android.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompleteGameRequest {

    @SerializedName("babyId")
    @Expose
    int babyId;

    @SerializedName("gameId")
    @Expose
    int gameId;

    @SerializedName("completed")
    @Expose
    Boolean completed;

    /**
     * The argument order is babyId then gameId; both are int, so swapping them still compiles.
     */
    public CompleteGameRequest(int babyId, int gameId, Boolean completed) {
        this.babyId = babyId;
        this.gameId = gameId;
        this.completed = completed;
    }

    public CompleteGameRequest() {
    }

    public int getBabyId() {
        return babyId;
    }

    public void setBabyId(int babyId) {
        this.babyId = babyId;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public Boolean getCompleted() {
        return completed;
    }

    public void setCompleted(Boolean completed) {
        this.completed = completed;
    }
}
