/*
 * Loads every expert question from the REST service and hands the result to the attached view. The
 * request runs on the IO scheduler and its callbacks run on the Android main thread, so the view
 * methods are called on the UI thread. The view gets showProgress on subscribe. It then gets
 * hideProgress before the list, an info dialog or an error message. retrofit and getView come from
 * the base presenter, so attachView must have run first.
 */
package com.talbetor.babyacademy.android.expertOpinion.allFragment;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.base.BasePresenter;
import com.talbetor.babyacademy.android.base.MyApplication;
import com.talbetor.babyacademy.android.base.RestService;
import com.talbetor.babyacademy.android.models.ErrorHandler;
import com.talbetor.babyacademy.android.models.reponses.AllExpertOpinionResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class ExpertOpinionAllFragmentPresenter extends BasePresenter<ExpertOpinionAllFragmentContract.View> implements ExpertOpinionAllFragmentContract.Presenter {


    @Override
    public void getAllExpertOpinions() {
        RestService restService = retrofit.create(RestService.class);
        Observable<AllExpertOpinionResponse> observable = restService.getAllExpertOpinion();
        // subscribeOn keeps the network call off the main thread. observeOn is needed because
        // every callback touches views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<AllExpertOpinionResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(AllExpertOpinionResponse value) {
                        getView().hideProgress();
                        // A reply can arrive with a failure flag in its meta block. In that case a
                        // generic error dialog is shown instead of the list.
                        if (value.getMeta().getSuccess()) {
                            getView().setExpandableListView(value.getQuestions());
                        } else {
                            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.error_occured), MyApplication.getInstance().getString(R.string.error));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgress();
                        ErrorHandler.RetrofitError errorMsg;
                        // Only HTTP errors carry a body that can be parsed. Other failures, such
                        // as a lost connection, use the exception's own message.
                        if (e instanceof HttpException) {
                            try {
                                // If parsing the body throws, or any part of the parsed chain is
                                // null, the catch below falls back to the original message.
                                errorMsg = ErrorHandler.getError(retrofit, ((HttpException) e).response().errorBody());
                                // A username field error, when present, takes priority over the
                                // general message.
                                if (errorMsg.getMeta().getError().getFirstUsernameError() != null) {
                                    getView().onError(errorMsg.getMeta().getError().getFirstUsernameError());
                                } else {
                                    getView().onError((errorMsg.getMeta().getError().getMessage()));
                                }
                            } catch (Exception exception) {
                                getView().onError(e.getMessage());
                            }

                        } else
                            getView().onError(e.getMessage());
                    }

                    // There is nothing to do here, because onNext already hid the progress
                    // indicator.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
