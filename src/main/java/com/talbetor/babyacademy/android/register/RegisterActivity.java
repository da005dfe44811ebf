/*
 * Registration screen. It collects email, name, surname, referral code, passwords, role and
 * agreement acceptance, and passes them to RegisterActivityPresenter, which calls back through the
 * contract's View methods. Facebook results return through callbackManager and a Graph request to
 * presenter.facebookDatas. Google results return through onActivityResult to
 * presenter.handleGoogleLoginResult. After a social login, or when the activity is started with a
 * loginInfo extra, isLoginSuccess fills and locks the name and email fields and hides both
 * password fields. registerSaveButtonClicked then reports isLayoutVisible as false.
 */
package com.talbetor.babyacademy.android.register;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.babyProfile.BabyProfileActivity;
import com.talbetor.babyacademy.android.base.BaseActivity;
import com.talbetor.babyacademy.android.base.CacheHelper;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.base.MyApplication;
import com.talbetor.babyacademy.android.home.HomeActivity;
import com.talbetor.babyacademy.android.models.LoginInfo;
import com.talbetor.babyacademy.android.models.reponses.RegisterResponse;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public class RegisterActivity extends BaseActivity implements RegisterActivityContract.View, View.OnClickListener, GoogleApiClient.OnConnectionFailedListener {

    @BindView(R.id.register_back_icon)
    ImageView loginBackIcon;

    @BindView(R.id.role_spinner)
    MaterialSpinner roleSpinner;
    @BindView(R.id.register_toolbar)
    Toolbar registerToolbar;
    @BindView(R.id.student_user_aggrement_check_box)
    CheckBox studentUserAggrementCheckBox;

    @BindView(R.id.email_edit_text)
    EditText emailEditText;
    @BindView(R.id.name_edit_text)
    EditText nameEditText;
    @BindView(R.id.surname_edit_text)
    EditText surnameEditText;
    @BindView(R.id.referral_code_edit_text)
    EditText referralCodeEditText;
    @BindView(R.id.password_edit_text)
    EditText passwordEditText;
    @BindView(R.id.password_again_edit_text)
    EditText passwordAgainEditText;
    @BindView(R.id.register_save_button)
    RelativeLayout registerSaveButton;
    @BindView(R.id.fb_login_button)
    RelativeLayout fbLoginButton;
    @BindView(R.id.google_login_button)
    RelativeLayout googleLoginButton;

    RegisterActivityPresenter presenter;
    String role;
    /**
     * The labels are read from application resources when the class loads, so the MyApplication
     * instance must exist by then. Their order matches the positions mapped in
     * roleSpinnerListener.
     */
    private static String[] ROLE = {MyApplication.getInstance().getResources().getString(R.string.mother),
            MyApplication.getInstance().getResources().getString(R.string.father),
            MyApplication.getInstance().getResources().getString(R.string.babySitter),
            MyApplication.getInstance().getResources().getString(R.string.relativeOthers)};

    CacheHelper cacheHelper;
    /**
     * Created before facebookCallback registers on it. onActivityResult feeds it every result.
     */
    CallbackManager callbackManager;
    GoogleApiClient googleApiClient;
    private FirebaseAnalytics mFirebaseAnalytics;

    @BindView(R.id.register_user_agreement_text)
    TextView userAgreementTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        // The presenter is attached before any listener or login path can call back into the view.
        presenter = new RegisterActivityPresenter();
        presenter.attachView(this);

        cacheHelper = new CacheHelper(this);
        callbackManager = CallbackManager.Factory.create();
        setSupportActionBar(registerToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        roleSpinner.setItems(ROLE);
        roleSpinnerListener();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        googleLoginButton.setOnClickListener(this);

        GoogleSignInOptions gso;
        // Requests an ID token for the web client id held in resources, plus the email, and passes
        // both to the GoogleApiClient below.
        gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getResources().getString(R.string.halit_web_client_id))
                .requestEmail()
                .build();

        // enableAutoManage ties the client's connection to this activity's lifecycle and reports
        // failures to onConnectionFailed, which takes no action.
        googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        // The callback is registered in onCreate, before any Facebook login starts, so the result
        // forwarded in onActivityResult has a receiver.
        facebookCallback();


        // A loginInfo extra prefills the form as if a social login had succeeded. Without it, the
        // presenter is asked to sign out of both providers.
        if (getIntent().getSerializableExtra("loginInfo") != null) {
            LoginInfo loginInfo = (LoginInfo) getIntent().getSerializableExtra("loginInfo");
            isLoginSuccess(true, loginInfo.getFirstName(), loginInfo.getLastName(), loginInfo.getEmail());

        } else {
            presenter.googleSingOut();
            presenter.facebookSignOut();
        }


    }

    @Override
    public void facebookCallback() {
        // Callback registration
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The me-request uses the login's token, and the fields parameter limits the reply
                // to email, first_name and last_name. It runs asynchronously, and its callback
                // hands the JSON and token to the presenter. The two checked exceptions are only
                // printed, and nothing is shown to the user.
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        (object, response) -> {
                            try {
                                presenter.facebookDatas(object, loginResult.getAccessToken());

                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (NoSuchAlgorithmException e) {
                                e.printStackTrace();
                            }

                        });
                Bundle parameters = new Bundle();
                parameters.putString("fields", "email,first_name,last_name");
                request.setParameters(parameters);
                request.executeAsync();

            }

            @Override
            public void onCancel() {
                Toast.makeText(RegisterActivity.this, "Login Cancel", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(FacebookException exception) {
                Toast.makeText(RegisterActivity.this, exception.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void facebookSignIn() {
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email"));
    }

    @Override
    public void openBabyProfile() {
        // The fromProfile extra is "no". Calling finish keeps this screen out of the back stack.
        Intent intent = new Intent(RegisterActivity.this, BabyProfileActivity.class);
        intent.putExtra("fromProfile", "no");
        startActivity(intent);
        finish();
    }

    @Override
    public void openBabyProfileActivity() {
        openBabyProfile();
    }

    @Override
    public void openHomeActivity() {
        Intent intent = new Intent(RegisterActivity.this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void roleSpinnerListener() {
        // Maps the selected position to the role string sent to the server. For example, the third
        // item (position 2) sets "babysitter". role is assigned only here, so it stays null until
        // an item is selected.
        roleSpinner.setOnItemSelectedListener((view, position, id, item) -> {
            if (position == 0)
                role = "mother";
            else if (position == 1)
                role = "father";
            else if (position == 2)
                role = "babysitter";
            else if (position == 3)
                role = "other";
        });
    }

    @Override
    public void googleSignInStartActivity(Intent intent, int requestCode) {
        // Always starts with Constants.GOOGLE_REC_CODE, the code onActivityResult checks for.
        startActivityForResult(intent, Constants.GOOGLE_REC_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Pass the activity result to the Facebook SDK.
        callbackManager.onActivityResult(requestCode, resultCode, data);

        // Every result goes to the Facebook manager first. Only results with GOOGLE_REC_CODE are
        // parsed as Google sign-in.
        if (requestCode == Constants.GOOGLE_REC_CODE) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            presenter.handleGoogleLoginResult(result);
        }

    }

    @Override
    public void onClick(View v) {
        // The Google button is wired with setOnClickListener(this) in onCreate rather than
        // @OnClick. The presenter is asked to sign out before sign-in starts with the shared
        // client.
        if (v.getId() == R.id.google_login_button) {
            presenter.googleSingOut();
            presenter.googleSignIn(googleApiClient);

        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @OnClick(R.id.fb_login_button)
    void onFacebookLoginClicked() {
        // The Facebook button follows the same pattern: sign out first, then let the presenter
        // start the login.
        presenter.facebookSignOut();
        presenter.handleFacebookClick();
    }

    @OnClick(R.id.register_save_button)
    void registerSaveButtonClicked() {

        boolean isLayoutVisible;
        // isLayoutVisible is false only when both password fields are GONE, which only
        // isLoginSuccess(true) sets. For example, after a Facebook prefill both are hidden, so
        // false is sent. Otherwise it is true.
        if (passwordEditText.getVisibility() == View.GONE
                && passwordAgainEditText.getVisibility() == View.GONE) {
            isLayoutVisible = false;
        } else {
            isLayoutVisible = true;
        }

        presenter.checkRegisterInfo(emailEditText.getText().toString().trim(),
                nameEditText.getText().toString().trim(),
                surnameEditText.getText().toString().trim(),
                referralCodeEditText.getText().toString().trim(),
                passwordEditText.getText().toString().trim(),
                passwordAgainEditText.getText().toString().trim(),
                role, studentUserAggrementCheckBox.isChecked(), isLayoutVisible);

    }

    @OnClick(R.id.register_back_icon)
    void onBackClicked() {
        finish();
    }

    @OnClick(R.id.register_user_agreement_text)
    void onUserAgreementTextClicked() {
        presenter.getUserAgreement();
    }

    @Override
    public void isLoginSuccess(boolean success, String firstName, String lastName, String email) {

        if (success) {
            // prefill the form with the social login data and hide the password fields

            nameEditText.setText(firstName.trim());
            nameEditText.setEnabled(false);
            // A null last name becomes an empty field, while first name and email are trimmed. All
            // three fields are disabled so the provider's data can't be edited.
            surnameEditText.setText(lastName == null ? "" : lastName.trim());
            surnameEditText.setEnabled(false);
            emailEditText.setText(email.trim());
            emailEditText.setEnabled(false);
            // Hiding both password fields is what makes registerSaveButtonClicked send
            // isLayoutVisible as false.
            passwordEditText.setVisibility(View.GONE);
            passwordAgainEditText.setVisibility(View.GONE);


        } else {
            //warnıng dialog
            openInfoDialog(getString(R.string.login_fail), getString(R.string.fail));
        }
    }

    @Override
    public boolean controlEmail(String email) {
        // Empty input and malformed input each show their own error dialog and return false. The
        // method returns true only for text that passes isValidEmail.
        if (TextUtils.isEmpty(email)) {
            openInfoDialog(getResources().getString(R.string.empty_email_warning),
                    getResources().getString(R.string.error));
            return false;
        } else if (!isValidEmail(email)) {
            openInfoDialog(getResources().getString(R.string.email_format_warning),
                    getResources().getString(R.string.error));
            return false;
        } else
            return true;
    }

    @Override
    public void relaunch() {
        // The same intent is reused, so extras such as loginInfo survive the restart.
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }

    @Override
    public void sendFirebaseLoginEvent() {
        Bundle params = new Bundle();
        // Reads the cached Constants.USER on each access, so a user must already be cached. The id
        // becomes a string by concatenation, and userName is "first last".
        params.putString("userId", "" + cacheHelper.getObject(Constants.USER, RegisterResponse.class).getUser().getId());
        params.putString("userName", cacheHelper.getObject(Constants.USER, RegisterResponse.class).getUser().getFirstName()
                + " " + cacheHelper.getObject(Constants.USER, RegisterResponse.class).getUser().getLastName());
        params.putString("userEmail", cacheHelper.getObject(Constants.USER, RegisterResponse.class).getUser().getEmail());
        mFirebaseAnalytics.logEvent("login", params);
    }


}
