/*
 * Presenter for the saved-opinions screen. It adds no members to its base presenter and implements
 * the empty presenter contract.
 */
package com.talbetor.babyacademy.android.expertOpinion.savedFragment;

import com.talbetor.babyacademy.android.base.BasePresenter;

public class ExpertOpinionSavedFragmentPresenter extends BasePresenter<ExpertOpinionSavedFragmentContract.View> implements ExpertOpinionSavedFragmentContract.Presenter {



}
