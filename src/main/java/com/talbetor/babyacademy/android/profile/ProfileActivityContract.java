/*
 * Profile screen contract: View lists the screen operations the presenter can drive, and Presenter
 * lists the statistics, deletion and user-update requests it can send.
 */
package com.talbetor.babyacademy.android.profile;

import com.talbetor.babyacademy.android.base.BaseContract;
import com.talbetor.babyacademy.android.models.reponses.QuestionStatisticResponse;
import com.talbetor.babyacademy.android.models.requests.DefaultUpdateRequest;
import com.talbetor.babyacademy.android.models.requests.DeleteBabyRequest;
import com.talbetor.babyacademy.android.models.requests.QuestionStatisticRequest;
import com.talbetor.babyacademy.android.models.requests.UpdateRequest;
import com.talbetor.babyacademy.android.models.requests.UpdateUserType;

public interface ProfileActivityContract extends BaseContract {

    interface View extends BaseContract.View {
        void initViewByUserType(Boolean isPremiumUser);

        void showToastMessage(String message);

        void openDialog();

        void openEditBabyActivity();

        void openSettingsActivity();

        void initSeekBarDefaultValue();

        /**
         * The percentage is drawn against the 0 to 100 range set by initSeekBarDefaultValue, and
         * type is the letter code that picks the bar.
         */
        void updateSeekBar(int percentage, String type);
    }

    /**
     * V is bounded by this contract's View, so a presenter is tied to a profile screen view.
     */
    interface Presenter<V extends ProfileActivityContract.View> {

        void handleSeekBarPercentage(QuestionStatisticResponse data);

        void questionStatistic(QuestionStatisticRequest questionStatisticRequest);

        void deleteBaby(DeleteBabyRequest deleteBabyRequest);

        /**
         * Used when the user has fewer than two children, in place of the confirmation dialog.
         */
        void handleDeletingLastBaby();

        void updateUserAfterDeleteBaby(DefaultUpdateRequest defaultUpdateRequest);

        void updateDefaultBaby(UpdateRequest updateRequest);

        void updateUserRequest(UpdateUserType updateUserType);
    }
}
