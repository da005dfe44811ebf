/*
 * Gson model of the saved-games reply. The top-level "savedGames" array becomes a list of
 * SavedGames, and each entry's "game" object becomes a Games.
 */
package com.talbetor.babyacademy.android.models.reponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talbetor.babyacademy.android.models.Games;

import java.util.ArrayList;

/**
 * The baby's saved games, each wrapping one game (which may be null).
 */
public class CollectionGamesResponse {

    @SerializedName("savedGames")
    @Expose
    ArrayList<SavedGames> savedGames;

    public CollectionGamesResponse() {
    }

    /**
     * Returns the list as Gson parsed it. Nothing in this class assigns it, so it is null when the
     * reply has no "savedGames" key.
     */
    public ArrayList<SavedGames> getSavedGames() {
        return savedGames;
    }

    public static class SavedGames {

        @SerializedName("game")
        @Expose
        Games game;

        public SavedGames() {
        }

        public Games getGame() {
            return game;
        }
    }
}
