/*
 * Pairs the home screen view with its presenter: the presenter runs the home and user-update
 * requests and builds the date keys for the daily game cache, and it drives the view through these
 * callbacks plus those inherited from BaseContract.View.
 */
package com.talbetor.babyacademy.android.home;

import com.talbetor.babyacademy.android.base.BaseContract;
import com.talbetor.babyacademy.android.models.Games;
import com.talbetor.babyacademy.android.models.reponses.HomeResponse;
import com.talbetor.babyacademy.android.models.requests.HomeRequest;
import com.talbetor.babyacademy.android.models.requests.UpdateUserType;

import java.util.ArrayList;

public interface HomeActivityContract extends BaseContract {

    /**
     * HomeActivity implements this.
     */
    interface View extends BaseContract.View {
        void setViewPager(HomeResponse response);

        void openSettings();

        void refreshFreeOrPremium();

        void setChildTitle();

        void setExpertQuestion(ArrayList<Games> games);

        void controlMainTitleWidth();

        int getScreenWidth();

        android.view.View getRoot();

    }

    interface Presenter<V extends HomeActivityContract.View> {
        void mainPageRequest(HomeRequest homeRequest);

        void handleSettingsClick();

        /**
         * Both date methods return dd-MM-yyyy strings, which the presenter uses as cache keys.
         */
        String getTodayDate();

        String getYesterdayDate();

        void updateUserRequest(UpdateUserType updateUserType);
    }
}
