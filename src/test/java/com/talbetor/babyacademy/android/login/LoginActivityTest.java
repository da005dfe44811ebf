/*
 * Robolectric tests of e-mail login in LoginActivity: a premium member reaching Home from the
 * Dashboard, and the refusals for empty fields, a malformed e-mail and a wrong password. Each test
 * first signs a user in through AppHost to get a registered e-mail, then signs out with
 * EntryTestKit, so login starts logged out. Outcomes are read from the next started activity,
 * dialogText and the cache.
 */
package com.talbetor.babyacademy.android.login;

import android.app.Activity;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.AppHost;
import com.talbetor.babyacademy.android.EntryTestKit;
import com.talbetor.babyacademy.android.base.CacheHelper;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.home.HomeActivity;
import com.talbetor.babyacademy.android.models.reponses.RegisterResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.talbetor.babyacademy.android.AppHost.cache;
import static com.talbetor.babyacademy.android.AppHost.click;
import static com.talbetor.babyacademy.android.AppHost.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** J05: a premium member logs in by e-mail (sent trimmed) from the Dashboard, reaches Home and keeps the membership. */
    @Test
    public void premiumMemberLogsInByEmailAndReachesHome() {
        String email = AppHost.signIn(true, 20).getUser().getEmail();
        EntryTestKit.signOut();
        Activity dashboard = AppHost.launch();
        click(dashboard.findViewById(R.id.mail_login_button));
        // The result of AppHost.next is cast to LoginActivity, so the Dashboard's e-mail button
        // must start that activity.
        LoginActivity login = (LoginActivity) AppHost.next(dashboard);

        // with the trailing space a keyboard's autocomplete leaves
        login.mailLoginEmailEditText.setText(email + " ");
        login.mailLoginPasswordEditText.setText("secret1");
        click(login.mailLoginSaveButton);

        // isFinishing turning true marks the end of login; only then is the next activity read.
        AppHost.idleUntil(login::isFinishing);
        assertTrue(AppHost.next(login) instanceof HomeActivity);
        CacheHelper cache = cache();
        // Both the cached user record and the separate IS_PREMIUM flag are checked, since
        // membership must survive in each.
        assertEquals(email, cache.getObject(Constants.USER, RegisterResponse.class).getUser().getEmail());
        assertTrue(cache.getBool(Constants.IS_PREMIUM));
    }

    /** J05: empty fields, a malformed e-mail and a wrong password are refused with their own message. */
    @Test
    public void refusesMissingFieldsBadEmailAndWrongPassword() {
        String email = AppHost.signIn(false, 20).getUser().getEmail();
        EntryTestKit.signOut();
        // LoginActivity is built directly, without the Dashboard, because only its checks are
        // under test.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // Each step sets the fields anew, so the message names one failing check: first both
        // fields empty, then only the e-mail malformed.
        click(login.mailLoginSaveButton);
        assertEquals(login.getString(R.string.please_fill_all_text), dialogText());

        login.mailLoginEmailEditText.setText("ada");
        login.mailLoginPasswordEditText.setText("secret1");
        click(login.mailLoginSaveButton);
        assertEquals(login.getString(R.string.email_format_warning), dialogText());

        login.mailLoginEmailEditText.setText(email);
        login.mailLoginPasswordEditText.setText("wrong-password");
        click(login.mailLoginSaveButton);
        // A wrong password can only be refused after a server reply, so its message is awaited
        // instead of read at once.
        AppHost.idleUntil(() -> "Wrong e-mail or password.".equals(dialogText()));

        // A refused login keeps the screen open, starts nothing and caches no user.
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(cache().getObject(Constants.USER, RegisterResponse.class));
    }
}
