/*
 * Sends the filter request through Retrofit and turns the outcome into one of three view actions:
 * open the results screen, show an info dialog, or report an error message. The call runs on the
 * IO scheduler and results are delivered on the main thread, where the view methods run. Progress
 * is shown when the subscription starts and hidden on the response or the error. A successful
 * reply with no games shows a "not found" dialog rather than opening an empty results screen. HTTP
 * errors have their body parsed by ErrorHandler to get a specific message, with the exception's
 * own message as the fallback.
 */
package com.talbetor.babyacademy.android.gameFilter;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.base.BasePresenter;
import com.talbetor.babyacademy.android.base.MyApplication;
import com.talbetor.babyacademy.android.base.RestService;
import com.talbetor.babyacademy.android.models.ErrorHandler;
import com.talbetor.babyacademy.android.models.reponses.FilterResponse;
import com.talbetor.babyacademy.android.models.requests.FilterRequest;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class GameFilterActivityPresenter extends BasePresenter<GameFilterActivityContract.View> implements GameFilterActivityContract.Presenter {

    @Override
    public void filterRequest(FilterRequest filterRequest) {
        // A fresh service proxy is built from the shared retrofit instance on every filter
        // request.
        RestService restService = retrofit.create(RestService.class);
        Observable<FilterResponse> responseObservable = restService.filterRequest(filterRequest);
        responseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<FilterResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The spinner appears when the subscription starts, before the server
                        // replies.
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(FilterResponse filterResponse) {

                        getView().hideProgress();
                        // Two checks in order: the meta success flag first, then whether any games
                        // came back.
                        if (filterResponse.getMeta().getSuccess()){
                            // Only a non-empty list opens the results screen; zero matches leads
                            // to the info dialog below.
                            if (filterResponse.getGames().size() != 0) {
                                getView().openShowFilteredGamesActivity(filterResponse.getGames());
                            }else {
                                getView().openInfoDialog(
                                        MyApplication.getInstance().getResources().getString(R.string.couldnt_find_game),
                                        MyApplication.getInstance().getResources().getString(R.string.unfortunately));
                            }
                        }else {
                            // A reply with a false meta flag gets the generic error dialog,
                            // whatever games it carries.
                            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.error_occured),
                                    MyApplication.getInstance().getString(R.string.error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgress();
                        // Retrofit raises HttpException when the server answers with a non-2xx
                        // status, so only then is there an error body worth parsing.
                        if (e instanceof HttpException) {
                            try {
                                // The same retrofit instance is given to ErrorHandler, which reads
                                // the error body into a RetrofitError.
                                ErrorHandler.RetrofitError error = ErrorHandler.getError(retrofit, ((HttpException) e).response().errorBody());
                                // The first username error is preferred over the general message.
                                // Any exception while reading the error body lands in the catch
                                // and shows the HTTP error's message instead.
                                if (error.getMeta().getError().getFirstUsernameError() != null) {
                                    getView().onError(error.getMeta().getError().getFirstUsernameError());
                                } else {
                                    getView().onError(error.getMeta().getError().getMessage());
                                }
                            } catch (Exception e2) {
                                // The fallback shows the original HTTP exception's message, not
                                // the parsing failure's.
                                getView().onError(e.getMessage());
                            }
                        } else {
                            // Any other failure, such as a network error, shows the throwable's
                            // own message, which can be null.
                            getView().onError(e.getMessage());
                        }
                    }

                    // Nothing is needed on completion, because onNext and onError already hide the
                    // progress and inform the user.
                    @Override
                    public void onComplete() {

                    }
                });

    }
}
