/*
 * Supplies the three tabs of a collection pager: saved at 0, suggested at 1, all at 2.
 * FragmentPagerAdapter calls getItem only when it has no fragment for a position yet. Each
 * newInstance call therefore makes the fragment that the manager then keeps.
 */
package com.talbetor.babyacademy.android.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.talbetor.babyacademy.android.home.collectionFragment.allFragment.AllFragment;
import com.talbetor.babyacademy.android.home.collectionFragment.savedFragment.SavedFragment;
import com.talbetor.babyacademy.android.home.collectionFragment.suggestedFragment.SuggestedFragment;

public class CollectionPagerAdapter extends FragmentPagerAdapter {

    private Context context;

    public CollectionPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return SavedFragment.newInstance();
            case 1:
                return SuggestedFragment.newInstance();
            case 2:
                return AllFragment.newInstance();
        }

        // Positions outside 0 to 2 fall back to the suggested tab; getCount of 3 keeps the pager
        // from asking for them.
        return SuggestedFragment.newInstance();
    }

    @Override
    public int getCount() {
        return 3;
    }
}
