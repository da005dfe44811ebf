/*
 * Defines the MVP pairing for the development questionnaire. View lists the UI callbacks that the
 * activity implements and the presenter drives: progress, the question list, info dialogs,
 * age-group highlighting and navigation home. Presenter lists the requests the view can trigger.
 */
package com.talbetor.babyacademy.android.babyDevelopment;

import android.widget.TextView;

import com.talbetor.babyacademy.android.base.BaseContract;
import com.talbetor.babyacademy.android.models.reponses.QuestionsResponse;
import com.talbetor.babyacademy.android.models.requests.CompletedQuestionRequest;
import com.talbetor.babyacademy.android.models.requests.QuestionRequest;
import com.talbetor.babyacademy.android.models.requests.SkipQuestionsRequest;

import java.util.ArrayList;

public interface BabyDevelopmentActivityContract extends BaseContract {
    interface View extends BaseContract.View {
        void openHomeActivity();
        void setProgressMax(int progressMax);
        void updateProgress(int progress);
        void infoDialog(QuestionsResponse.Question question);
        void setQuestionRecyclerView(ArrayList<QuestionsResponse.Question> questionsSet);
        void selectAgeRange();
        void disableAgeRange();
        void openSkipDialog();
        void onAgeNonSelected(TextView textView);
        void onAgeSelected(TextView textView);
    }

    /**
     * The activity calls getQuestions, skipQuestionsRequest and getMonth. getMonth returns its
     * result synchronously because selectAgeRange uses it right away to pick the age group.
     */
    interface Presenter<V extends BabyDevelopmentActivityContract.View> {
        void getQuestions(QuestionRequest questionRequest);
        void completeQuestions(CompletedQuestionRequest completedQuestionRequest);
        void skipQuestionsRequest(SkipQuestionsRequest skipRequest);
        int getMonth();
    }
}
