package com.talbetor.babyacademy.android.expertOpinion;

import com.talbetor.babyacademy.android.base.BaseContract;

/**
 * This specifies the contract between the view and the presenter.
 */

public interface ExpertOpinionActivityContract extends BaseContract {
    /**
     * Empty for now; the activity needs nothing beyond BaseContract.View.
     */
    interface View extends BaseContract.View {

    }

    /**
     * Empty; the presenter has no screen-specific operations.
     */
    interface Presenter<V extends ExpertOpinionActivityContract.View> {

    }
}
