/*
 * Pairs the settings screen with its presenter: View lists the navigation and dialog actions the
 * presenter triggers, and Presenter lists sign-out, the date-key helpers and the version check.
 */
package com.talbetor.babyacademy.android.setting;

import com.talbetor.babyacademy.android.base.BaseContract;

public interface SettingActivityContract extends BaseContract {

    interface View extends BaseContract.View {
        void openExitDialog();
        void startShareIntent();
        void openDashboardActivity();
        void openReferralCodeActivity();
        void openGooglePlay();
    }

    interface Presenter<V extends SettingActivityContract.View> {
        void signout();
        String getTodayDate();
        String getYesterdayDate();
        void controlVersion(int version);
        void listRequest();
    }
}
