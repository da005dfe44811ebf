/*
 * Declares the account info presenter operations: checking and sending profile edits, and
 * uploading a picture file under a name prefix; the view adds nothing to the base view.
 */
package com.talbetor.babyacademy.android.accountInfo;

import com.talbetor.babyacademy.android.base.BaseContract;
import com.talbetor.babyacademy.android.models.requests.UpdateUserInfoRequest;

import java.io.File;

public interface AccountInfoActivityContract extends BaseContract {

    interface View extends BaseContract.View {

    }

    interface Presenter<V extends View> {

        void checkIsEmpty(int userId, String name, String surname, String email);

        void updateUserInfoRequest(UpdateUserInfoRequest updateUserInfoRequest);

        void uploadWithTransferUtility(File file, String fileNamePrefix);
    }
}
