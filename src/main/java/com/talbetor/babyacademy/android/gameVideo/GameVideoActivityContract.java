/*
 * Declares the two sides of the game video screen. View lists the callbacks a presenter drives,
 * such as marking a game saved or completed, filling similar games, showing toasts and opening a
 * player with its source. Presenter lists the requests the screen starts: preparing the player,
 * completing, saving and rating a game, and looking up a cached rating.
 */
package com.talbetor.babyacademy.android.gameVideo;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.talbetor.babyacademy.android.base.BaseContract;
import com.talbetor.babyacademy.android.models.Games;
import com.talbetor.babyacademy.android.models.requests.CompleteGameRequest;
import com.talbetor.babyacademy.android.models.requests.RateRequest;
import com.talbetor.babyacademy.android.models.requests.SaveGameRequest;

import java.util.ArrayList;

public interface GameVideoActivityContract extends BaseContract {
    interface View extends BaseContract.View {

        void setSave(boolean isSaved);

        void setCompleted(boolean isCompleted);

        void initValues();

        void setSimilarGamesRecyclerView(ArrayList<Games> gamesList);

        void sendFirebase();

        void onGameSaved();

        void openExoPlayer(SimpleExoPlayer player, MediaSource mediaSource);

        void showToastMessage(String message);
    }


    interface Presenter<V extends View> {

        void setExoPlayer(SimpleExoPlayer player, String videoUrl);

        void completeGameRequest(CompleteGameRequest completeGameRequest);

        void saveGameRequest(SaveGameRequest saveGameRequest);

        void rateRequest(RateRequest rateRequest);

        /**
         * The presenter in this package returns the cached rating for the id, or -1 when none is
         * stored.
         */
        int controlIsRated(int id);
    }


}
