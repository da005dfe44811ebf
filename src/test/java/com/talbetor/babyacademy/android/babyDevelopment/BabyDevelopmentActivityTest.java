/*
 * Walks through the baby development questions screen in Robolectric and checks the screen and
 * what the backend records, read back through Babies. open builds the screen, for a baby given in
 * the "babyId" extra or else the default baby, and waits for the question list. row, answer and
 * skip then tap rows and the skip link, idling the main looper after each tap. Answers reach the
 * backend after the taps, so counts are polled with AppHost.idleUntil before they are compared.
 * The reminder test reads the alarm that skipping schedules and runs its receiver by hand to get
 * the notification.
 */
package com.talbetor.babyacademy.android.babyDevelopment;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.AppHost;
import com.talbetor.babyacademy.android.Babies;
import com.talbetor.babyacademy.android.base.CacheHelper;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.home.HomeActivity;
import com.talbetor.babyacademy.android.models.reponses.RegisterResponse;
import com.talbetor.babyacademy.android.utils.NotificationPublisher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BabyDevelopmentActivityTest {

    /**
     * 30 days in milliseconds is 2,592,000,000, which is above the int maximum of 2,147,483,647,
     * so the 30L keeps the product in long arithmetic.
     */
    private static final long DAYS_30 = 30L * 24 * 60 * 60 * 1000;

    @Test
    public void answeringEveryQuestionStoresTheAnswersAndOpensHome() {
        // This is the signed-in user's default baby, whose questions the screen shows when no
        // babyId extra is given.
        int naz = AppHost.signIn(false, 20).getUser().getDefaultBabyId();
        Activity screen = open(new Intent());
        TextView progress = screen.findViewById(R.id.progress_text);
        // Progress starts at "1/6": there are six questions and the first is current.
        assertEquals("1/6", progress.getText().toString());

        // The test gives three positive and three negative answers, and only the positive ones
        // count as completed, so 3 is expected below.
        answer(screen, 0, R.id.question_positive);
        assertEquals("2/6", progress.getText().toString());
        answer(screen, 1, R.id.question_negative);
        answer(screen, 2, R.id.question_positive);
        answer(screen, 3, R.id.question_negative);
        answer(screen, 4, R.id.question_negative);
        answer(screen, 5, R.id.question_positive);

        // The sixth answer on its own sends the user home and finishes the screen, with no further
        // tap.
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertTrue(new CacheHelper(screen).getBool(Constants.PASS_DEVELOPMENT_PAGE));
        // The last answer may still be on its way to the backend, so the count is polled.
        AppHost.idleUntil(() -> Babies.openQuestions(naz) == 0);
        assertEquals(3, Babies.completedQuestions(naz));
    }

    @Test
    public void lockedQuestionsWaitTheirTurnAndSkipLeavesTheAnswersGiven() {
        int naz = AppHost.signIn(false, 20).getUser().getDefaultBabyId();
        Activity screen = open(new Intent());

        // Row 2 is still locked, so its shadow overlay stays visible and the progress does not
        // move.
        answer(screen, 2, R.id.question_positive);
        assertEquals(View.VISIBLE, row(screen, 2).findViewById(R.id.question_shadow).getVisibility());
        assertEquals("1/6", ((TextView) screen.findViewById(R.id.progress_text)).getText().toString());
        answer(screen, 0, R.id.question_positive);
        // The test waits until the one answer is stored before it skips.
        AppHost.idleUntil(() -> Babies.openQuestions(naz) == 5);
        skip(screen);

        AppHost.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(new CacheHelper(screen).getBool(Constants.PASS_DEVELOPMENT_PAGE));
        // After skipping, no question is open, but only the one answered positively counts as
        // completed.
        assertEquals(0, Babies.openQuestions(naz));
        assertEquals(1, Babies.completedQuestions(naz));
    }

    @Test
    public void questionsOpenedForAnotherBabyAreAnsweredAndSkippedForThatBaby() {
        int naz = AppHost.signIn(false, 20).getUser().getDefaultBabyId();
        // A second baby, 40 months old, that is not made the default.
        int ali = Babies.add("Ali", 40);
        Activity screen = open(new Intent().putExtra("babyId", ali));

        answer(screen, 0, R.id.question_positive);
        AppHost.idleUntil(() -> Babies.openQuestions(ali) == 5);
        skip(screen);

        AppHost.idleUntil(() -> Babies.openQuestions(ali) == 0);
        assertEquals(1, Babies.completedQuestions(ali));
        // The default baby's six questions are left untouched.
        assertEquals(6, Babies.openQuestions(naz));
        assertEquals(0, Babies.completedQuestions(naz));
    }

    @Test
    public void leavingTheQuestionsSetsA30DayReminderThatPostsItsNotification() {
        RegisterResponse user = AppHost.signIn(false, 20);
        int naz = user.getUser().getDefaultBabyId();
        Activity screen = open(new Intent());
        skip(screen);
        // A started activity shows that the skip has been handled, so the test waits for one
        // before reading the alarm.
        AppHost.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) screen.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        assertEquals(DAYS_30, alarm.getIntervalMs());
        // Elapsed-realtime alarms count from boot, so an alarm set 30 days ahead triggers at or
        // after DAYS_30 whatever the current elapsed time is.
        assertTrue(alarm.getTriggerAtMs() >= DAYS_30);
        Intent handed = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(NotificationPublisher.class.getName(), handed.getComponent().getClassName());

        // The receiver runs directly with the alarm's intent instead of waiting for the alarm to
        // fire.
        new NotificationPublisher().onReceive(screen.getApplicationContext(), handed);
        // The notification is looked up by the baby's id.
        Notification posted = shadowOf((NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(naz);
        assertTrue(shadowOf(posted).getContentText().toString().startsWith("Naz "));
        // Android 8 and later drop a notification without a channel from an app that targets 26 or later.
        assertTrue(posted.getChannelId() != null || screen.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.O);
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), tap.getComponent().getClassName());
        // -1 as the default makes a missing extra fail against the real id.
        assertEquals(naz, tap.getIntExtra("babyId", -1));
    }

    private static Activity open(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BabyDevelopmentActivity.class).putExtras(extras);
        Activity screen = Robolectric.buildActivity(BabyDevelopmentActivity.class, intent).setup().get();
        RecyclerView questions = screen.findViewById(R.id.question_recycler_view);
        // No row can be found until the adapter is set.
        AppHost.idleUntil(() -> questions.getAdapter() != null);
        return screen;
    }

    private static View row(Activity screen, int position) {
        RecyclerView questions = screen.findViewById(R.id.question_recycler_view);
        // Scrolling and idling lay the row out, since findViewHolderForAdapterPosition returns
        // null for a row that is not laid out.
        questions.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return questions.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void answer(Activity screen, int position, int button) {
        row(screen, position).findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void skip(Activity screen) {
        screen.findViewById(R.id.pass_survey_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Skipping asks for confirmation, and its OK button carries the skip out.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_okey_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
