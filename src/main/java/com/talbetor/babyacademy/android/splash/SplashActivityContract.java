/*
 * Contract for the splash screen: the presenter runs the wait on a progress bar, and the view is
 * told when it ends.
 */
package com.talbetor.babyacademy.android.splash;

import android.widget.ProgressBar;

import com.talbetor.babyacademy.android.base.BaseContract;

public interface SplashActivityContract extends BaseContract {
    interface View extends BaseContract.View {
        void onSplashOpen();
    }

    interface Presenter<V extends View> {
        void keepSplashWait(ProgressBar progressBar);
    }
}
