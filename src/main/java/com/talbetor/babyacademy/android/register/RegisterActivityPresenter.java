/*
 * Drives the registration screen: it gathers profile data from Facebook or Google sign-in,
 * validates the typed form, and posts a RegisterRequest through Retrofit with RxJava, running the
 * call on an IO thread and delivering results on the main thread. Social sign-in stores the
 * provider token in cacheHelper first, and checkRegisterInfo later reads those cached tokens, so a
 * social sign-in has to happen before a non-email registration for a token to be sent. On success
 * the response, auth token and premium flag are cached and the view opens the baby profile. On
 * failure the cached social tokens are cleared and the error is shown. It also fetches the user
 * agreement and shows it in a dialog.
 */
package com.talbetor.babyacademy.android.register;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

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
import com.google.firebase.iid.FirebaseInstanceId;
import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.base.BasePresenter;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.base.MyApplication;
import com.talbetor.babyacademy.android.base.RestService;
import com.talbetor.babyacademy.android.models.ErrorHandler;
import com.talbetor.babyacademy.android.models.RatedGames;
import com.talbetor.babyacademy.android.models.reponses.ListResponse;
import com.talbetor.babyacademy.android.models.reponses.RegisterResponse;
import com.talbetor.babyacademy.android.models.requests.RegisterRequest;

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
 * The view is reached through getView(), and retrofit and cacheHelper are inherited from
 * BasePresenter; every result goes back to the view as a dialog, a success callback or onError.
 */
public class RegisterActivityPresenter extends BasePresenter<RegisterActivityContract.View> implements RegisterActivityContract.Presenter {
    @Override
    public void handleFacebookClick() {
        // The presenter does no work here; the view starts the Facebook login itself.
        getView().facebookSignIn();
    }

    @Override
    public void facebookDatas(JSONObject object, AccessToken accessToken) throws IOException, NoSuchAlgorithmException {
        String name;
        String surname;
        String email = "";
        String photoUrl;
        try {
            name = object.getString("first_name");//json obje formatında geçiyor
            surname = object.getString("last_name");
            photoUrl = "https://graph.facebook.com/" + accessToken.getUserId() + "/picture?type=large";

            // Cached before the email check so that checkRegisterInfo can pick it up, which is why
            // the email failure path below has to undo it.
            cacheHelper.putObject(Constants.FACEBOOK_TOKEN, accessToken.getToken());

            try {
                email = object.getString("email");//json obje formatında geçiyor
            } catch (Exception e) {
                // Dropping the token and the Facebook session keeps a later social registration
                // from sending a token for an account that gave no email.
                cacheHelper.removeObject(Constants.FACEBOOK_TOKEN);
                facebookSignOut();
                getView().openInfoDialog(MyApplication.getInstance().getResources().getString(R.string.couldnt_find_fb_account_warning),
                        MyApplication.getInstance().getResources().getString(R.string.error));
                return;
            }

            getView().isLoginSuccess(true, name, surname, email);

        } catch (JSONException e) {
            getView().openInfoDialog(MyApplication.getInstance().getResources().getString(R.string.error), e.getMessage());
        }
    }

    @Override
    public void checkRegisterInfo(String emailText, String nameText, String surnameText, String referralCodeText, String passwordText, String passwordAgainText, String role, boolean isUserAgreementAccepted, boolean isEmailFragment) {
        String email;
        String password;
        String name;
        String surname;
        String referralCode = referralCodeText;
        String googleToken;

        String facebookToken = cacheHelper.getObject(Constants.FACEBOOK_TOKEN, String.class);
        googleToken = cacheHelper.getObject(Constants.GOOGLE_TOKEN, String.class);

        // Only one social provider token is sent with the request
        if (facebookToken != null) {
            googleToken = null;
        } else if (googleToken != null) {
            facebookToken = null;
        }

        if (isEmailFragment) {
            if (TextUtils.isEmpty(emailText)) {
                getView().openInfoDialog(MyApplication.getInstance().getResources().getString(R.string.empty_email_warning),
                        MyApplication.getInstance().getResources().getString(R.string.fill_all_text_warning));
                return;
            } else if (!getView().isValidEmail(emailText)) {
                getView().openInfoDialog(MyApplication.getInstance().getResources().getString(R.string.email_format_warning),
                        MyApplication.getInstance().getResources().getString(R.string.fill_all_text_warning));
                return;
            } else if (TextUtils.isEmpty(nameText)) {
                getView().openInfoDialog(MyApplication.getInstance().getResources().getString(R.string.empty_name_warning),
                        MyApplication.getInstance().getResources().getString(R.string.fill_all_text_warning));
                return;
            } else if (TextUtils.isEmpty(surnameText)) {
                getView().openInfoDialog(MyApplication.getInstance().getResources().getString(R.string.empty_surname_warning),
                        MyApplication.getInstance().getResources().getString(R.string.fill_all_text_warning));
                return;
            } else if (TextUtils.isEmpty(passwordText)) {
                getView().openInfoDialog(MyApplication.getInstance().getResources().getString(R.string.empty_password_warning),
                        MyApplication.getInstance().getResources().getString(R.string.fill_all_text_warning));
                return;
            } else if (TextUtils.isEmpty(passwordAgainText)) {
                getView().openInfoDialog(MyApplication.getInstance().getResources().getString(R.string.empty_password_again_warning),
                        MyApplication.getInstance().getResources().getString(R.string.fill_all_text_warning));
                return;
            } else if (!passwordText.equals(passwordAgainText)) {
                getView().openInfoDialog(MyApplication.getInstance().getResources().getString(R.string.password_match_warning),
                        MyApplication.getInstance().getResources().getString(R.string.fill_all_text_warning));
                return;
            } else if (role == null) {
                getView().openInfoDialog(MyApplication.getInstance().getResources().getString(R.string.empty_role_warning),
                        MyApplication.getInstance().getResources().getString(R.string.fill_all_text_warning));
                return;
            } else if (!isUserAgreementAccepted) {
                getView().openInfoDialog(MyApplication.getInstance().getResources().getString(R.string.user_agreement_warning),
                        MyApplication.getInstance().getResources().getString(R.string.fill_all_text_warning));
                return;
            } else {
                email = emailText;
                name = nameText;
                surname = surnameText;
                password = passwordText;
                // Null becomes an empty string; the success path in registerRequest compares the
                // referral code with an empty string to set the premium flag.
                if (referralCodeText == null || referralCodeText.equals("")) {
                    referralCode = "";
                }
            }

            // Email sign-up sends null for both social tokens even when one is cached, fixed
            // literal values for the other fields, and the Firebase instance token.
            registerRequest(new RegisterRequest(name, surname, email, password, true, role, "free", "samsun", "canik", 0,
                    FirebaseInstanceId.getInstance().getToken(), null, null, referralCode));
        } else {

            if (role == null) {
                getView().openInfoDialog(MyApplication.getInstance().getResources().getString(R.string.empty_role_warning),
                        MyApplication.getInstance().getResources().getString(R.string.fill_all_text_warning));
                return;
            } else if (!isUserAgreementAccepted) {
                getView().openInfoDialog(MyApplication.getInstance().getResources().getString(R.string.user_agreement_warning),
                        MyApplication.getInstance().getResources().getString(R.string.fill_all_text_warning));
                return;
            } else {
                if (referralCodeText == null || referralCodeText.equals("")) {
                    referralCode = "";
                }
            }

            // Social sign-up passes the names and email exactly as given without checking them,
            // uses empty strings where email sign-up uses fixed text, and sends whichever provider
            // token survived the precedence check above.
            registerRequest(new RegisterRequest(nameText, surnameText, emailText, "", true, role, "free", "", "", 0,
                    FirebaseInstanceId.getInstance().getToken(), facebookToken, googleToken, referralCode));
        }
    }

    @Override
    public void registerRequest(final RegisterRequest registerRequest) {

        // Each call creates a new RestService proxy. onSubscribe shows progress, and onNext or
        // onError hides it.
        retrofit.create(RestService.class)
                .registerRequest(registerRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<RegisterResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(RegisterResponse registerResponse) {
                        getView().hideProgress();
                        // A false meta success is an application-level failure that arrives as a
                        // normal response, not through onError.
                        if (registerResponse.getMeta().getSuccess()) {
                            // Caches the registered flag, the auth token and the whole response as
                            // the user, then stores a new RatedGames as the rated game list.
                            cacheHelper.putObject(Constants.USER_REGISTERED, true);
                            cacheHelper.putObject(Constants.TOKEN, registerResponse.getToken());
                            cacheHelper.putObject(Constants.USER, registerResponse);

                            cacheHelper.putObject(Constants.RATED_GAME_LIST, new RatedGames());
                            getView().sendFirebaseLoginEvent();

                            // Any non-empty referral code marks the user premium: "" gives false
                            // and "ABC" gives true. This relies on checkRegisterInfo having
                            // replaced a null code with "".
                            if (registerRequest.getReferalCode().equals("")) {
                                cacheHelper.putObject(Constants.IS_PREMIUM, false);
                            } else {
                                cacheHelper.putObject(Constants.IS_PREMIUM, true);
                            }

                            getView().openBabyProfile();

                        } else {
                            // The cached social tokens are dropped so the next attempt does not
                            // reuse them; unlike onError, the provider sessions stay signed in.
                            cacheHelper.removeObject(Constants.FACEBOOK_TOKEN);
                            cacheHelper.removeObject(Constants.GOOGLE_TOKEN);
                            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.error_occured),
                                    MyApplication.getInstance().getString(R.string.error));
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // A transport or HTTP failure signs out of both providers and clears their
                        // tokens before reporting, so the user has to sign in again.
                        getView().hideProgress();
                        googleSingOut();
                        facebookSignOut();
                        cacheHelper.removeObject(Constants.FACEBOOK_TOKEN);
                        cacheHelper.removeObject(Constants.GOOGLE_TOKEN);
                        if (error instanceof HttpException) {
                            try {

                                // Parses the error body into a RetrofitError. Any exception during
                                // parsing or in the chained getters, such as a null meta, error or
                                // errors object, falls to the catch, which shows the raw throwable
                                // message.
                                ErrorHandler.RetrofitError errorResponse = ErrorHandler.getError(retrofit, ((HttpException) error).response().errorBody());

                                // Priority is the first email error, then the first code error,
                                // then the general message.
                                if (errorResponse.getMeta().getError().getErrors().getEmail() != null && errorResponse.getMeta().getError().getErrors().getEmail().size() != 0) {
                                    getView().onError(errorResponse.getMeta().getError().getErrors().getEmail().get(0));
                                } else if (errorResponse.getMeta().getError().getErrors().getCode() != null && errorResponse.getMeta().getError().getErrors().getCode().size() != 0) {
                                    getView().onError(errorResponse.getMeta().getError().getErrors().getCode().get(0));
                                } else {
                                    getView().onError(errorResponse.getMeta().getError().getMessage());
                                }
                            } catch (Exception parseError) {
                                getView().onError(error.getMessage());
                            }
                        } else {
                            getView().onError(error.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void googleSignIn(GoogleApiClient googleApiClient) {
        // The view starts this Intent with GOOGLE_REC_CODE as the request code, so the activity
        // result can be matched to the Google flow.
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        getView().googleSignInStartActivity(signInIntent,Constants.GOOGLE_REC_CODE);
    }


    @Override
    public void handleGoogleLoginResult(GoogleSignInResult googleSignInResult) {
        String email;
        String photoUrl;
        String name;
        String surname;

        GoogleSignInAccount acct = googleSignInResult.getSignInAccount();

        if (googleSignInResult.isSuccess()) {
            email = acct.getEmail();
            // String.valueOf turns a null photo Uri into the text "null".
            photoUrl = String.valueOf(acct.getPhotoUrl());
            cacheHelper.putObject(Constants.GOOGLE_TOKEN, acct.getIdToken());

            name = acct.getGivenName() == null ? "" : acct.getGivenName().trim();
            surname = acct.getFamilyName();

            getView().isLoginSuccess(true, name, surname, email);

        } else {
            getView().isLoginSuccess(false, "", "", "");
        }

    }

    @Override
    public void googleSingOut() {
        // Builds a client that requests an ID token and email, then signs out. The completion
        // listener ignores the result, so callers do not wait for sign-out to finish.
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(MyApplication.getInstance().getString(R.string.halit_web_client_id))
                .requestEmail()
                .build();

        GoogleSignIn.getClient(MyApplication.getInstance(), googleSignInOptions)
                .signOut()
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

    @Override
    public void getUserAgreement() {
        retrofit.create(RestService.class)
                .listRequest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<ListResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(ListResponse listResponse) {
                        getView().hideProgress();
                        if (listResponse.getMeta().getSuccess()) {
                            String data = listResponse.getInfos().get(0).getDefaultEulaHTML();

                            // Html.fromHtml parses the markup, and toString keeps only the text,
                            // dropping links and styling.
                            Spanned html = Html.fromHtml(data);
                            getView().openInfoDialog(html.toString(), MyApplication.getInstance().getResources().getString(R.string.app_name));
                        } else {
                            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.error_occured),
                                    MyApplication.getInstance().getString(R.string.error));
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        getView().hideProgress();
                        if (error instanceof HttpException) {
                            try {

                                ErrorHandler.RetrofitError errorResponse = ErrorHandler.getError(retrofit, ((HttpException) error).response().errorBody());

                                // Unlike registration, this path shows the first username error
                                // before falling back to the general message.
                                if (errorResponse.getMeta().getError().getFirstUsernameError() != null) {
                                    getView().onError(errorResponse.getMeta().getError().getFirstUsernameError());
                                } else {
                                    getView().onError(errorResponse.getMeta().getError().getMessage());
                                }
                            } catch (Exception parseError) {
                                getView().onError(error.getMessage());
                            }
                        } else {
                            getView().onError(error.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
