/*
 * Covers the change-password screen reached from settings. A valid change is confirmed by a
 * dialog, and the new password then logs in through the e-mail login screen. Bad input is refused
 * field by field, and a wrong current password is refused by the server. The save helper fills the
 * three fields, taps save and drains the main looper, so any local warning dialog is up before the
 * test reads it.
 */
package com.talbetor.babyacademy.android.changePassword;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.AppHost;
import com.talbetor.babyacademy.android.home.HomeActivity;
import com.talbetor.babyacademy.android.login.LoginActivity;
import com.talbetor.babyacademy.android.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.talbetor.babyacademy.android.AppHost.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    @Test
    public void changedPasswordLogsIn() {
        // The e-mail is kept so the later login targets the same account whose password is
        // changed.
        String email = AppHost.signIn(false, 20).getUser().getEmail();
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.password_info_layout).performClick();
        Activity change = AppHost.next(settings);
        assertTrue(change instanceof ChangePasswordActivity);

        save(change, "secret1", "newSecret2", "newSecret2");
        // The server's answer arrives after the looper drain inside save, so the test waits for a
        // dialog to appear.
        AppHost.idleUntil(() -> dialogText() != null);
        assertEquals(change.getString(R.string.password_changed), dialogText());

        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.mail_login_email_edit_text)).setText(email);
        ((EditText) login.findViewById(R.id.mail_login_password_edit_text)).setText("newSecret2");
        login.findViewById(R.id.mail_login_save_button).performClick();
        AppHost.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(AppHost.next(login) instanceof HomeActivity);
    }

    @Test
    public void fieldsAreCheckedInOrderAndAWrongCurrentPasswordIsRefused() {
        AppHost.signIn(false, 20);
        Activity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        save(change, "", "", "");
        assertEquals(change.getString(R.string.empty_old_password_warning), dialogText());
        // A new password of only a space counts as empty, and this warning comes before any check
        // of the third field, which shows the order of checks.
        save(change, "secret1", " ", "x");
        assertEquals(change.getString(R.string.empty_password_warning), dialogText());
        save(change, "secret1", "newSecret2", "");
        assertEquals(change.getString(R.string.empty_password_again_warning), dialogText());
        save(change, "secret1", "newSecret2", "newSecret3");
        assertEquals(change.getString(R.string.password_match_warning), dialogText());

        save(change, "wrong", "newSecret2", "newSecret2");
        // The mismatch dialog from the last check is still the latest one, so the wait skips it
        // until the server's refusal replaces it.
        AppHost.idleUntil(() -> dialogText() != null && !change.getString(R.string.password_match_warning).equals(dialogText()));
        assertEquals("The current password is wrong.", dialogText());
    }

    private static void save(Activity change, String old, String password, String again) {
        ((EditText) change.findViewById(R.id.old_password_edit_text)).setText(old);
        ((EditText) change.findViewById(R.id.new_password_edit_text)).setText(password);
        ((EditText) change.findViewById(R.id.new_password_again_edit_text)).setText(again);
        change.findViewById(R.id.change_password_save_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
