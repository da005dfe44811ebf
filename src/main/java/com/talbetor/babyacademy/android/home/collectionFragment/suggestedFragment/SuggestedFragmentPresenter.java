/*
 * Fetches suggested games for a baby id through the inherited Retrofit client and pushes the
 * outcome to the attached view. The request runs on the IO scheduler and its callbacks on the
 * Android main thread, so every view call here happens on the UI thread. Progress shows on
 * subscribe and hides on the first result or error. A successful meta delivers the games;
 * otherwise an error dialog, the server's error text or the exception message is shown.
 */
package com.talbetor.babyacademy.android.home.collectionFragment.suggestedFragment;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.base.BasePresenter;
import com.talbetor.babyacademy.android.base.MyApplication;
import com.talbetor.babyacademy.android.base.RestService;
import com.talbetor.babyacademy.android.models.ErrorHandler;
import com.talbetor.babyacademy.android.models.reponses.SuggestedGameResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class SuggestedFragmentPresenter extends BasePresenter<SuggestedFragmentContract.View> implements SuggestedFragmentContract.Presenter {

    /**
     * Each callback reports through getView(); the fragment calls attachView before it calls this
     * method.
     */
    @Override
    public void getSuggestedGamesByBabyId(int id) {
        // A new RestService proxy is created from the shared retrofit instance on every call.
        retrofit.create(RestService.class)
                .getSuggestedGameById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<SuggestedGameResponse>() {
                    // Runs before the request is sent, so the progress indicator appears even when
                    // the call fails at once.
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(SuggestedGameResponse response) {
                        getView().hideProgress();

                        // A response whose meta reports failure gets the generic error dialog.
                        if (response.getMeta().getSuccess())
                            getView().setSuggestedCollectionRecyclerView(response.getGames());
                        else
                            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.error_occured),
                                    MyApplication.getInstance().getString(R.string.error));
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgress();

                        if (e instanceof HttpException) {
                            try {
                                // For HTTP errors the body is parsed for a server message; any
                                // failure while parsing, including a missing field, falls to the
                                // catch below.
                                ErrorHandler.RetrofitError error = ErrorHandler.getError(retrofit, ((HttpException) e).response().errorBody());
                                // A username error, when the server sends one, is shown in place
                                // of the general message.
                                if (error.getMeta().getError().getFirstUsernameError() != null)
                                    getView().onError(error.getMeta().getError().getFirstUsernameError());
                                else
                                    getView().onError(error.getMeta().getError().getMessage());
                            } catch (Exception fatal) {
                                // The HTTP error's text reaches the user when the error body
                                // cannot be read.
                                getView().onError(e.getMessage());
                            }
                        } else {
                            // Failures that are not HTTP errors, such as network or parsing
                            // problems, show the throwable's own message.
                            getView().onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
