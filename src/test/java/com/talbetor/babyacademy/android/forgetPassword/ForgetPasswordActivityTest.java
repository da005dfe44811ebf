package com.talbetor.babyacademy.android.forgetPassword;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.AppHost;
import com.talbetor.babyacademy.android.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.talbetor.babyacademy.android.AppHost.click;
import static com.talbetor.babyacademy.android.AppHost.dialogText;
import static com.talbetor.babyacademy.android.AppHost.dialogTitle;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    /** J07 (unfinished in the app, no endpoint): from the login screen, a blank e-mail is refused. */
    @Test
    public void blankEmailIsRefused() {
        AppHost.backend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.mail_login_forget_password));
        ForgetPasswordActivity forget = (ForgetPasswordActivity) AppHost.next(login);

        forget.forgotPasswordEmailEditText.setText("  ");
        click(forget.forgetPasswordSaveButton);

        assertEquals(forget.getString(R.string.empty_email_warning), dialogText());
        assertEquals(forget.getString(R.string.forgot_password_text), dialogTitle());
    }
}
