/*
 * Robolectric tests of the settings screen. Each test signs in through AppHost, builds
 * SettingActivity with open() and clicks one of its rows. The update row should show a version
 * dialog and start nothing. The suggest-friend row should start a chooser around a plain-text
 * share. The exit row should keep the session when its dialog is declined and, when confirmed,
 * empty the "cache" preferences, finish the screen and lead to DashboardActivity.
 */
package com.talbetor.babyacademy.android.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.AppHost;
import com.talbetor.babyacademy.android.base.CacheHelper;
import com.talbetor.babyacademy.android.dashboard.DashboardActivity;
import com.talbetor.babyacademy.android.expertOpinion.ExpertOpinionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static com.talbetor.babyacademy.android.AppHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void updateCheckSaysTheAppIsTheLatestVersion() {
        AppHost.signIn(false, 20);
        Activity settings = open();
        click(settings, R.id.update_app_layout);
        // The dialog is read only after idleUntil's condition holds, so the cast below cannot meet
        // a null or a different dialog type.
        AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.version), dialog.getTitleView().getText().toString());
        assertEquals(settings.getString(R.string.using_latest_version), dialog.getContentView().getText().toString());
        // The latest-version answer only shows the dialog, so no activity may have been started.
        assertEquals(null, shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void recommendingTheAppSharesTheStoreLink() {
        AppHost.signIn(false, 20);
        Activity settings = open();
        click(settings, R.id.suggest_friend_layout);
        // The chooser carries the real share intent as its EXTRA_INTENT parcelable, so that intent
        // is unwrapped before its action, type and text are checked.
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The expected text is share_app_text followed directly by default_play_store_url, with no
        // separator between them.
        assertEquals(settings.getString(R.string.share_app_text) + settings.getString(R.string.default_play_store_url),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void logOutClearsTheSessionAndOpensTheDashboard() {
        AppHost.signIn(true, 20);
        Activity expert = Robolectric.buildActivity(ExpertOpinionActivity.class).setup().get();
        // Settings is opened only once ExpertOpinionActivity has put text into today_title_text.
        AppHost.idleUntil(() -> ((TextView) expert.findViewById(R.id.today_title_text)).length() > 0);
        Activity settings = open();

        click(settings, R.id.exit_layout);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        // Declining with the negative button must leave CacheHelper reporting the user as logged
        // in.
        assertTrue(new CacheHelper(settings).isUserLoggedIn());
        click(settings, R.id.exit_layout);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Work posted to the main looper after the positive click runs here, before the assertions
        // below.
        shadowOf(Looper.getMainLooper()).idle();

        // Every key is gone from the "cache" preferences, not only a login flag.
        assertEquals(Collections.emptySet(), prefs().getAll().keySet());
        assertTrue(settings.isFinishing());
        assertTrue(AppHost.next(settings) instanceof DashboardActivity);
    }

    private static android.content.SharedPreferences prefs() {
        // This reads the application's private preferences file named "cache".
        return RuntimeEnvironment.getApplication().getSharedPreferences("cache", Context.MODE_PRIVATE);
    }

    private static Activity open() {
        // setup() drives the activity through create, start and resume, so its views exist and can
        // be clicked.
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }
}
