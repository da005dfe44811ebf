/*
 * Posts a collection request to the REST service on an IO thread and hands the saved entries to
 * the attached view on the main thread. Progress is shown at subscription and hidden in onNext or
 * onError. Unlike the games presenter, onNext does not check any success flag, so every delivered
 * response reaches the view. Error reporting prefers a username error from the parsed HTTP error
 * body, then its general message, then the throwable's message. A view must be attached first,
 * since each callback calls getView().
 */
package com.talbetor.babyacademy.android.home.collectionFragment.savedFragment;

import com.talbetor.babyacademy.android.base.BasePresenter;
import com.talbetor.babyacademy.android.base.RestService;
import com.talbetor.babyacademy.android.models.ErrorHandler;
import com.talbetor.babyacademy.android.models.reponses.CollectionGamesResponse;
import com.talbetor.babyacademy.android.models.requests.CollectionGameRequest;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class SavedFragmentPresenter extends BasePresenter<SavedFragmentContract.View> implements SavedFragmentContract.Presenter{

    @Override
    public void getCollectionsByBabyId(CollectionGameRequest collectionGameRequest) {
        // A RestService proxy is built from the inherited retrofit instance on each call, and the
        // request object is sent as given.
        retrofit.create(RestService.class).getCollectionByBabyId(collectionGameRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<CollectionGamesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Progress is shown at subscription and hidden in onNext or onError.
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(CollectionGamesResponse value) {
                        getView().hideProgress();
                        // The list is passed through unchanged; entries without a game are removed
                        // by the view.
                        getView().setSavedCollectionRecyclerVew(value.getSavedGames());
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgress();
                        // Failures that are not HTTP errors report the throwable's message with no
                        // body parsing.
                        if (e instanceof HttpException) {
                            try {
                                // The error body is converted with the same retrofit instance that
                                // issued the request.
                                ErrorHandler.RetrofitError retrofitError = ErrorHandler.getError(retrofit, ((HttpException) e)
                                        .response().errorBody());

                                // The first username error takes priority over the general
                                // message; any parsing exception is caught and the HTTP error's
                                // message reported instead.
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

                    // The single response is handled in onNext, so completion needs no work.
                    @Override
                    public void onComplete() {

                    }
                });
    }

}
