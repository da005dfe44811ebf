/*
 * Pairs the registration presenter with its view. The presenter takes form data and social sign-in
 * steps, and the view exposes navigation, form prefilling, email checks, relaunch and login
 * analytics for the presenter to call back.
 */
package com.talbetor.babyacademy.android.register;

import android.content.Intent;

import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.talbetor.babyacademy.android.base.BaseContract;
import com.talbetor.babyacademy.android.models.requests.RegisterRequest;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

public interface RegisterActivityContract extends BaseContract {

    interface Presenter<V extends View> {
        /**
         * isLayoutVisible is false when the password fields are hidden after a social login.
         * userAgreement is the agreement checkbox state.
         */
        void checkRegisterInfo(String email, String name, String surname, String referralCode, String password,
                               String passwordAgain, String role, boolean userAgreement, boolean isLayoutVisible);

        void registerRequest(RegisterRequest registerRequest);

        void handleFacebookClick();

        /**
         * Receives the Graph JSON with email, first_name and last_name, plus the Facebook token.
         * The activity catches and prints both declared exceptions.
         */
        void facebookDatas(JSONObject object, AccessToken token) throws IOException, NoSuchAlgorithmException;

        void googleSignIn(GoogleApiClient googleApiClient);

        void googleSingOut();

        void facebookSignOut();

        void handleGoogleLoginResult(GoogleSignInResult result);

        void getUserAgreement();
    }

    interface View extends BaseContract.View {
        void facebookCallback();


        void openBabyProfile();

        void openBabyProfileActivity();

        void openHomeActivity();

        void roleSpinnerListener();

        void facebookSignIn();

        /**
         * The activity's implementation starts the intent with Constants.GOOGLE_REC_CODE, whatever
         * reqCode is.
         */
        void googleSignInStartActivity(Intent signInIntent, int reqCode);

        /**
         * When true, fills and locks name, surname and email and hides the password fields. When
         * false, shows a failure dialog.
         */
        void isLoginSuccess(boolean success, String firstName, String lastName, String email);

        /**
         * Shows an error dialog and returns false for empty or malformed input.
         */
        boolean controlEmail(String email);


        void relaunch();

        /**
         * Logs a login event built from the cached user.
         */
        void sendFirebaseLoginEvent();
    }


}
