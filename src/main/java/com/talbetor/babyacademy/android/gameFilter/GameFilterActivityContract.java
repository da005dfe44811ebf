/*
 * Declares what the game filter presenter and screen offer each other: the presenter takes a
 * FilterRequest, and the view restyles age chips and opens the results screen with a list of
 * games.
 */
package com.talbetor.babyacademy.android.gameFilter;

import android.widget.TextView;

import com.talbetor.babyacademy.android.base.BaseContract;
import com.talbetor.babyacademy.android.models.Games;
import com.talbetor.babyacademy.android.models.requests.FilterRequest;

import java.util.ArrayList;

public interface GameFilterActivityContract extends BaseContract{

    interface Presenter<V extends View>{

        void filterRequest(FilterRequest request);
    }

    interface View extends BaseContract.View {

        void selectedAgeColor(TextView view);

        void nonSelectedAgeColor(TextView view);

        /**
         * Called by the presenter only when the server reported success with a non-empty list.
         */
        void openShowFilteredGamesActivity(ArrayList<Games> listGames);


    }
}
