/*
 * Robolectric tests of ProfileActivity, the page for one baby: per-area progress for premium
 * users, the premium banner for free users, completing questions for a chosen baby, and deleting a
 * baby with its reminder. Each test signs in through AppHost and opens the page with open, passing
 * a child taken by index from the cached session's user. Results are read from the page's views,
 * the next started activity, shown dialogs, toasts, Babies, the session and the scheduled alarms.
 */
package com.talbetor.babyacademy.android.profile;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.AppHost;
import com.talbetor.babyacademy.android.Babies;
import com.talbetor.babyacademy.android.babyDevelopment.BabyDevelopmentActivity;
import com.talbetor.babyacademy.android.models.reponses.AddBabyResponse;
import com.talbetor.babyacademy.android.models.reponses.RegisterResponse;
import com.talbetor.babyacademy.android.models.requests.CompletedQuestionRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import me.tankery.lib.circularseekbar.CircularSeekBar;

import static com.talbetor.babyacademy.android.AppHost.session;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @Test
    public void premiumUsersSeeTheirBabysProgressPerArea() {
        int naz = AppHost.signIn(true, 20).getUser().getDefaultBabyId();
        // Question 13 is answered completed and question 14 uncompleted for the default baby;
        // blockingFirst makes each request finish before the page opens.
        AppHost.api().completeSingleQuestion(new CompletedQuestionRequest(naz, 13, "completed")).blockingFirst();
        AppHost.api().completeSingleQuestion(new CompletedQuestionRequest(naz, 14, "uncompleted")).blockingFirst();
        Activity profile = open(baby(0));

        assertEquals("Naz", ((TextView) profile.findViewById(R.id.user_baby_text)).getText().toString());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.premium_profile_layout).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.free_profile_layout).getVisibility());
        CircularSeekBar cognitive = profile.findViewById(R.id.cognitivel_seekbar);
        // A non-zero value is awaited before the exact check, since the bar is only filled once
        // progress arrives.
        AppHost.idleUntil(() -> cognitive.getProgress() > 0);
        // From those two answers the cognitive bar must read 100 and the sosyo bar 0.
        assertEquals(100, (int) cognitive.getProgress());
        assertEquals(0, (int) ((CircularSeekBar) profile.findViewById(R.id.sosyo_seekbar)).getProgress());
    }

    @Test
    public void freeUsersSeeThePremiumBannerInsteadOfProgress() {
        AppHost.signIn(false, 20);
        Activity profile = open(baby(0));

        assertEquals(View.GONE, profile.findViewById(R.id.premium_profile_layout).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.free_profile_layout).getVisibility());
        // The banner tap must start an ACTION_VIEW intent; only the https scheme of its address is
        // checked.
        profile.findViewById(R.id.premium_rl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent web = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertTrue(web.getDataString().startsWith("https://"));
    }

    @Test
    public void completingQuestionsFromAProfileIsForThatBabyAndSetsNoReminder() {
        int naz = AppHost.signIn(false, 20).getUser().getDefaultBabyId();
        // A second baby is added and the page opens at index 1, so questions are completed for
        // that baby and not the default.
        int ali = Babies.add("Ali", 40);
        Activity profile = open(baby(1));
        profile.findViewById(R.id.complete_question_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The complete-question button must start BabyDevelopmentActivity as the next activity.
        Activity questions = AppHost.next(profile);
        assertTrue(questions instanceof BabyDevelopmentActivity);

        RecyclerView list = questions.findViewById(R.id.question_recycler_view);
        AppHost.idleUntil(() -> list.getAdapter() != null);
        questions.findViewById(R.id.pass_survey_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The survey tap opens a dialog whose dialog_okey_button confirms; it is read after idling
        // so it is already showing.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_okey_button).performClick();

        AppHost.idleUntil(questions::isFinishing);
        // Once the questions screen finishes, the chosen baby has 0 open questions while the
        // default still has 6, so the answers went only to the chosen baby.
        assertEquals(0, Babies.openQuestions(ali));
        assertEquals(6, Babies.openQuestions(naz));
        AlarmManager alarms = (AlarmManager) questions.getSystemService(Context.ALARM_SERVICE);
        // No alarm may be set by this flow, unlike the reminder the delete test schedules on
        // purpose.
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
    }

    @Test
    public void theOnlyBabyCannotBeDeletedAndOnceThereAreTwoItIsDeletedWithItsReminder() {
        RegisterResponse user = AppHost.signIn(false, 20);
        // One reminder is scheduled first, so its removal can be checked at the end.
        Babies.remindLaterOfDefaultBaby();
        Activity profile = open(baby(0));

        profile.findViewById(R.id.profile_delete_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The delete warning here is a MaterialDialog, so its text is read from getContentView
        // rather than through dialogText.
        assertEquals(profile.getString(R.string.delete_last_baby_warning),
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());

        // The page is not reopened after the second baby is added; the same delete tap must now
        // offer the delete button.
        int ali = Babies.add("Ali", 30);
        profile.findViewById(R.id.profile_delete_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_button).performClick();

        // The deleted baby was the default, so the wait is for the session's default to move to
        // the added baby.
        AppHost.idleUntil(() -> session().getUser().getDefaultBabyId() == ali);
        assertEquals(profile.getString(R.string.baby_deleted), ShadowToast.getTextOfLatestToast());
        assertEquals(1, Babies.user().getChildren().size());
        assertEquals(ali, Babies.user().getDefaultBabyId());
        // The token must be unchanged, so the delete keeps the user signed in.
        assertEquals(user.getToken(), session().getToken());
        AlarmManager alarms = (AlarmManager) profile.getSystemService(Context.ALARM_SERVICE);
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
    }

    /** Opens the profile as the profile tab does, with the baby from the cached user's children. */
    private static Activity open(AddBabyResponse.Baby baby) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra("baby", baby);
        // setup drives the activity through create, start and resume, so its views are ready to
        // read.
        return Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
    }

    private static AddBabyResponse.Baby baby(int index) {
        // Returns the child at this index of the cached session's user; the index must exist.
        return session().getUser().getChildren().get(index);
    }
}
