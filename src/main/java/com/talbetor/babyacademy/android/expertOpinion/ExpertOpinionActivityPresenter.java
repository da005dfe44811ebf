/*
 * Presenter with no methods of its own; ExpertOpinionActivity only creates it and attaches itself
 * through attachView.
 */
package com.talbetor.babyacademy.android.expertOpinion;

import com.talbetor.babyacademy.android.base.BasePresenter;

/**
 * Presenter for {@link ExpertOpinionActivity}.
 */

public class ExpertOpinionActivityPresenter extends BasePresenter<ExpertOpinionActivityContract.View> implements ExpertOpinionActivityContract.Presenter {

    public ExpertOpinionActivityPresenter() {
    }


}
