/*
 * Shows the email login screen and hands input checks and the network call to
 * LoginActivityPresenter, which reports back through onLoginSuccess or through the base view's
 * progress, dialog and error methods. onCreate binds the layout's views and attaches itself to the
 * presenter before any click can arrive. On success the user record that the presenter cached is
 * read back and logged to Firebase Analytics as a login event. The screen is then replaced by
 * HomeActivity.
 */
package com.talbetor.babyacademy.android.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.base.BaseActivity;
import com.talbetor.babyacademy.android.base.CacheHelper;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.forgetPassword.ForgetPasswordActivity;
import com.talbetor.babyacademy.android.home.HomeActivity;
import com.talbetor.babyacademy.android.models.reponses.RegisterResponse;
import com.talbetor.babyacademy.android.models.requests.MailLoginRequest;

public class LoginActivity extends BaseActivity implements LoginActivityContract.View {

    @BindView(R.id.mail_login_back_icon)
    ImageView mailLoginBackIcon;
    @BindView(R.id.mail_login_forget_password)
    TextView forgetPasswordText;
    @BindView(R.id.mail_login_toolbar)
    Toolbar mailLoginToolbar;
    @BindView(R.id.mail_login_email_edit_text)
    EditText mailLoginEmailEditText;
    @BindView(R.id.mail_login_password_edit_text)
    EditText mailLoginPasswordEditText;
    @BindView(R.id.mail_login_save_button)
    RelativeLayout mailLoginSaveButton;
    private FirebaseAnalytics mFirebaseAnalytics;

    CacheHelper cacheHelper;
    MailLoginRequest mailLoginRequest;
    LoginActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView, since it looks the annotated views up in the
        // inflated layout; it also installs the click handlers below.
        ButterKnife.bind(this);
        presenter = new LoginActivityPresenter();
        // Attaching here, before any click handler can fire, lets the presenter's getView() reach
        // this activity.
        presenter.attachView(this);
        cacheHelper = new CacheHelper(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Uses the bound toolbar, so it must run after ButterKnife.bind; the default title text is
        // then hidden.
        setSupportActionBar(mailLoginToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @OnClick(R.id.mail_login_back_icon)
    void onBackIconClicked() {
        // Closes this screen and returns to whatever started it.
        finish();
    }

    @OnClick(R.id.mail_login_forget_password)
    void onForgetPAsswordClicked() {
        // The login screen stays underneath, so back returns here.
        startActivity(new Intent(LoginActivity.this, ForgetPasswordActivity.class));
    }

    @OnClick(R.id.mail_login_save_button)
    public void onViewClicked() {
        // The presenter reads and validates both fields itself and builds its own request, without
        // reading the third argument.
        presenter.onMailLoginRequest(mailLoginEmailEditText, mailLoginPasswordEditText, mailLoginRequest);
    }

    /**
     * Runs only after the presenter has cached the USER response, so each cache read here finds
     * it. The user id becomes text through string concatenation, and the name is the first and
     * last name joined by one space.
     */
    @Override
    public void onLoginSuccess() {
        Bundle params = new Bundle();
        params.putString("userId", "" + cacheHelper.getObject(Constants.USER, RegisterResponse.class).getUser().getId());
        params.putString("userName", cacheHelper.getObject(Constants.USER, RegisterResponse.class).getUser().getFirstName() + " " + cacheHelper.getObject(Constants.USER, RegisterResponse.class).getUser().getLastName());
        params.putString("userEmail", cacheHelper.getObject(Constants.USER, RegisterResponse.class).getUser().getEmail());
        mFirebaseAnalytics.logEvent("login", params);
        // Calling finish() after starting HomeActivity removes the login screen from the back
        // stack, so back does not return to it.
        Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
        startActivity(intent);
        finish();
    }
}
