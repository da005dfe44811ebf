/*
 * Opens help from the settings screen and checks that its rows expand and collapse one at a time,
 * each on its own, and that the mail link starts a mail intent to the support address.
 */
package com.talbetor.babyacademy.android.help;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.AppHost;
import com.talbetor.babyacademy.android.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.talbetor.babyacademy.android.AppHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Test
    public void rowsOpenAndCloseAndTheMailLinkWritesToSupport() {
        AppHost.signIn(false, 20);
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Help is reached from settings; signing in first gives the settings screen a user.
        click(settings, R.id.help_layout);
        Activity help = AppHost.next(settings);
        assertTrue(help instanceof HelpActivity);

        View first = help.findViewById(R.id.first_help_description);
        View last = help.findViewById(R.id.forteen_help_description);
        // Rows start collapsed and each tap toggles only its own row, so opening the fourteenth
        // leaves the first open until it is tapped again.
        assertEquals(View.GONE, first.getVisibility());
        click(help, R.id.first_help_layout);
        assertEquals(View.VISIBLE, first.getVisibility());
        click(help, R.id.fourteen_help_layout);
        assertEquals(View.VISIBLE, last.getVisibility());
        assertEquals(View.VISIBLE, first.getVisibility());
        click(help, R.id.first_help_layout);
        assertEquals(View.GONE, first.getVisibility());

        click(help, R.id.help_mail);
        // The mail intent is carried inside EXTRA_INTENT of the started intent, the way a chooser
        // wraps its target.
        Intent mail = shadowOf(help).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:help@studio.example", mail.getDataString());
    }
}
