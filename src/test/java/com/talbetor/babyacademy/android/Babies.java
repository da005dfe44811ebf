package com.talbetor.babyacademy.android;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.babyDevelopment.BabyDevelopmentActivity;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.models.reponses.QuestionStatisticResponse;
import com.talbetor.babyacademy.android.models.reponses.RegisterResponse;
import com.talbetor.babyacademy.android.models.requests.AddBabyRequest;
import com.talbetor.babyacademy.android.models.requests.DefaultUpdateRequest;
import com.talbetor.babyacademy.android.models.requests.QuestionRequest;
import com.talbetor.babyacademy.android.models.requests.QuestionStatisticRequest;

import org.joda.time.LocalDate;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** What the backend holds about the signed-in user's babies, read and added through the app's own API. */
public final class Babies {

    private Babies() {
    }

    /**
     * Adds a baby of the given age, not as the default, and keeps the fresh user in the session as
     * the app's login would; returns the baby's id.
     */
    public static int add(String name, int ageInMonths) {
        // The birth date is today minus the age in months, so 40 gives the date 40 months back.
        int id = AppHost.api().addBabyRequest(new AddBabyRequest(name, "male",
                LocalDate.now().minusMonths(ageInMonths).toString(), "", "no")).blockingFirst().getBaby().getId();
        RegisterResponse session = AppHost.session();
        // Asks for the user again so the cached user also lists the baby just added.
        RegisterResponse fresh = AppHost.api().defaultUserUpdate(new DefaultUpdateRequest(String.valueOf(session.getUser().getId()),
                session.getUser().getDistrict())).blockingFirst();
        // Carries the session's token over to the refreshed user before it replaces the cached
        // one.
        fresh.setToken(session.getToken());
        AppHost.cache().putObject(Constants.USER, fresh);
        return id;
    }

    /** The signed-in user as the backend holds it now. */
    public static RegisterResponse.User user() {
        RegisterResponse session = AppHost.session();
        return AppHost.api().defaultUserUpdate(new DefaultUpdateRequest(String.valueOf(session.getUser().getId()),
                session.getUser().getDistrict())).blockingFirst().getUser();
    }

    /** How many of the baby's questions are neither answered nor skipped. */
    public static int openQuestions(int babyId) {
        return AppHost.api().questionRequest(new QuestionRequest(babyId)).blockingFirst().getQuestions().size();
    }

    /** How many of the baby's questions are answered "yes" (completed). */
    public static int completedQuestions(int babyId) {
        int count = 0;
        // Sums the totals of every area in the completed list; areas of 2 and 1 give 3.
        for (QuestionStatisticResponse.Statistic area : AppHost.api().getQuestionStatistic(new QuestionStatisticRequest(babyId)).blockingFirst().getCompleted()) {
            count += area.getTotalCount();
        }
        return count;
    }

    /** Sets the default baby's 30-day reminder as the app does: the user skips its questions. */
    public static void remindLaterOfDefaultBaby() {
        Activity questions = Robolectric.buildActivity(BabyDevelopmentActivity.class).setup().get();
        // Skip is tapped only once the questions have loaded into the list.
        AppHost.idleUntil(() -> ((RecyclerView) questions.findViewById(R.id.question_recycler_view)).getAdapter() != null);
        questions.findViewById(R.id.pass_survey_text).performClick();
        // Lets the confirmation dialog show before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_okey_button).performClick();
        // The screen finishes once the skip has been handled.
        AppHost.idleUntil(questions::isFinishing);
    }
}
