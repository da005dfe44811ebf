/*
 * Robolectric tests of the babies grid on the home screen's profile tab: making another baby the
 * default, the premium gate on adding a baby, and deleting babies, among them the only one and the
 * default one. Each test signs a user in through AppHost and adds babies through Babies. It then
 * opens the tab with profileTab and taps cells through cell and choose; choose picks an option by
 * its text from the dialog a cell opens. Results are checked against both Babies.user() and the
 * cached session, so a change must reach both.
 */
package com.talbetor.babyacademy.android.home.profileFragment;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.AppHost;
import com.talbetor.babyacademy.android.Babies;
import com.talbetor.babyacademy.android.babyProfile.BabyProfileActivity;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.home.HomeActivity;
import com.talbetor.babyacademy.android.models.reponses.RegisterResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.talbetor.babyacademy.android.AppHost.dialogText;
import static com.talbetor.babyacademy.android.AppHost.session;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    @Test
    public void tappingAnotherBabyMakesItTheDefault() {
        AppHost.signIn(false, 20);
        int ali = Babies.add("Ali", 30);
        Activity home = profileTab();

        // With one added baby the grid has three cells: the signed-in user's baby at 0 with
        // shadow_view GONE, the added baby at 1 with shadow_view VISIBLE, and the add-new-baby
        // cell at 2.
        assertEquals("Naz", name(home, 0));
        assertEquals(View.GONE, cell(home, 0).findViewById(R.id.shadow_view).getVisibility());
        assertEquals("Ali", name(home, 1));
        assertEquals(View.VISIBLE, cell(home, 1).findViewById(R.id.shadow_view).getVisibility());
        assertEquals(home.getString(R.string.add_new_baby), name(home, 2));

        choose(home, 1, home.getString(R.string.set_default));

        // Two separate waits: the new default must reach Babies.user(), and a HomeActivity start
        // must be queued; peek leaves that intent in place for getNextStartedActivity below.
        AppHost.idleUntil(() -> Babies.user().getDefaultBabyId() == ali);
        AppHost.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The cached session must show the same default, so Babies.user() and the session agree.
        assertEquals(ali, session().getUser().getDefaultBabyId());
    }

    @Test
    public void onlyPremiumUsersCanAddAnotherBaby() {
        AppHost.signIn(false, 20);
        Activity free = profileTab();
        // With no added baby the add-new-baby cell sits at position 1, one place earlier than in
        // the test above.
        cell(free, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A free user gets the fragment tagged premium in the framework FragmentManager, and no
        // activity is started.
        assertTrue(free.getFragmentManager().findFragmentByTag("premium") != null);
        assertEquals(null, shadowOf(free).peekNextStartedActivity());

        // Signing in again as premium and opening a fresh tab gives the second case inside the
        // same test.
        AppHost.signIn(true, 20);
        Activity premium = profileTab();
        cell(premium, 1).performClick();
        Intent started = shadowOf(premium).getNextStartedActivity();
        assertEquals(BabyProfileActivity.class.getName(), started.getComponent().getClassName());
        // The form is opened here with fromProfile set to yes; RegisterActivityTest expects no
        // when sign-up opens it.
        assertEquals("yes", started.getStringExtra("fromProfile"));
    }

    @Test
    public void theOnlyBabyCannotBeDeletedAndAnotherIsDeletedKeepingTheSession() {
        RegisterResponse user = AppHost.signIn(false, 20);
        Activity home = profileTab();
        // With only one baby, choosing delete only shows the last-baby warning, which dialogText
        // reads.
        choose(home, 0, home.getString(R.string.delete_baby));
        assertEquals(home.getString(R.string.delete_last_baby_warning), dialogText());

        Babies.add("Ali", 30);
        // The tab is opened again after adding a baby, so the new grid has the second baby cell at
        // position 1.
        home = profileTab();
        choose(home, 1, home.getString(R.string.delete_baby));

        // The toast is awaited before the state checks, which only make sense once it has
        // appeared.
        AppHost.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(home.getString(R.string.baby_deleted), ShadowToast.getTextOfLatestToast());
        assertEquals(1, Babies.user().getChildren().size());
        assertEquals("Naz", Babies.user().getChildren().get(0).getFirstName());
        assertEquals(1, session().getUser().getChildren().size());
        // The session token must be unchanged, so the delete updates the cached user without a new
        // sign-in.
        assertEquals(user.getToken(), session().getToken());
    }

    @Test
    public void deletingTheDefaultBabyMakesTheNextOneDefaultAndDropsItsReminder() {
        RegisterResponse user = AppHost.signIn(false, 20);
        int ali = Babies.add("Ali", 30);
        // One alarm is scheduled for the default baby before the delete, so the zero count at the
        // end shows its reminder was removed.
        Babies.remindLaterOfDefaultBaby();
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());

        Activity home = profileTab();
        choose(home, 0, home.getString(R.string.delete_baby));

        // Position 0 is the default baby, so the wait is for the session's default to move to the
        // remaining baby.
        AppHost.idleUntil(() -> session().getUser().getDefaultBabyId() == ali);
        assertEquals(ali, Babies.user().getDefaultBabyId());
        assertEquals(1, Babies.user().getChildren().size());
        assertEquals(user.getToken(), session().getToken());
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
    }

    /**
     * Marks onboarding as not to be shown, launches the app, waits for the babies grid, then
     * switches to the profile tab and runs the main looper. Each call launches a new activity,
     * which is why tests call it again after adding a baby.
     */
    private static Activity profileTab() {
        AppHost.cache().putObject(Constants.UNSHOW_ONBOARDING, true);
        Activity home = AppHost.launch();
        AppHost.idleUntil(() -> home.findViewById(R.id.babies_recycler_view) != null);
        home.findViewById(R.id.profile_fragment_tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static View cell(Activity home, int position) {
        RecyclerView grid = home.findViewById(R.id.babies_recycler_view);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // asking for a cell that is not shown ends in a NullPointerException.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(Activity home, int position) {
        return ((TextView) cell(home, position).findViewById(R.id.baby_name_text)).getText().toString();
    }

    /** Taps the baby and picks the option with that text from the dialog it opens. */
    static void choose(Activity home, int position, String option) {
        cell(home, position).performClick();
        // The main looper is run first, so the dialog the tap posts is showing when
        // getLatestAlertDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = shadowOf(dialog).getItems();
        // Every item whose text equals the option is clicked; when none matches, nothing is
        // clicked and the dialog stays as it is.
        for (int i = 0; i < items.length; i++) {
            if (option.contentEquals(items[i])) {
                shadowOf(dialog).clickOnItem(i);
            }
        }
        // Runs the work the chosen item posted, so callers can check its effects directly or by
        // waiting.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
