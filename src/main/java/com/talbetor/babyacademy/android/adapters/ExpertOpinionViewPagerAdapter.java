/*
 * Supplies the three tabs of the expert opinion pager: today at 0, saved at 1, all at 2.
 * FragmentPagerAdapter asks getItem only for positions that have no fragment yet, and each call
 * makes a new fragment.
 */
package com.talbetor.babyacademy.android.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.talbetor.babyacademy.android.expertOpinion.allFragment.ExpertOpinionAllFragment;
import com.talbetor.babyacademy.android.expertOpinion.savedFragment.ExpertOpinionSavedFragment;
import com.talbetor.babyacademy.android.expertOpinion.todayFragment.ExpertOpinionTodayFragment;

public class ExpertOpinionViewPagerAdapter extends FragmentPagerAdapter {

    private Context context;

    public ExpertOpinionViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return ExpertOpinionTodayFragment.newInstance();
            case 1:
                return ExpertOpinionSavedFragment.newInstance();
            case 2:
                return ExpertOpinionAllFragment.newInstance();
        }

        // Any position outside 0 to 2 falls back to the today tab; getCount of 3 means the pager
        // never asks for one.
        return ExpertOpinionTodayFragment.newInstance();
    }

    @Override
    public int getCount() {
        return 3;
    }
}
