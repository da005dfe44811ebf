/*
 * Animates the splash progress bar and, after a fixed delay, tells the attached view to move on.
 */
package com.talbetor.babyacademy.android.splash;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Handler;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import com.talbetor.babyacademy.android.base.BasePresenter;

public class SplashActivityPresenter extends BasePresenter<SplashActivityContract.View> implements SplashActivityContract.Presenter {

    private Activity context;
    /**
     * The handler posts to the thread that built the presenter; the activity empties its queue in
     * onDestroy.
     */
    Handler handler = new Handler();

    @Override
    public void keepSplashWait(ProgressBar progressBar) {
        ObjectAnimator anim = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        anim.setDuration(3000);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.start();
        // The callback fires at 2000 ms while the 3000 ms animation is still running, so the bar
        // is not yet full when the next screen opens.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getView().onSplashOpen();
            }
        }, 2000);
    }

}
