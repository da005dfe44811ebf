/*
 * Defines the two sides of the baby profile screen. View lists the screen actions the presenter
 * triggers after validation, upload and server calls. Presenter lists the steps the activity
 * drives, from checking the form through adding the baby, uploading its picture and linking the
 * baby to the user.
 */
package com.talbetor.babyacademy.android.babyProfile;

import com.talbetor.babyacademy.android.base.BaseContract;
import com.talbetor.babyacademy.android.models.reponses.AddBabyResponse;
import com.talbetor.babyacademy.android.models.requests.AddBabyRequest;
import com.talbetor.babyacademy.android.models.requests.UpdateRequest;

import java.io.File;

public interface BabyProfileActivityContract extends BaseContract {
    interface View extends BaseContract.View {

        void openBabyDevelopmentActivity();

        void genderSpinnerListener();

        void preSchoolSpinnerListener();

        void updateDateText();

        void openDatePicker();

        void setUploadImageText();

        void sendFirebase(AddBabyResponse response);
    }

    interface Presenter<V extends View> {

        void checkValuesIsEmpty(String name, String birthday, String gender, String isChool, String photoUrl);

        void addBabyRequest(AddBabyRequest addBabyRequest);

        void uploadWithTransferUtility(File file, String babyName);

        void updateRequest(UpdateRequest request);
    }
}
