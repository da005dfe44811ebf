/*
 * Fetches the user agreement through the REST service and pushes it to the attached view. The
 * request runs on an IO thread and its callbacks run on the Android main thread, so the view is
 * updated on the UI thread. Progress is shown on subscribe and hidden on the first result or on
 * error. A successful response is converted from HTML to plain text, a false success flag opens an
 * info dialog, and transport or HTTP failures go to the view's onError.
 */
package com.talbetor.babyacademy.android.userAgreement;

import android.text.Html;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.base.BasePresenter;
import com.talbetor.babyacademy.android.base.MyApplication;
import com.talbetor.babyacademy.android.base.RestService;
import com.talbetor.babyacademy.android.models.ErrorHandler;
import com.talbetor.babyacademy.android.models.reponses.ListResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class UserAgreementActivityPresenter extends BasePresenter<UserAgreementActivityContract.View> implements UserAgreementActivityContract.Presenter {
    @Override
    public void getUserAgreement() {

        // Uses the retrofit instance inherited from the base presenter, and each call starts a new
        // request.
        retrofit.create(RestService.class).listRequest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<ListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        getView().showProgress();
                    }

                    @Override
                    public void onNext(ListResponse listResponse) {
                        getView().hideProgress();
                        if (listResponse.getMeta().getSuccess()) {
                            // Only the first info entry's default EULA HTML is used, and
                            // Html.fromHtml drops the markup, so "<b>Terms</b>" becomes "Terms".
                            String agreement = Html.fromHtml(listResponse.getInfos().get(0).getDefaultEulaHTML()).toString();
                            getView().setAgreementText(agreement);
                        }else {
                            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.error_occured),MyApplication.getInstance().getString(R.string.error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgress();
                        if (e instanceof HttpException) {
                            try {
                                // Parses the HTTP error body into the app's error model, and any
                                // exception while parsing or reading it falls back to the
                                // exception's own message in the catch below.
                                ErrorHandler.RetrofitError error=ErrorHandler.getError(retrofit,((HttpException) e).response().errorBody());
                                // A username-specific error message takes precedence over the
                                // general message.
                                if(error.getMeta().getError().getFirstUsernameError()!=null){
                                    getView().onError(error.getMeta().getError().getFirstUsernameError());
                                }else
                                    getView().onError(error.getMeta().getError().getMessage());

                            } catch (Exception exception) {
                                getView().onError(e.getMessage());

                            }
                        }else
                            getView().onError(e.getMessage());

                    }

                    // Nothing to do here, because progress was already hidden in onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
