/*
 * Welcome screen for signed-out users: it shows parent testimonials and offers e-mail
 * registration, e-mail login, Google and Facebook. For social login, the activity owns the SDK
 * objects (a Facebook CallbackManager and a Google API client) and starts their screens. The
 * presenter signs out earlier sessions, turns the returned account data into backend calls and
 * answers through isLoginSuccess or openRegisterActivityWithData. Every activity result goes to
 * the Facebook callback manager, and the Google result is picked out by its request code.
 */
package com.talbetor.babyacademy.android.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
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
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;
import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.adapters.DashboardCommentsAdapter;
import com.talbetor.babyacademy.android.base.BaseActivity;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.home.HomeActivity;
import com.talbetor.babyacademy.android.login.LoginActivity;
import com.talbetor.babyacademy.android.models.LoginInfo;
import com.talbetor.babyacademy.android.models.reponses.TestimonialsResponse;
import com.talbetor.babyacademy.android.register.RegisterActivity;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Welcome screen for signed-out users: parent testimonials, e-mail sign-up and login, and
 * Google or Facebook login.
 */
public class DashboardActivity extends BaseActivity implements DashboardActivityContract.View, View.OnClickListener, GoogleApiClient.OnConnectionFailedListener {

    @BindView(R.id.dashboard_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.dashboard_register_button)
    RelativeLayout registerButton;
    @BindView(R.id.mail_login_button)
    RelativeLayout mailLoginButton;
    @BindView(R.id.dashboard_toolbar)
    Toolbar dashboardToolbar;
    @BindView(R.id.dashboard_fb_login_button)
    RelativeLayout dashboardFbLoginButton;
    @BindView(R.id.empty_tv)
    TextView emptyTv;
    @BindView(R.id.dashboard_google_login_button)
    RelativeLayout dashboardGoogleLoginButton;
    @BindView(R.id.testimonials_indicator)
    IndefinitePagerIndicator testimonialsIndicator;

    DashboardActivityPresenter presenter;
    CallbackManager callbackManager;
    GoogleApiClient googleApiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        ButterKnife.bind(this);

        presenter = new DashboardActivityPresenter();
        presenter.attachView(this);

        // Must exist before facebookCallback registers with it and before onActivityResult
        // forwards results to it.
        callbackManager = CallbackManager.Factory.create();
        setSupportActionBar(dashboardToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // The Google button has no ButterKnife click binding, so its listener is set here.
        dashboardGoogleLoginButton.setOnClickListener(this);

        // The sign-in result will carry an ID token issued for the web client id in resources,
        // plus the e-mail address.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getResources().getString(R.string.halit_web_client_id))
                .requestEmail()
                .build();

        // enableAutoManage ties connecting and disconnecting the client to this activity's
        // lifecycle and sends connection failures to onConnectionFailed.
        googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        facebookCallback();

        presenter.testimonialsRequest();
    }

    void facebookCallback() {
        // After a successful Facebook login, a Graph "me" request runs asynchronously and passes
        // the returned JSON and the access token to the presenter. Its checked exceptions are only
        // printed.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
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
                // Limits the Graph reply to these three profile fields.
                parameters.putString("fields", "email,first_name,last_name");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                Toast.makeText(DashboardActivity.this, "Login Cancel", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(FacebookException exception) {
                Toast.makeText(DashboardActivity.this, exception.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @OnClick(R.id.dashboard_register_button)
    void onRegisterClick() {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    @OnClick(R.id.mail_login_button)
    void onLoginClick() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    @OnClick(R.id.dashboard_fb_login_button)
    void onFaceClick() {
        // Sign-out runs before the click handling, here for Facebook and likewise below for
        // Google.
        presenter.facebookSignOut();
        presenter.handleFacebookClick();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dashboard_google_login_button) {
            presenter.googleSingOut();
            presenter.googleSignIn(googleApiClient);
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void facebookSignIn() {
        // Asks only for the email read permission. The result comes back through onActivityResult
        // and callbackManager to the callback registered in facebookCallback.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email"));
    }

    @Override
    public void setTestimonialsAdapter(ArrayList<TestimonialsResponse.Testimonials> testimonials) {
        // An empty list shows the empty-state text instead. Otherwise the adapter gets the screen
        // width in pixels, and the page indicator is attached only then.
        if (testimonials.size() != 0) {
            emptyTv.setVisibility(View.GONE);
            recyclerView.setAdapter(new DashboardCommentsAdapter(this, testimonials, getResources().getDisplayMetrics().widthPixels));
            testimonialsIndicator.attachToRecyclerView(recyclerView);
        } else {
            emptyTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void googleSignInStartActivity(Intent signInIntent, int reqCode) {
        startActivityForResult(signInIntent, reqCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwarded for every request code, because the Facebook SDK picks out its own results;
        // without this the Facebook callback would not fire.
        callbackManager.onActivityResult(requestCode, resultCode, data);

        // Only results carrying GOOGLE_REC_CODE are parsed as Google sign-in results; other codes
        // are ignored here.
        if (requestCode == Constants.GOOGLE_REC_CODE) {
            presenter.handleGoogleLoginResult(Auth.GoogleSignInApi.getSignInResultFromIntent(data));
        }
    }

    @Override
    public void isLoginSuccess(boolean success, boolean isGoogle) {
        // isGoogle is not used: both providers go to Home on success, and finish removes this
        // screen so Back does not return to it.
        if (success) {
            startActivity(new Intent(DashboardActivity.this, HomeActivity.class));
            finish();
        } else {
            openInfoDialog(getString(R.string.login_fail), getString(R.string.fail));
        }
    }

    @Override
    public void openRegisterActivityWithData(LoginInfo loginInfo) {
        Intent intent = new Intent(DashboardActivity.this, RegisterActivity.class);
        // The LoginInfo travels as the "loginInfo" extra, so RegisterActivity has to read that
        // same key.
        intent.putExtra("loginInfo", loginInfo);
        startActivity(intent);
    }
}
