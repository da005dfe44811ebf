package com.talbetor.babyacademy.android.changePassword;

import com.talbetor.babyacademy.android.base.BaseContract;
import com.talbetor.babyacademy.android.models.requests.ChangePasswordRequest;

/**
 * Contract for the change password screen; dialogs and progress come from the base view.
 */
public interface ChangePasswordActivityContract extends BaseContract {

    interface View extends BaseContract.View {

    }

    interface Presenter<V extends View> {

        /**
         * Checks the fields and sends a request only when all of them pass.
         */
        void checkPasswords(String oldPassword, String newPassword, String newPasswordAgain);

        /**
         * Sends the request with no checks of its own.
         */
        void changePasswordRequest(ChangePasswordRequest changePasswordRequest);
    }
}
