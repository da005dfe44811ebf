/*
 * Declares the saved-opinions view's callbacks, for setup and for loading the saved list. The
 * presenter side is empty.
 */
package com.talbetor.babyacademy.android.expertOpinion.savedFragment;

import com.talbetor.babyacademy.android.base.BaseContract;

public interface ExpertOpinionSavedFragmentContract extends BaseContract {

    interface View extends BaseContract.View {

        void initView();

        void setsavedOpinion();

    }

    interface Presenter<T extends View> {

    }
}
