/*
 * Fetches an expert question from the REST service and keeps one question per day in the cache,
 * keyed by date. The request runs on the IO scheduler, with results on the main thread. On a
 * non-empty reply it either stores the first question under today's key and drops yesterday's
 * entry, or shows today's cached entry if one already exists, so the question stays the same all
 * day. Errors are handled by parsing the HTTP error body. retrofit, cacheHelper and getView come
 * from the base presenter.
 */
package com.talbetor.babyacademy.android.expertOpinion.todayFragment;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.base.BasePresenter;
import com.talbetor.babyacademy.android.base.MyApplication;
import com.talbetor.babyacademy.android.base.RestService;
import com.talbetor.babyacademy.android.models.ErrorHandler;
import com.talbetor.babyacademy.android.models.Games;
import com.talbetor.babyacademy.android.models.reponses.FetchExpertResponse;
import com.talbetor.babyacademy.android.models.requests.FetchExpertRequest;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.HttpException;

public class ExpertOpinionTodayFragmentPresenter extends BasePresenter<ExpertOpinionTodayFragmentContract.View> implements ExpertOpinionTodayFragmentContract.Presenter {

    @Override
    public void fethExpert(FetchExpertRequest request) {
        RestService restService = retrofit.create(RestService.class);
        Observable<FetchExpertResponse> observable = restService.fetchExpertQuestion(request);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<FetchExpertResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The progress indicator shown here is hidden at the start of both onNext
                        // and onError.
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(FetchExpertResponse value) {
                        getView().hideProgress();
                        // An empty question list is treated as an error and opens the generic
                        // dialog below.
                        if (value.getQuestions().size() != 0) {
                            // Only the first question of the reply is used. When no entry exists
                            // for today, as on the first fetch of a new day, yesterday's key is
                            // removed and the new question becomes today's entry.
                            if (cacheHelper.getObject(getTodayDate(), Games.ExpertQuestions.class) == null) {
                                // Only the previous day's key is removed by this call. Entries
                                // under earlier dates are not touched here.
                                cacheHelper.removeObject(getYesterdayDate());
                                cacheHelper.putObject(getTodayDate(), value.questions.get(0));
                                getView().init(value.getQuestions().get(0));
                            } else if (cacheHelper.getObject(getTodayDate(), Games.ExpertQuestions.class) != null) {
                                getView().init(cacheHelper.getObject(getTodayDate(), Games.ExpertQuestions.class));
                            }

                        } else {
                            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.error_occured), MyApplication.getInstance().getString(R.string.error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgress();
                        ErrorHandler.RetrofitError errorMsg;
                        // Only HTTP errors carry a body that can be parsed. Other failures use the
                        // exception's own message.
                        if (e instanceof HttpException) {
                            try {
                                // Any exception while parsing the body, or a null part of the
                                // parsed chain, falls back to the original message in the catch.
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

    @Override
    public String getTodayDate() {
        Calendar calendar = Calendar.getInstance();
        Date today = calendar.getTime();
        // The key is the day, month and four-digit year joined by hyphens, followed by a literal
        // 1. Both date methods must build the same format so that yesterday's key matches what was
        // stored the day before.
        return new SimpleDateFormat("dd-MM-yyyy").format(today) + "1";
    }

    @Override
    public String getYesterdayDate() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls back across month and year boundaries, so on the first of a month
        // this gives the last day of the previous month.
        calendar.add(Calendar.DATE,-1);
        Date yesterday = calendar.getTime();
        return new SimpleDateFormat("dd-MM-yyyy").format(yesterday)+"1";
    }
}
