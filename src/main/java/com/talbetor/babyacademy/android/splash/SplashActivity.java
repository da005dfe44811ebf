/*
 * Shows a progress bar while a short delay runs, then opens the first screen that fits the flags
 * cached on the device. onCreate asks the presenter to start the wait. The presenter later calls
 * onSplashOpen, which reads the cache, starts exactly one next activity and finishes the splash.
 */
package com.talbetor.babyacademy.android.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.babyDevelopment.BabyDevelopmentActivity;
import com.talbetor.babyacademy.android.babyProfile.BabyProfileActivity;
import com.talbetor.babyacademy.android.base.BaseActivity;
import com.talbetor.babyacademy.android.base.CacheHelper;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.dashboard.DashboardActivity;
import com.talbetor.babyacademy.android.home.HomeActivity;

public class SplashActivity extends BaseActivity implements SplashActivityContract.View {

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    SplashActivityPresenter presenter;
    CacheHelper cacheHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        presenter = new SplashActivityPresenter();
        presenter.attachView(this);
        // The delayed callback runs on the main thread after onCreate returns, so cacheHelper, set
        // on the next line, is ready when onSplashOpen reads it.
        presenter.keepSplashWait(progressBar);
        cacheHelper = new CacheHelper(this);
    }

    @Override
    protected void onDestroy() {
        // A splash left before its wait is over opens no next screen.
        presenter.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onSplashOpen() {
        // Users who are not logged in go to the dashboard, and logged-in users who are not
        // registered go to home. Registered users go to the baby profile until a baby is added,
        // then to the development page until it is passed, then to home.
        if (cacheHelper.isUserLoggedIn()) {
            if (cacheHelper.getBool(Constants.USER_REGISTERED)) {
                if (!cacheHelper.getBool(Constants.BABY_ADDED))
                    startActivity(new Intent(SplashActivity.this, BabyProfileActivity.class));
                else if (!cacheHelper.getBool(Constants.PASS_DEVELOPMENT_PAGE))
                    startActivity(new Intent(SplashActivity.this, BabyDevelopmentActivity.class));
                else
                    startActivity(new Intent(SplashActivity.this, HomeActivity.class));
            } else {
                startActivity(new Intent(SplashActivity.this, HomeActivity.class));
            }
        } else {
            startActivity(new Intent(SplashActivity.this, DashboardActivity.class));
        }
        // Finishing removes the splash from the back stack, so Back on the next screen does not
        // return here.
        finish();
    }
}
