/*
 * Runs the home screen's network calls with RxJava, doing the work on an IO thread and delivering
 * results on the main thread to the attached view. For a free user, the first successful home
 * response of each day is saved under today's date, and later responses that day are replaced by
 * the saved list. The games therefore stay fixed until the date changes, while premium users see
 * the list as sent. A user update stores the returned user and premium flag and restarts the view.
 * Errors are read from the HTTP error body where possible and shown through the view's onError.
 */
package com.talbetor.babyacademy.android.home;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.base.BasePresenter;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.base.MyApplication;
import com.talbetor.babyacademy.android.base.RestService;
import com.talbetor.babyacademy.android.models.ErrorHandler;
import com.talbetor.babyacademy.android.models.GamesArraylistHolder;
import com.talbetor.babyacademy.android.models.reponses.HomeResponse;
import com.talbetor.babyacademy.android.models.reponses.RegisterResponse;
import com.talbetor.babyacademy.android.models.requests.HomeRequest;
import com.talbetor.babyacademy.android.models.requests.UpdateUserType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import retrofit2.HttpException;

public class HomeActivityPresenter extends BasePresenter<HomeActivityContract.View> implements HomeActivityContract.Presenter {

    @Override
    public void mainPageRequest(final HomeRequest homeRequest) {

        // The network call runs on the IO scheduler and the callbacks run on the main thread,
        // because they touch views.
        retrofit.create(RestService.class).homeRequest(homeRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<HomeResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs on subscribe, before the response arrives; both onNext and onError
                        // hide the progress again.
                        getView().showProgress();
                    }


                    @Override
                    public void onNext(HomeResponse homeResponse) {
                        getView().hideProgress();

                        if (homeResponse.getMeta().getSuccess()) {
                            // The expert question comes from the server's list before the
                            // free-user swap below, so it may belong to games that are not shown.
                            getView().setExpertQuestion(homeResponse.getGames());
                            if (cacheHelper.getBool(Constants.IS_PREMIUM)) {
                                homeResponse.setGames(homeResponse.getGames());
                            } else {
                                // First response of the day for a free user: yesterday's entry is
                                // removed and today's list is saved.
                                if (cacheHelper.getObject(getTodayDate(), GamesArraylistHolder.class) == null) {
                                    cacheHelper.removeObject(getYesterdayDate());
                                    GamesArraylistHolder holder = new GamesArraylistHolder();
                                    holder.setArrayList(homeResponse.getGames());
                                    cacheHelper.putObject(getTodayDate(), holder);
                                } else
                                if (cacheHelper.getObject(getTodayDate(), GamesArraylistHolder.class) != null) {
                                    cacheHelper.getObject(getTodayDate(), GamesArraylistHolder.class).getArrayList();
                                    // Later that day, the saved list replaces what the server
                                    // sent.
                                    homeResponse.setGames(cacheHelper.getObject(getTodayDate(), GamesArraylistHolder.class).getArrayList());
                                }
                            }
                            getView().setViewPager(homeResponse);

                        } else {
                            // A response whose success flag is false shows a general error dialog
                            // rather than going through onError.
                            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.error_occured), MyApplication.getInstance().getString(R.string.error));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgress();
                        // Only HTTP errors have a body to parse. If parsing or any getter in the
                        // chain throws, the exception's own message is shown instead.
                        if (e instanceof HttpException) {
                            try {
                                ErrorHandler.RetrofitError error = ErrorHandler.getError(retrofit, ((HttpException) e).response().errorBody());
                                // A username error is preferred over the general message.
                                if (error.getMeta().getError().getFirstUsernameError() != null)
                                    getView().onError(error.getMeta().getError().getFirstUsernameError());
                                else
                                    getView().onError(error.getMeta().getError().getMessage());
                            } catch (Exception ex) {
                                getView().onError(e.getMessage());
                            }
                        } else {
                            getView().onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void handleSettingsClick() {
        getView().openSettings();
    }

    @Override
    public String getTodayDate() {
        Calendar cal = Calendar.getInstance();
        // Gives the current local date as day, month and four-digit year, each zero-padded and
        // joined by dashes.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        return sdf.format(cal.getTimeInMillis());
    }

    @Override
    public String getYesterdayDate() {
        Calendar cal = Calendar.getInstance();
        // Calendar.add rolls the month and year over, so on the first of a month this gives the
        // last day of the month before.
        cal.add(Calendar.DATE, -1);
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        return sdf.format(cal.getTime());
    }

    @Override
    public void updateUserRequest(UpdateUserType updateUserType) {
        // Sends the user-type update and, on success, replaces the cached user and premium flag,
        // then asks the view to restart.
        retrofit.create(RestService.class).updateRequest(updateUserType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<RegisterResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(RegisterResponse registerResponse) {
                        getView().hideProgress();
                        if (registerResponse.getMeta().getSuccess()) {
                            if (registerResponse.getUser() != null) {
                                // Copies the cached token into the response, because the response
                                // is stored over the cached user under Constants.USER.
                                registerResponse.setToken(cacheHelper.getObject(Constants.TOKEN, String.class));
                                cacheHelper.putObject(Constants.USER, registerResponse);
                                // The premium flag is parsed from the request's user type string,
                                // so only "true", in any letter case, sets it to true.
                                cacheHelper.putObject(Constants.IS_PREMIUM,
                                        Boolean.parseBoolean(updateUserType.getUserType()));
                            // Reached only when success is true and a user came back; otherwise
                            // the screen stays as it is.
                            getView().restart();
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgress();
                        if (e instanceof HttpException) {
                            try {
                                ErrorHandler.RetrofitError error = ErrorHandler.getError(retrofit, ((HttpException) e).response().errorBody());
                                // Same error decoding as the home request.
                                if (error.getMeta().getError().getFirstUsernameError() != null)
                                    getView().onError(error.getMeta().getError().getFirstUsernameError());
                                else
                                    getView().onError(error.getMeta().getError().getMessage());
                            } catch (Exception ex) {
                                getView().onError(e.getMessage());
                            }
                        } else {
                            getView().onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
