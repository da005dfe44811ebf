/*
 * Presenter for the collection screen, with all behaviour, including attachView, taken from
 * BasePresenter.
 */
package com.talbetor.babyacademy.android.home.collectionFragment;

import com.talbetor.babyacademy.android.base.BasePresenter;

public class CollectionFragmentPresenter extends BasePresenter<CollectionFragmentContract.View> implements CollectionFragmentContract.Presenter {
}
