/*
 * Defines the two sides of the saved-collection screen: the view receives saved entries, and the
 * presenter loads them from a request carrying the baby id.
 */
package com.talbetor.babyacademy.android.home.collectionFragment.savedFragment;

import com.talbetor.babyacademy.android.base.BaseContract;
import com.talbetor.babyacademy.android.models.reponses.CollectionGamesResponse;
import com.talbetor.babyacademy.android.models.requests.CollectionGameRequest;

import java.util.ArrayList;

public interface SavedFragmentContract extends BaseContract {
    interface View extends BaseContract.View{
        /**
         * Receives the saved entries exactly as the server returned them; any filtering is done by
         * the view.
         */
        void setSavedCollectionRecyclerVew(ArrayList<CollectionGamesResponse.SavedGames> arrayList);

    }

    interface Presenter <V extends SavedFragmentContract.View> {
        void getCollectionsByBabyId(CollectionGameRequest collectionGameRequest);

    }
}
