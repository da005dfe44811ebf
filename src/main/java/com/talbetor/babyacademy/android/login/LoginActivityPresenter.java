/*
 * Validates the email and password fields and, if they pass, sends a login request through
 * Retrofit and RxJava, reporting back to the attached view. Empty fields or a malformed email end
 * in an info dialog and no request is sent. A successful reply is stored in the cache helper
 * before onLoginSuccess is called, because that method reads the user back. Failures reach the
 * view's onError with the most specific message that can be found.
 */
package com.talbetor.babyacademy.android.login;

import android.widget.EditText;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.base.BasePresenter;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.base.MyApplication;
import com.talbetor.babyacademy.android.base.RestService;
import com.talbetor.babyacademy.android.models.ErrorHandler;
import com.talbetor.babyacademy.android.models.RatedGames;
import com.talbetor.babyacademy.android.models.reponses.RegisterResponse;
import com.talbetor.babyacademy.android.models.requests.MailLoginRequest;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class LoginActivityPresenter extends BasePresenter<LoginActivityContract.View> implements LoginActivityContract.Presenter {
    @Override
    public void onMailLoginRequest(EditText mailLoginEmailEditText, EditText mailLoginPasswordEditText, MailLoginRequest mailLoginRequest) {
        // Both fields are trimmed before the emptiness test, so input made only of spaces counts
        // as empty and goes to the dialog at the end.
        if (!mailLoginEmailEditText.getText().toString().trim().equals("") && !mailLoginPasswordEditText.getText().toString().trim().equals("")) {
            // The email format check belongs to the view; a failure shows a warning dialog and
            // sends nothing.
            if (!getView().isValidEmail(mailLoginEmailEditText.getText().toString().trim())) {
                getView().openInfoDialog(MyApplication.getInstance().getResources().getString(R.string.email_format_warning), MyApplication.getInstance().getResources().getString(R.string.error));
            } else {
                // The email is sent trimmed, as it was checked; the password is sent as typed.
                MailLoginRequest request = new MailLoginRequest(mailLoginEmailEditText.getText().toString().trim(), mailLoginPasswordEditText.getText().toString());
                // retrofit is not declared here and comes from the base class; a new RestService
                // proxy is made for each login attempt.
                RestService restService = retrofit.create(RestService.class);
                // subscribeOn moves the request onto an io thread, and observeOn brings onNext and
                // onError back to the main thread, where views may be touched.
                restService.loginRequest(request).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .unsubscribeOn(Schedulers.io())
                        .subscribe(new Observer<RegisterResponse>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Called when subscribe() runs, so the progress indicator shows
                                // before any reply; each result path below hides it again.
                                getView().showProgress();
                            }

                            @Override
                            public void onNext(RegisterResponse registerResponse) {
                                getView().hideProgress();
                                // A reply can arrive without an HTTP error yet report failure in
                                // its meta flag; that case shows a generic error dialog and caches
                                // nothing.
                                if (registerResponse.getMeta().getSuccess()) {
                                    // Token, user and a reset, empty RatedGames list are cached
                                    // before onLoginSuccess, which reads the USER entry back.
                                    cacheHelper.putObject(Constants.TOKEN, registerResponse.getToken());
                                    cacheHelper.putObject(Constants.USER, registerResponse);
                                    cacheHelper.putObject(Constants.RATED_GAME_LIST, new RatedGames());
                                    // Only the user type "premium" sets the flag to true; "free"
                                    // and any other value store false, so "trial" gives false.
                                    if (registerResponse.getUser().getUserType().equals("free")) {
                                        cacheHelper.putObject(Constants.IS_PREMIUM, false);
                                    } else if (registerResponse.getUser().getUserType().equals("premium")) {
                                        cacheHelper.putObject(Constants.IS_PREMIUM, true);
                                    } else {
                                        cacheHelper.putObject(Constants.IS_PREMIUM, false);
                                    }
                                    getView().onLoginSuccess();
                                } else {
                                    getView().openInfoDialog(MyApplication.getInstance().getResources().getString(R.string.error_occured), MyApplication.getInstance().getResources().getString(R.string.error));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                getView().hideProgress();
                                // Only an HTTP error carries a response body to parse; any other
                                // failure, such as a lost connection, shows the exception's own
                                // message.
                                if (e instanceof HttpException) {
                                    try {
                                        // The error body is parsed into the server's error
                                        // structure, and a username error is shown in preference
                                        // to the general message.
                                        ErrorHandler.RetrofitError errorMessage = ErrorHandler.getError(retrofit, ((HttpException) e).response().errorBody());
                                        if (errorMessage.getMeta().getError().getFirstUsernameError() != null) {
                                            getView().onError(errorMessage.getMeta().getError().getFirstUsernameError());
                                        } else {
                                            getView().onError(errorMessage.getMeta().getError().getMessage());
                                        }

                                    } catch (Exception e1) {
                                        // If the body cannot be parsed or part of it is missing,
                                        // the HTTP exception's message is shown instead.
                                        getView().onError(e.getMessage());
                                    }
                                } else {
                                    getView().onError(e.getMessage());
                                }
                            }

                            // Nothing to do here; all handling happens in onNext and onError.
                            @Override
                            public void onComplete() {

                            }
                        });
            }
        } else {
            // Reached when either field is empty after trimming.
            getView().openInfoDialog(MyApplication.getInstance().getResources().getString(R.string.please_fill_all_text), MyApplication.getInstance().getResources().getString(R.string.login_text));
        }
    }
}
