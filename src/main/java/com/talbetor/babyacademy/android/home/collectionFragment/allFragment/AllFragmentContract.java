/*
 * Defines the two sides of the games screen: the view receives a games list, and the presenter
 * loads games for a baby id.
 */
package com.talbetor.babyacademy.android.home.collectionFragment.allFragment;

import com.talbetor.babyacademy.android.base.BaseContract;
import com.talbetor.babyacademy.android.models.Games;

import java.util.ArrayList;

public interface AllFragmentContract extends BaseContract{

    interface View extends BaseContract.View{
        /**
         * Called by the presenter with the server's games list once a response reports success.
         */
        void setAllGamesAdapter (ArrayList<Games> gameArrayList);
    }

    interface Presenter <V extends AllFragmentContract.View >{
        void getAllGamesByBabyId (int babyId);

    }
}
