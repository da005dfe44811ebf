/*
 * Fetches a baby's games from the REST service on an IO thread and delivers the result to the
 * attached view on the main thread. Progress is shown at subscription and hidden in either onNext
 * or onError. A response whose meta reports success passes its games list to the view. Any other
 * response is dropped after progress is hidden. Every callback goes through getView(), so a view
 * must be attached before getAllGamesByBabyId is called.
 */
package com.talbetor.babyacademy.android.home.collectionFragment.allFragment;

import com.talbetor.babyacademy.android.base.BasePresenter;
import com.talbetor.babyacademy.android.base.RestService;
import com.talbetor.babyacademy.android.models.ErrorHandler;
import com.talbetor.babyacademy.android.models.reponses.AllGamesResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class AllFragmentPresenter extends BasePresenter<AllFragmentContract.View> implements AllFragmentContract.Presenter {
    private AllGamesResponse allGamesResponse=new AllGamesResponse();

    @Override
    public void getAllGamesByBabyId(int babyId) {

        // A RestService proxy is built from the inherited retrofit instance on every call.
        // Disposal is moved to the IO scheduler.
        retrofit.create(RestService.class).getAllGamesByBabyId(babyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<AllGamesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shows progress as soon as the request is subscribed, before any response
                        // arrives.
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(AllGamesResponse value) {
                        getView().hideProgress();
                        // When meta reports failure, the view gets neither a list nor an error, so
                        // neither the list nor the empty label changes.
                        if (value.getMeta().getSuccess()) {
                            getView().setAllGamesAdapter(value.getGames());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgress();
                        // Failures that are not HTTP errors, such as network or conversion errors,
                        // report the throwable's own message directly.
                        if (e instanceof HttpException) {
                            try {
                                // The error body is converted into a RetrofitError with the same
                                // retrofit instance that made the request.
                                ErrorHandler.RetrofitError retrofitError = ErrorHandler.getError(retrofit, ((HttpException) e)
                                        .response().errorBody());

                                // The first username error wins over the general message; any
                                // exception while parsing the body, such as a missing field, falls
                                // through to the catch and reports the HTTP error's message.
                                if (retrofitError.getMeta().getError().getFirstUsernameError() != null) {
                                    getView().onError(retrofitError.getMeta().getError().getFirstUsernameError());
                                } else {
                                    getView().onError(retrofitError.getMeta().getError().getMessage());
                                }
                            } catch (Exception exception) {
                                getView().onError(e.getMessage());
                            }
                        } else {
                            getView().onError(e.getMessage());
                        }
                    }

                    // The request yields a single response that is handled in onNext, so
                    // completion needs no work.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
