/*
 * Validates the entered referral code and sends it with the cached user's id through a Retrofit
 * RestService. The response is observed on the main thread so the view can be updated directly. A
 * successful response replaces the cached user and premium flag. A failed one is reduced to one
 * error string for the view.
 */
package com.talbetor.babyacademy.android.referralCode;

import android.widget.EditText;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.base.BasePresenter;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.base.MyApplication;
import com.talbetor.babyacademy.android.base.RestService;
import com.talbetor.babyacademy.android.models.ErrorHandler;
import com.talbetor.babyacademy.android.models.reponses.RegisterResponse;
import com.talbetor.babyacademy.android.models.requests.ReferalCodeRequest;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class ReferralCodeActivityPresenter extends BasePresenter<ReferralCodeActivityContract.View>
        implements ReferralCodeActivityContract.Presenter {

    @Override
    public void handleReferalCodeClick(EditText refCodeEditText) {

        // An empty field shows the enter-code dialog instead. Text is not trimmed, so an input of
        // "  " passes this check and is sent as is.
        if (refCodeEditText.getText() != null && !refCodeEditText.getText().toString().equals("")) {
            // The user id comes from the RegisterResponse cached under Constants.USER, so a user
            // must already be cached when save is pressed.
            useReferalCodeRequest(new ReferalCodeRequest(cacheHelper
                    .getObject(Constants.USER, RegisterResponse.class)
                    .getUser().getId(), refCodeEditText.getText().toString()));
        } else {
            getView().openInfoDialog(MyApplication.getInstance().getResources().getString(R.string.enter_referal_code_alert),
                    MyApplication.getInstance().getResources().getString(R.string.ref_code));
        }


    }

    @Override
    public void useReferalCodeRequest(ReferalCodeRequest referalCodeRequest) {
        // The retrofit and cacheHelper fields come from BasePresenter.
        RestService restService = retrofit.create(RestService.class);
        // The call runs on the io scheduler and results arrive on the main thread, so every
        // getView() call in the observer runs on the UI thread.
        restService.useReferalCode(referalCodeRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<RegisterResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Progress appears as soon as the subscription starts. It is hidden in
                        // both onNext and onError.
                        getView().showProgress();

                    }

                    @Override
                    public void onNext(RegisterResponse registerResponse) {
                        getView().hideProgress();
                        // When meta reports failure, only the progress is hidden: no dialog is
                        // shown and the cache is left unchanged.
                        if (registerResponse.getMeta().getSuccess()) {
                            getView().openInfoDialog(MyApplication.getInstance().getResources().getString(R.string.referal_code_accept),
                                    MyApplication.getInstance().getResources().getString(R.string.ref_code));
                            // The response replaces the cached user, so later reads of
                            // Constants.USER see the updated record, and the premium flag follows
                            // its user type.
                            cacheHelper.putObject(Constants.USER, registerResponse);
                            // "premium".equals tolerates a null user type. For example, "premium"
                            // stores true, while "free" or null stores false.
                            cacheHelper.putObject(Constants.IS_PREMIUM, "premium".equals(registerResponse.getUser().getUserType()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgress();
                        // HTTP errors are parsed from the error body, and the first error code is
                        // preferred over the message. If parsing throws, for example on a missing
                        // nested object or an empty code list, that exception's message is shown.
                        // Non-HTTP failures such as network errors show their own message.
                        if (e instanceof HttpException) {

                            try {
                                ErrorHandler.RetrofitError apiError = ErrorHandler.getError(
                                        retrofit, ((HttpException) e).response().errorBody());

                                if (apiError.getMeta().getError().getErrors().getCode().get(0) != null) {
                                    getView().onError(apiError.getMeta().getError().getErrors().getCode().get(0));
                                } else {
                                    getView().onError(apiError.getMeta().getError().getMessage());
                                }

                            } catch (Exception ex) {
                                getView().onError(ex.getMessage());
                            }
                        } else {
                            getView().onError(e.getMessage());
                        }

                    }

                    // This Observer keeps no Disposable, and onComplete does nothing; the response
                    // is handled in onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
