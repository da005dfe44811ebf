/*
 * Declares the login screen's two roles: the view is told only of success, and the presenter takes
 * the two input fields and a request object.
 */
package com.talbetor.babyacademy.android.login;

import android.widget.EditText;

import com.talbetor.babyacademy.android.base.BaseContract;
import com.talbetor.babyacademy.android.models.requests.MailLoginRequest;

public interface LoginActivityContract extends BaseContract {


    interface View extends BaseContract.View {

        void onLoginSuccess();
    }

    interface Presenter<V extends LoginActivityContract.View> {

        void onMailLoginRequest(EditText mailLoginEmailEditText, EditText mailLoginPasswordEditText, MailLoginRequest mailLoginRequest);

    }

}
