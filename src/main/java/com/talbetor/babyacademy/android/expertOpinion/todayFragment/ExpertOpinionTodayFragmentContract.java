/*
 * Declares the today screen's contract. The view saves a question and answer and displays a
 * fetched question. The presenter fetches a question and builds the cache keys for today and
 * yesterday.
 */
package com.talbetor.babyacademy.android.expertOpinion.todayFragment;

import com.talbetor.babyacademy.android.base.BaseContract;
import com.talbetor.babyacademy.android.models.Games;
import com.talbetor.babyacademy.android.models.requests.FetchExpertRequest;

public interface ExpertOpinionTodayFragmentContract extends BaseContract {

    interface View extends BaseContract.View {

        void saveExpertOpinion(String question, String answer);

        void init(Games.ExpertQuestions expertQuestions);

    }

    interface Presenter<T extends View> {
        void fethExpert(FetchExpertRequest request);

        String getTodayDate();

        String getYesterdayDate();
    }
}
