/*
 * Declares the two sides of the all-opinions screen: the view receives the loaded question list,
 * and the presenter starts loading it.
 */
package com.talbetor.babyacademy.android.expertOpinion.allFragment;

import com.talbetor.babyacademy.android.base.BaseContract;
import com.talbetor.babyacademy.android.models.reponses.AllExpertOpinionResponse;

import java.util.ArrayList;

public interface ExpertOpinionAllFragmentContract extends BaseContract {

    interface View extends BaseContract.View {

        /**
         * Called only after the server's meta block reports success.
         */
        void setExpandableListView(ArrayList<AllExpertOpinionResponse.Question> questions);
    }

    interface Presenter<T extends View> {
        void getAllExpertOpinions();
    }
}
