/*
 * Pairs the suggested-games screen with its presenter: the presenter fetches games by baby id, and
 * the view receives the resulting list.
 */
package com.talbetor.babyacademy.android.home.collectionFragment.suggestedFragment;

import com.talbetor.babyacademy.android.base.BaseContract;
import com.talbetor.babyacademy.android.models.Games;

import java.util.ArrayList;

public interface SuggestedFragmentContract extends BaseContract {

    interface View extends BaseContract.View{

        void setSuggestedCollectionRecyclerView(ArrayList<Games> games);
    }

    interface Presenter<V extends View> {

        void getSuggestedGamesByBabyId(int id);
    }
}
