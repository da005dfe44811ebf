/*
 * Robolectric tests of redeeming a referral code. A code added to the backend through AppHost
 * turns a signed-in free user premium, after which Settings refuses to open the code page again.
 * An empty or unknown code is refused and leaves the user free. State is checked through a
 * CacheHelper built on the referral activity, reading both the cached user's type and the
 * IS_PREMIUM flag.
 */
package com.talbetor.babyacademy.android.referralCode;

import android.app.Activity;
import android.widget.EditText;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.AppHost;
import com.talbetor.babyacademy.android.base.CacheHelper;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.models.reponses.RegisterResponse;
import com.talbetor.babyacademy.android.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.talbetor.babyacademy.android.AppHost.click;
import static com.talbetor.babyacademy.android.AppHost.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReferralCodeActivityTest {

    @Test
    public void knownCodeMakesTheFreeUserPremium() {
        AppHost.signIn(false, 20);
        // The code must exist on the backend before it is entered, or it would be refused like the
        // unknown code below.
        AppHost.backend().addReferralCode("FRIEND-2026");
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.referral_code_layout);
        // Tapping the referral row in Settings must start ReferralCodeActivity for a free user.
        Activity referral = AppHost.next(settings);
        assertTrue(referral instanceof ReferralCodeActivity);

        ((EditText) referral.findViewById(R.id.ref_code_edit_text)).setText("FRIEND-2026");
        click(referral, R.id.ref_code_save_button);
        // The accept message comes from a server reply, so any dialog text is awaited first.
        AppHost.idleUntil(() -> dialogText() != null);
        assertEquals(referral.getString(R.string.referal_code_accept), dialogText());
        CacheHelper cache = new CacheHelper(referral);
        assertEquals("premium", cache.getObject(Constants.USER, RegisterResponse.class).getUser().getUserType());
        assertTrue(cache.getBool(Constants.IS_PREMIUM));

        // Once the user is premium, the same row only shows the ref_code_alert dialog and starts
        // nothing.
        click(settings, R.id.referral_code_layout);
        assertEquals(settings.getString(R.string.ref_code_alert), dialogText());
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void emptyOrUnknownCodeIsRefused() {
        AppHost.signIn(false, 20);
        Activity referral = Robolectric.buildActivity(ReferralCodeActivity.class).setup().get();
        // An empty field is refused without a request, so dialogText is read right after the
        // click.
        click(referral, R.id.ref_code_save_button);
        assertEquals(referral.getString(R.string.enter_referal_code_alert), dialogText());

        ((EditText) referral.findViewById(R.id.ref_code_edit_text)).setText("NO-SUCH-CODE");
        click(referral, R.id.ref_code_save_button);
        // The empty-code message may still be the latest dialog text, so the wait is for a
        // different text and not just any text.
        AppHost.idleUntil(() -> dialogText() != null && !referral.getString(R.string.enter_referal_code_alert).equals(dialogText()));
        assertEquals("This referral code is not valid.", dialogText());
        CacheHelper cache = new CacheHelper(referral);
        assertEquals("free", cache.getObject(Constants.USER, RegisterResponse.class).getUser().getUserType());
        assertFalse(cache.getBool(Constants.IS_PREMIUM));
    }
}
