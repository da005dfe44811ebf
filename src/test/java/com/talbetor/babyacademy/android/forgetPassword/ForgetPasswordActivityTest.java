/*
 * Drives the forgotten-password screen under Robolectric, and each test reaches it the way a user
 * does: through the login screen's link, via open(). One test checks that a whitespace-only
 * address is refused with a warning dialog. The other signs a user in to get a registered address.
 * It tries an unknown address first, then the registered one padded with spaces, and closes the
 * screen through the confirmation dialog's positive button. Dialogs are read with AppHost's text
 * and title helpers, and AppHost.idleUntil is used where the answer is awaited rather than
 * immediate.
 */
package com.talbetor.babyacademy.android.forgetPassword;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.AppHost;
import com.talbetor.babyacademy.android.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.talbetor.babyacademy.android.AppHost.click;
import static com.talbetor.babyacademy.android.AppHost.dialogText;
import static com.talbetor.babyacademy.android.AppHost.dialogTitle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    /** J07: from the login screen, a blank e-mail is refused. */
    @Test
    public void blankEmailIsRefused() {
        // Starts the backend without signing anyone in, since the blank check needs no account.
        AppHost.backend();
        ForgetPasswordActivity forget = open();

        // Two spaces and nothing else, so the address counts as blank and a warning dialog is
        // expected instead of a request.
        forget.forgotPasswordEmailEditText.setText("  ");
        click(forget.forgetPasswordSaveButton);

        assertEquals(forget.getString(R.string.empty_email_warning), dialogText());
        assertEquals(forget.getString(R.string.forgot_password_text), dialogTitle());
    }

    /** J07: an unknown e-mail shows the backend's refusal; a registered one is told of the reset and the screen closes. */
    @Test
    public void registeredEmailIsSentAResetAndTheScreenCloses() {
        // Signing in yields an address the backend knows; only its e-mail is kept.
        String email = AppHost.signIn(false, 20).getUser().getEmail();
        ForgetPasswordActivity forget = open();

        forget.forgotPasswordEmailEditText.setText("nobody@example.com");
        click(forget.forgetPasswordSaveButton);
        // The refusal arrives later, so the test waits until some dialog text exists.
        AppHost.idleUntil(() -> dialogText() != null);
        assertEquals("No account uses this e-mail address.", dialogText());
        assertFalse(forget.isFinishing());

        // The registered address padded with spaces; the expected message below names it bare, so
        // the input has to be trimmed before use.
        forget.forgotPasswordEmailEditText.setText(" " + email + " ");
        click(forget.forgetPasswordSaveButton);
        AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertEquals(forget.getString(R.string.password_reset_sent, email), dialogText());
        assertFalse(forget.isFinishing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The screen only finishes after the positive button is pressed; just before that,
        // isFinishing was still false.
        AppHost.idleUntil(forget::isFinishing);
    }

    /**
     * Builds a fresh login screen and taps its forgotten-password link; the cast fails if that tap
     * started any other activity.
     */
    private static ForgetPasswordActivity open() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.mail_login_forget_password));
        return (ForgetPasswordActivity) AppHost.next(login);
    }
}
