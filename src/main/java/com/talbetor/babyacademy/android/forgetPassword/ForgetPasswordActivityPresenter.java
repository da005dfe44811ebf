package com.talbetor.babyacademy.android.forgetPassword;

import android.widget.EditText;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.base.BasePresenter;
import com.talbetor.babyacademy.android.base.MyApplication;

public class ForgetPasswordActivityPresenter extends BasePresenter<ForgetPasswordActivityContract.View> implements ForgetPasswordActivityContract.Presenter{

    @Override
    public void checkEmailET(EditText emailET) {
        // Trimming makes whitespace-only input count as empty. An empty field shows the info
        // dialog and never reaches onSendPasswordSuccess.
        if (emailET.getText().toString().trim().equals("")){
            getView().openInfoDialog(MyApplication.getInstance().getResources().getString(R.string.empty_email_warning), MyApplication.getInstance().getResources().getString(R.string.forgot_password_text));
        }else {
            getView().onSendPasswordSuccess();
        }
    }
}
