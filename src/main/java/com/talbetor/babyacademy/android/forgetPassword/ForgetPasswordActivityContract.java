/*
 * Pairs a presenter that receives the email field to check with a view that is told when the reset
 * request succeeded.
 */
package com.talbetor.babyacademy.android.forgetPassword;

import android.widget.EditText;

import com.talbetor.babyacademy.android.base.BaseContract;

public interface ForgetPasswordActivityContract extends BaseContract {

    interface Presenter<V extends View>{

        void checkEmailET(EditText emailET);
    }


    interface View extends BaseContract.View{

        void onSendPasswordSuccess();
    }
}
