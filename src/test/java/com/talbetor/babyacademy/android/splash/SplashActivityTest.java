package com.talbetor.babyacademy.android.splash;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.talbetor.babyacademy.android.AppHost;
import com.talbetor.babyacademy.android.babyDevelopment.BabyDevelopmentActivity;
import com.talbetor.babyacademy.android.babyProfile.BabyProfileActivity;
import com.talbetor.babyacademy.android.base.CacheHelper;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** J01: a signed-in user resumes where the sign-up left off (new install and Home: Dashboard/HomeActivityTest). */
    @Test
    public void signedInUserResumesUnfinishedSetup() {
        AppHost.signIn(false, 20);
        CacheHelper cache = AppHost.cache();

        // Each step keeps the removals before it, so the setup flags are undone from last to
        // first. With every flag set except PASS_DEVELOPMENT_PAGE, the splash opens the
        // development page.
        cache.removeObject(Constants.PASS_DEVELOPMENT_PAGE);
        assertEquals(BabyDevelopmentActivity.class.getName(), screenAfterSplash());

        // Without BABY_ADDED as well, the baby profile comes before the development page.
        cache.removeObject(Constants.BABY_ADDED);
        assertEquals(BabyProfileActivity.class.getName(), screenAfterSplash());

        // Logged in on this device without signing up here: straight to Home.
        cache.removeObject(Constants.USER_REGISTERED);
        assertEquals(HomeActivity.class.getName(), screenAfterSplash());
    }

    /** Opens the app from its launcher, lets the splash timer fire and names the screen it opened. */
    private static String screenAfterSplash() {
        Application app = RuntimeEnvironment.getApplication();
        // Start the splash with the launcher intent, so it runs as it does when opened from the
        // home screen.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Three seconds must cover the splash delay; otherwise nothing has started yet and the
        // assertions below fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }
}
