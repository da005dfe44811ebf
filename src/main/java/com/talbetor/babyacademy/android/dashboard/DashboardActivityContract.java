/*
 * Declares the calls between the welcome screen and its presenter. The view starts SDK screens and
 * reports outcomes. The presenter handles testimonials, provider sign-out and sign-in, and the
 * backend login requests built from Google or Facebook results.
 */
package com.talbetor.babyacademy.android.dashboard;

import android.content.Intent;

import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.talbetor.babyacademy.android.base.BaseContract;
import com.talbetor.babyacademy.android.models.LoginInfo;
import com.talbetor.babyacademy.android.models.reponses.TestimonialsResponse;
import com.talbetor.babyacademy.android.models.requests.FacebookLoginRequest;
import com.talbetor.babyacademy.android.models.requests.GoogleLoginRequest;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Contract between the welcome (dashboard) screen and its presenter: testimonials and the
 * Google and Facebook sign-in.
 */
public interface DashboardActivityContract extends BaseContract {

    interface View extends BaseContract.View {
        void facebookSignIn();

        void setTestimonialsAdapter(ArrayList<TestimonialsResponse.Testimonials> testimonials);

        void googleSignInStartActivity(Intent signInIntent, int reqCode);

        /**
         * Receives the outcome of a social login; isGoogle tells which provider produced it.
         */
        void isLoginSuccess(boolean success, boolean isGoogle);

        /**
         * Opens registration carrying the data gathered from the provider account.
         */
        void openRegisterActivityWithData(LoginInfo loginInfo);
    }

    interface Presenter<V extends View> {
        void handleFacebookClick();

        /**
         * Receives the Graph API profile JSON and the Facebook access token. Its checked
         * exceptions reach the activity's Graph callback, which only prints them.
         */
        void facebookDatas(JSONObject object, AccessToken token) throws IOException, NoSuchAlgorithmException;

        void testimonialsRequest();

        void googleSignIn(GoogleApiClient googleApiClient);

        void handleGoogleLoginResult(GoogleSignInResult result);

        void googleSingOut();

        void facebookSignOut();

        void logInWithGoogleToken(GoogleLoginRequest googleLoginRequest, LoginInfo loginInfo);

        void loginWithFacebookToken(FacebookLoginRequest request, LoginInfo loginInfo);
    }
}
