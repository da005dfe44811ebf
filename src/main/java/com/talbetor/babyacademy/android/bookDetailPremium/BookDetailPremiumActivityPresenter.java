/*
 * Works out the default baby's age in whole months from the birth date in the cached user data,
 * which the activity uses to choose its suggested age range.
 */
package com.talbetor.babyacademy.android.bookDetailPremium;

import com.talbetor.babyacademy.android.base.BasePresenter;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.models.reponses.RegisterResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.joda.time.LocalDate;
import org.joda.time.Months;

public class BookDetailPremiumActivityPresenter extends BasePresenter<BookDetailPremiumActivityContract.View> implements BookDetailPremiumActivityContract.Presenter {

    @Override
    public int getMonth() {
        try {
            Calendar c = Calendar.getInstance();
            // Only the first ten characters are kept, so the stored date must start with a
            // year-month-day part. A missing user, baby or date, or a shorter string, throws an
            // exception that the ParseException catch does not handle.
            String birthDate = cacheHelper.getObject(Constants.USER, RegisterResponse.class).getUser().getDefaultBaby().getBirthDate().substring(0,10);
            c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(birthDate));
            // Moves the birth date one day later before counting, so each whole month is reached
            // one day later than the raw date would give.
            c.add(Calendar.DATE, 1);
            int bDay = c.get(Calendar.DAY_OF_MONTH);
            int bMonth = c.get(Calendar.MONTH) + 1;
            int bYear = c.get(Calendar.YEAR);

            // Counts the whole months from the shifted birth date to today. A birth date in the
            // future gives a negative count, which selectAgeRange sends to the 10-12 chip.
            return Months.monthsBetween(new LocalDate(bYear, bMonth, bDay)
                    , new LocalDate()).getMonths();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only when parsing fails; 13 falls in the 13-18 range in selectAgeRange.
        return 13;
    }
}
