/*
 * Supplies the three pages of the home screen: the home page at 0, the profile at 1, the
 * collection at 2. Only the home page receives data, the HomeResponse given to the constructor.
 * That response is held for as long as the adapter lives and reused whenever the page is created
 * again.
 */
package com.talbetor.babyacademy.android.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.talbetor.babyacademy.android.home.collectionFragment.CollectionFragment;
import com.talbetor.babyacademy.android.home.homePageFragment.HomePageFragment;
import com.talbetor.babyacademy.android.home.profileFragment.ProfileFragment;
import com.talbetor.babyacademy.android.models.reponses.HomeResponse;

public class HomeSectionPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private HomeResponse response;

    /**
     * response is passed on unchanged to HomePageFragment; the pager itself never reads it.
     */
    public HomeSectionPagerAdapter(FragmentManager fm, HomeResponse response) {
        super(fm);
        this.response = response;
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        switch (position) {
            case 0:
                return HomePageFragment.newInstance(response);
            case 1:
                return ProfileFragment.newInstance();
            case 2:
                return CollectionFragment.newInstance();
        }

        // Unexpected positions also get the home page with the same response; getCount of 3 means
        // the pager does not request them.
        return HomePageFragment.newInstance(response);
    }

    @Override
    public int getCount() {
        return 3;
    }
}
