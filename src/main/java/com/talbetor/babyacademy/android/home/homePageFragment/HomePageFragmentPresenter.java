/*
 * Adds nothing to BasePresenter; the home page fragment only attaches itself to it.
 */
package com.talbetor.babyacademy.android.home.homePageFragment;

import com.talbetor.babyacademy.android.base.BasePresenter;

public class HomePageFragmentPresenter extends BasePresenter<HomePageFragmentContract.View> implements HomePageFragmentContract.Presenter {

}
