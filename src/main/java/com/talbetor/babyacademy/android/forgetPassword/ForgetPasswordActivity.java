/*
 * Screen where the user enters an email to ask for a password reset. onCreate inflates the layout,
 * binds the views, then creates and attaches a presenter. Tapping save hands the email field to
 * that presenter, which checks it, sends the request and calls onSendPasswordSuccess once the
 * server reports success. That callback shows a dialog naming the trimmed address and closes the
 * screen when the dialog is dismissed; the back icon closes it at once.
 */
package com.talbetor.babyacademy.android.forgetPassword;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.base.BaseActivity;

public class ForgetPasswordActivity extends BaseActivity implements ForgetPasswordActivityContract.View {

    @BindView(R.id.forget_password_back_icon)
    ImageView forgetPasswordBackIcon;
    @BindView(R.id.forget_password_toolbar)
    Toolbar forgetPasswordToolbar;
    @BindView(R.id.forgot_password_email_edit_text)
    EditText forgotPasswordEmailEditText;
    @BindView(R.id.forget_password_save_button)
    RelativeLayout forgetPasswordSaveButton;

    ForgetPasswordActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // Binding has to follow setContentView, because the fields are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        presenter = new ForgetPasswordActivityPresenter();
        // The presenter is attached here so that it can reach this view before any click arrives.
        presenter.attachView(this);

        setSupportActionBar(forgetPasswordToolbar);
        // getSupportActionBar is non-null at this point because the toolbar was just installed as
        // the action bar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

    }

    @OnClick(R.id.forget_password_back_icon)
    void onForgetPasswordBackIconClicked(){
        finish();
    }

    @OnClick(R.id.forget_password_save_button)
    public void onViewClicked() {
        presenter.checkEmailET(forgotPasswordEmailEditText);
    }

    @Override
    public void onSendPasswordSuccess() {
        // Trimmed the same way the presenter trims before sending, so the dialog names the address
        // that was actually submitted.
        String email = forgotPasswordEmailEditText.getText().toString().trim();
        // Closing happens on dismiss rather than immediately, so the user sees the confirmation
        // before the screen goes away.
        showInfoDialog(getString(R.string.password_reset_sent, email), getString(R.string.successful))
                .setOnDismissListener(dialog -> finish());
    }
}
