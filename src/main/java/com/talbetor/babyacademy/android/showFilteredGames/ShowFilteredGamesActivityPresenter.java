/*
 * Adds nothing to BasePresenter; the activity uses it only through the attachView call it
 * inherits.
 */
package com.talbetor.babyacademy.android.showFilteredGames;

import com.talbetor.babyacademy.android.base.BasePresenter;

public class ShowFilteredGamesActivityPresenter extends BasePresenter<ShowFilteredGamesActivityContract.View>
        implements ShowFilteredGamesActivityContract.Presenter {
}
