package com.talbetor.babyacademy.android.editBaby;

import com.talbetor.babyacademy.android.base.BaseContract;
import com.talbetor.babyacademy.android.models.requests.DefaultUpdateRequest;
import com.talbetor.babyacademy.android.models.requests.UpdateBabyRequest;

import java.io.File;

/**
 * Contract for the edit baby screen; dialogs, progress and restart come from the base view.
 */
public interface EditBabyActivityContract extends BaseContract {

    interface View extends BaseContract.View {

    }

    interface Presenter<V extends View> {

        /**
         * birthday is yyyy-MM-dd or empty, gender is "male", "female" or empty, and preSchool is
         * "yes", "no" or empty.
         */
        void checkValuesIsEmpty(int babyId, String name, String birthday, String gender, String preSchool, String imageUrl);

        void updateBabyRequest(UpdateBabyRequest updateBabyRequest);

        /**
         * Re-reads the user (with its children) after the update, then restarts to Home.
         */
        void updateUserRequest(DefaultUpdateRequest defaultUpdateRequest);

        /**
         * fileNamePrefix is the baby id as text.
         */
        void uploadWithTransferUtility(File file, String fileNamePrefix);
    }
}
