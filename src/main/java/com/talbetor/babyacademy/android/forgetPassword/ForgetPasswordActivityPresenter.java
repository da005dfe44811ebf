/*
 * Checks the email field and posts a forgot-password request through Retrofit, reporting back
 * through the attached view. checkEmailET either shows a warning dialog or builds a
 * ForgotPasswordRequest from the trimmed text and passes it to sendPasswordRequest. The request
 * runs on the IO scheduler, and its results come back on the main thread so the view callbacks can
 * touch widgets. Progress is shown when the subscription starts and hidden on either a response or
 * an error. A response whose meta success flag is false shows a generic error dialog instead of
 * the success callback.
 */
package com.talbetor.babyacademy.android.forgetPassword;

import android.widget.EditText;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.base.BasePresenter;
import com.talbetor.babyacademy.android.base.MyApplication;
import com.talbetor.babyacademy.android.base.RestService;
import com.talbetor.babyacademy.android.models.reponses.CompletedQuestionResponse;
import com.talbetor.babyacademy.android.models.requests.ForgotPasswordRequest;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ForgetPasswordActivityPresenter extends BasePresenter<ForgetPasswordActivityContract.View> implements ForgetPasswordActivityContract.Presenter{

    @Override
    public void checkEmailET(EditText emailET) {
        // Trimming makes whitespace-only input count as empty. An empty field shows the info
        // dialog and is never sent.
        if (emailET.getText().toString().trim().equals("")){
            getView().openInfoDialog(MyApplication.getInstance().getResources().getString(R.string.empty_email_warning), MyApplication.getInstance().getResources().getString(R.string.forgot_password_text));
        }else {
            sendPasswordRequest(new ForgotPasswordRequest(emailET.getText().toString().trim()));
        }
    }

    private void sendPasswordRequest(ForgotPasswordRequest forgotPasswordRequest) {
        // A fresh service proxy is created from the shared retrofit instance on each request.
        RestService restService = retrofit.create(RestService.class);
        // subscribeOn moves the network call off the main thread; observeOn brings onNext and
        // onError back to it, where the view methods must run.
        restService.forgotPassword(forgotPasswordRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<CompletedQuestionResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The spinner appears as soon as the subscription starts, before any reply
                        // can arrive.
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(CompletedQuestionResponse response) {
                        getView().hideProgress();
                        // A reply can arrive with an HTTP success status but a false meta flag;
                        // that case shows the generic error dialog and is not treated as sent.
                        if (response.getMeta().getSuccess()) {
                            getView().onSendPasswordSuccess();
                        } else {
                            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.error_occured),
                                    MyApplication.getInstance().getString(R.string.error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgress();
                        // Transport and HTTP failures are passed to showError from BasePresenter
                        // after the spinner is hidden.
                        showError(e);
                    }

                    // Nothing is left to do here, since onNext and onError already hide the
                    // progress and inform the user.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
