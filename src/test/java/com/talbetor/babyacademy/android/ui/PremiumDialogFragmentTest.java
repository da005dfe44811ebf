/*
 * Robolectric test of the premium gate in ExpertOpinionActivity. Tapping the saved tab shows a
 * DialogFragment tagged "premium" that holds the to_save_premium text. Its be_premium_tv leaves
 * the dialog open and starts nothing. Its coming_soon_tv starts an ACTION_VIEW intent for a detail
 * page, and cancel_iv dismisses the dialog.
 */
package com.talbetor.babyacademy.android.ui;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.AppHost;
import com.talbetor.babyacademy.android.expertOpinion.ExpertOpinionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PremiumDialogFragmentTest {

    @Test
    public void gateShowsItsMessageOffersTheDetailPageAndCloses() {
        AppHost.signIn(false, 20);
        Activity activity = Robolectric.buildActivity(ExpertOpinionActivity.class).setup().get();
        activity.findViewById(R.id.tab_saved_text).performClick();
        // Idling lets the fragment transaction commit, so findFragmentByTag can find "premium".
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment premium = (DialogFragment) activity.getFragmentManager().findFragmentByTag("premium");
        assertTrue(premium.getDialog().isShowing());
        assertEquals(activity.getString(R.string.to_save_premium), ((TextView) premium.getView().findViewById(R.id.text)).getText().toString());

        premium.getView().findViewById(R.id.be_premium_tv).performClick();
        assertTrue(premium.getDialog().isShowing());
        // be_premium_tv starts no activity, unlike coming_soon_tv below.
        assertNull(shadowOf(activity).getNextStartedActivity());

        premium.getView().findViewById(R.id.coming_soon_tv).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, detail.getAction());
        assertEquals("https://studio.example/premium/detail", detail.getDataString());

        premium.getView().findViewById(R.id.cancel_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After a dismiss, getDialog() can be null, so null counts as closed.
        assertFalse(premium.getDialog() != null && premium.getDialog().isShowing());
    }
}
