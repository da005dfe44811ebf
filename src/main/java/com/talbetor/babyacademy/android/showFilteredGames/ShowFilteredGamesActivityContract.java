/*
 * Contract between the filtered-games screen and its presenter; the view only has to fill its
 * list.
 */
package com.talbetor.babyacademy.android.showFilteredGames;

import com.talbetor.babyacademy.android.base.BaseContract;

public interface ShowFilteredGamesActivityContract extends BaseContract {
    interface View extends BaseContract.View{
        void setAdapter();
    }
    interface Presenter<V extends View> {
    }
}
