/*
 * Sets the split between the premium book screen and its presenter: the view styles age chips,
 * filters and shows books and picks a range, while the presenter supplies the baby's age in
 * months.
 */
package com.talbetor.babyacademy.android.bookDetailPremium;

import android.widget.TextView;

import com.talbetor.babyacademy.android.base.BaseContract;
import com.talbetor.babyacademy.android.models.reponses.HomeResponse;

import java.util.ArrayList;

public interface BookDetailPremiumActivityContract extends BaseContract {
    interface View extends BaseContract.View {

        void selectedAgeColor(TextView textView);
        void nonSelectedAgeColor(TextView textView);
        void setAdapter(ArrayList<HomeResponse.Books> books);
        void selectAgeRange();
        void getFilteredBooks();

    }

    /**
     * Its only method, getMonth, feeds selectAgeRange.
     */
    interface Presenter <V extends View> {
        int getMonth();
    }
}
