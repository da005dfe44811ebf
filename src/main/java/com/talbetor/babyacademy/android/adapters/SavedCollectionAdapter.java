/*
 * Turns each saved-game entry into its game and hands that list to AllGamesAdapter, which does all
 * the display and opening.
 */
package com.talbetor.babyacademy.android.adapters;

import android.content.Context;

import com.talbetor.babyacademy.android.models.Games;
import com.talbetor.babyacademy.android.models.reponses.CollectionGamesResponse;

import java.util.ArrayList;

/**
 * The baby's saved games, shown and opened the same way as AllGamesAdapter shows its games.
 */
public class SavedCollectionAdapter extends AllGamesAdapter {

    public SavedCollectionAdapter(ArrayList<CollectionGamesResponse.SavedGames> mData, Context context) {
        super(toGames(mData), context);
    }

    /**
     * Keeps the input order with one game per saved entry, so an empty input gives an empty
     * adapter.
     */
    private static ArrayList<Games> toGames(ArrayList<CollectionGamesResponse.SavedGames> savedGames) {
        ArrayList<Games> games = new ArrayList<>();
        for (CollectionGamesResponse.SavedGames savedGame : savedGames)
            games.add(savedGame.getGame());
        return games;
    }
}
