/*
 * Robolectric test that the agreement row of SettingActivity opens UserAgreementActivity, whose
 * agreementContent ends up holding the agreement text with its paragraph tags removed.
 */
package com.talbetor.babyacademy.android.userAgreement;

import android.app.Activity;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.AppHost;
import com.talbetor.babyacademy.android.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.talbetor.babyacademy.android.AppHost.click;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserAgreementActivityTest {

    /** J08: Settings → user agreement shows the backend's agreement as plain text. */
    @Test
    public void settingsOpenTheUserAgreement() {
        AppHost.signIn(false, 20);
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.agreement_layout));
        UserAgreementActivity agreement = (UserAgreementActivity) AppHost.next(settings);

        // The content is filled after the screen opens, so the test waits until it is non-empty
        // before reading it.
        AppHost.idleUntil(() -> agreement.agreementContent.getText().length() > 0);
        String text = agreement.agreementContent.getText().toString();
        assertTrue(text.contains("It does not replace the advice of a doctor."));
        // A leftover "<p>" would mean the markup was shown raw rather than turned into text.
        assertFalse(text.contains("<p>"));
    }
}
