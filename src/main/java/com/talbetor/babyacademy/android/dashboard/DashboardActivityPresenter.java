/*
 * Runs the dashboard's sign-in and testimonials logic between the view and the backend: the view
 * forwards clicks and SDK results here, and the presenter calls the server through a Retrofit
 * RestService. It caches tokens and user data in cacheHelper and answers through the view's
 * progress, dialog, error and navigation callbacks. Facebook sign-in goes from handleFacebookClick
 * to the view, back into facebookDatas with the Graph profile, then into loginWithFacebookToken.
 * Google sign-in goes from googleSignIn to the view and then through handleGoogleLoginResult into
 * logInWithGoogleToken. Both login paths cache the provider token before the server call and
 * remove it on most failures; a username error keeps it and opens registration with the profile
 * data.
 */
package com.talbetor.babyacademy.android.dashboard;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.base.BasePresenter;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.base.MyApplication;
import com.talbetor.babyacademy.android.base.RestService;
import com.talbetor.babyacademy.android.models.ErrorHandler;
import com.talbetor.babyacademy.android.models.LoginInfo;
import com.talbetor.babyacademy.android.models.reponses.RegisterResponse;
import com.talbetor.babyacademy.android.models.reponses.TestimonialsResponse;
import com.talbetor.babyacademy.android.models.requests.FacebookLoginRequest;
import com.talbetor.babyacademy.android.models.requests.GoogleLoginRequest;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * The retrofit and cacheHelper fields used throughout are not declared here, so they are inherited
 * from BasePresenter; every method reaches the view through getView().
 */
public class DashboardActivityPresenter extends BasePresenter<DashboardActivityContract.View>
        implements DashboardActivityContract.Presenter {


    @Override
    public void handleFacebookClick() {
        // The presenter does not start the Facebook SDK itself; the view runs that login and later
        // passes the Graph JSON and AccessToken back into facebookDatas.
        getView().facebookSignIn();
    }

    /**
     * Reads the profile names and email from the Graph response and builds a LoginInfo with the
     * first flag set to true. A missing first_name or last_name throws JSONException and ends in
     * the outer catch, and nothing is sent to the server.
     */
    @Override
    public void facebookDatas(JSONObject jsonObject, AccessToken accessToken) throws IOException, NoSuchAlgorithmException {


        try {
            String firstName = jsonObject.getString("first_name");
            String lastName = jsonObject.getString("last_name");
            String imageURL = "https://graph.facebook.com/" + accessToken.getUserId() + "/picture?type=large";

            String email;
            // The email lookup has its own try so that only a missing email clears the cached
            // token and signs out of Facebook, because the login request cannot be built without
            // it. A missing name instead reaches the outer catch, which leaves the SDK session
            // open.
            try
            {
                email = jsonObject.getString("email");
            }
            catch (Exception e)
            {
                cacheHelper.removeObject(Constants.FACEBOOK_TOKEN);
                facebookSignOut();
                getView().openInfoDialog(MyApplication.getInstance().getResources().getString(R.string.couldnt_find_fb_account_warning),MyApplication.getInstance().getResources().getString(R.string.error));
                return;
            }

            String token = accessToken.getToken();

            // The token is cached before the request; loginWithFacebookToken removes
            // FACEBOOK_TOKEN again when the server refuses, except when it returns a username
            // error.
            cacheHelper.putObject(Constants.FACEBOOK_TOKEN, token);
            loginWithFacebookToken(new FacebookLoginRequest(email,token), new LoginInfo(true,firstName,lastName,email));


        } catch (JSONException e) {
            // This error dialog passes the resource strings in the opposite order from the other
            // openInfoDialog calls here: the error string first, then the exception message.
            getView().openInfoDialog(MyApplication.getInstance().getResources().getString(R.string.error),e.getMessage());
        }

    }

    /**
     * Fetches testimonials with the request on the io scheduler and the callbacks on the main
     * thread, so every view call below runs on the UI thread. Progress is shown on subscribe and
     * hidden in both onNext and onError, so each outcome ends the spinner.
     */
    @Override
    public void testimonialsRequest() {

        RestService restService = retrofit.create(RestService.class);

        restService.getTestimonials()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<TestimonialsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(TestimonialsResponse value) {
                        getView().hideProgress();
                        // The HTTP call succeeded, but the meta flag can still report a failure
                        // from the server; in that case a generic error dialog is shown in place
                        // of the list.
                        if (value.getMeta().getSuccess()) {
                            getView().setTestimonialsAdapter(value.getTestimonials());
                        }
                        else
                        {
                            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.error_occured),MyApplication.getInstance().getString(R.string.error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgress();

                        // For an HTTP error, the error body is parsed with the same retrofit
                        // instance, and the first username error is preferred over the general
                        // message. If parsing or any getter in the chain throws, the exception's
                        // own message is shown. Non-HTTP failures, such as an IOException, also
                        // show the exception message.
                        if (e instanceof HttpException){

                            ErrorHandler.RetrofitError error = null;
                            try {
                                error = ErrorHandler.getError(retrofit, ((HttpException)e).response().errorBody());

                                if (error.getMeta().getError().getFirstUsernameError()!=null){
                                    if (error.getMeta().getError().getFirstUsernameError() != null){
                                        getView().onError(error.getMeta().getError().getFirstUsernameError());
                                    }else {
                                        getView().onError(error.getMeta().getError().getMessage());
                                    }
                                }else {
                                    getView().onError(error.getMeta().getError().getMessage());
                                }
                            } catch (Exception exc) {
                                getView().onError(e.getMessage());
                            }

                        }else {
                            getView().onError(e.getMessage());
                        }
                    }

                    // Nothing is done here, because progress was already hidden in onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void googleSignIn(GoogleApiClient googleApiClient) {
        // The sign-in intent is built from the caller's GoogleApiClient; the view starts it with
        // GOOGLE_REC_CODE so the activity can match the returned result.
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        getView().googleSignInStartActivity(signInIntent,Constants.GOOGLE_REC_CODE);
    }

    /**
     * The second argument of isLoginSuccess is true on every Google path and false on the Facebook
     * path. A failed Google result ends here with (false, true) and makes no server call.
     */
    @Override
    public void handleGoogleLoginResult(GoogleSignInResult result) {

        if (result.isSuccess()){

            GoogleSignInAccount googleSignInAccount = result.getSignInAccount();
            String email = googleSignInAccount.getEmail();
            String token = googleSignInAccount.getIdToken();

            // The Google id token is cached before the request; logInWithGoogleToken removes it on
            // every failure except a username error.
            cacheHelper.putObject(Constants.GOOGLE_TOKEN, token);
            logInWithGoogleToken(new GoogleLoginRequest(email,token), new LoginInfo(true,googleSignInAccount.getGivenName(),googleSignInAccount.getFamilyName(),googleSignInAccount.getEmail()));

        }else {
            getView().isLoginSuccess(false,true);
        }

    }

    /**
     * Signs out through a client built with the same client-id resource and email scope. The
     * completion listener is empty, so callers continue without waiting for the sign-out to
     * finish.
     */
    @Override
    public void googleSingOut() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(MyApplication.getInstance().getString(R.string.halit_web_client_id))
                .requestEmail()
                .build();


        GoogleSignIn.getClient(MyApplication.getInstance(), gso).signOut()
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {

                    }
                });
    }

    @Override
    public void facebookSignOut() {
        LoginManager.getInstance().logOut();
    }

    /**
     * Exchanges the Google token for a session. On success it stores the server TOKEN, the whole
     * RegisterResponse under USER, and IS_PREMIUM, then calls isLoginSuccess(true, true). If the
     * server reports failure, GOOGLE_TOKEN is removed and a generic dialog is shown.
     */
    @Override
    public void logInWithGoogleToken(GoogleLoginRequest googleLoginRequest, LoginInfo loginInfo) {
        RestService restService = retrofit.create(RestService.class);

        restService.googleLoginRequest(googleLoginRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<RegisterResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(RegisterResponse value) {
                        getView().hideProgress();
                        if (value.getMeta().getSuccess()) {

                            cacheHelper.putObject(Constants.TOKEN,value.getToken());
                            cacheHelper.putObject(Constants.USER,value);

                            // Only the exact string "premium" gives IS_PREMIUM = true. "free" and
                            // any other value, for example "trial", store false.
                            if (value.getUser().getUserType().equals("free")){
                                cacheHelper.putObject(Constants.IS_PREMIUM,false);
                            }  else if (value.getUser().getUserType().equals("premium")){
                                cacheHelper.putObject(Constants.IS_PREMIUM,true);
                            }
                            else {
                                cacheHelper.putObject(Constants.IS_PREMIUM,false);
                            }

                            getView().isLoginSuccess(true,true);
                        }
                        else
                        {
                            cacheHelper.removeObject(Constants.GOOGLE_TOKEN);
                            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.error_occured),MyApplication.getInstance().getString(R.string.error));
                        }
                    }

                    // Every error first signs out of both providers and removes the cached
                    // Facebook token, whatever the error type. A username error in the body shows
                    // that error and opens registration with loginInfo while keeping GOOGLE_TOKEN;
                    // every other branch removes GOOGLE_TOKEN as well.
                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgress();
                        facebookSignOut();
                        googleSingOut();
                        cacheHelper.removeObject(Constants.FACEBOOK_TOKEN);
                        if (e instanceof HttpException){

                            ErrorHandler.RetrofitError error = null;
                            try {
                                error = ErrorHandler.getError(retrofit, ((HttpException)e).response().errorBody());

                                if (error.getMeta().getError().getFirstUsernameError()!=null){
                                    getView().onError(error.getMeta().getError().getFirstUsernameError());
                                    getView().openRegisterActivityWithData(loginInfo);
                                }else {
                                    cacheHelper.removeObject(Constants.GOOGLE_TOKEN);
                                    getView().onError(error.getMeta().getError().getMessage());
                                }
                            } catch (Exception exc) {
                                cacheHelper.removeObject(Constants.GOOGLE_TOKEN);
                                getView().onError(e.getMessage());
                            }

                        }else {
                            cacheHelper.removeObject(Constants.GOOGLE_TOKEN);
                            getView().onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Mirrors logInWithGoogleToken for Facebook: success calls isLoginSuccess(true, false), and
     * server-reported failures remove FACEBOOK_TOKEN instead of GOOGLE_TOKEN.
     */
    @Override
    public void loginWithFacebookToken(FacebookLoginRequest request, LoginInfo loginInfo) {

        RestService restService = retrofit.create(RestService.class);

        restService.facebookLoginRequest(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<RegisterResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(RegisterResponse value) {
                        getView().hideProgress();
                        if (value.getMeta().getSuccess()) {
                            cacheHelper.putObject(Constants.TOKEN,value.getToken());
                            cacheHelper.putObject(Constants.USER,value);

                            // The user type maps to IS_PREMIUM the same way as on the Google path:
                            // only "premium" gives true.
                            if (value.getUser().getUserType().equals("free")){
                                cacheHelper.putObject(Constants.IS_PREMIUM,false);
                            }  else if (value.getUser().getUserType().equals("premium")){
                                cacheHelper.putObject(Constants.IS_PREMIUM,true);
                            }
                            else {
                                cacheHelper.putObject(Constants.IS_PREMIUM,false);
                            }

                            getView().isLoginSuccess(true,false);
                        }
                        else
                        {
                            cacheHelper.removeObject(Constants.FACEBOOK_TOKEN);
                            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.error_occured),MyApplication.getInstance().getString(R.string.error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgress();
                        // Both providers are signed out and the Google token is removed even
                        // though only Facebook was used. FACEBOOK_TOKEN is kept only when a
                        // username error sends the user to registration.
                        facebookSignOut();
                        googleSingOut();
                        cacheHelper.removeObject(Constants.GOOGLE_TOKEN);
                        if (e instanceof HttpException){

                            ErrorHandler.RetrofitError error = null;
                            try {
                                error = ErrorHandler.getError(retrofit, ((HttpException)e).response().errorBody());

                                if (error.getMeta().getError().getFirstUsernameError()!=null){
                                    getView().onError(error.getMeta().getError().getFirstUsernameError());
                                    getView().openRegisterActivityWithData(loginInfo);
                                }else {
                                    cacheHelper.removeObject(Constants.FACEBOOK_TOKEN);
                                    getView().onError(error.getMeta().getError().getMessage());
                                }
                            } catch (Exception exc) {
                                cacheHelper.removeObject(Constants.FACEBOOK_TOKEN);
                                getView().onError(e.getMessage());
                            }

                        }else {
                            cacheHelper.removeObject(Constants.FACEBOOK_TOKEN);
                            getView().onError(e.getMessage());
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
