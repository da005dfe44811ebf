/*
 * Drives the profile screen's server calls: changing the user type, deleting a baby, choosing a
 * new default baby and loading per-area question statistics. Each call goes through Retrofit, runs
 * on the IO scheduler and delivers results on the Android main thread. Each call shows progress
 * when subscribed and hides it on a result or error, and all five observers map error bodies to a
 * view message the same way. A deletion chains calls: deleteBaby's success records whether the
 * default baby was removed and refreshes the user, and that refresh either restarts the view or
 * first makes the first remaining child the default.
 */
package com.talbetor.babyacademy.android.profile;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.base.BasePresenter;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.base.MyApplication;
import com.talbetor.babyacademy.android.base.RestService;
import com.talbetor.babyacademy.android.models.ErrorHandler;
import com.talbetor.babyacademy.android.models.reponses.DeleteBabyResponse;
import com.talbetor.babyacademy.android.models.reponses.QuestionStatisticResponse;
import com.talbetor.babyacademy.android.models.reponses.RegisterResponse;
import com.talbetor.babyacademy.android.models.requests.DefaultUpdateRequest;
import com.talbetor.babyacademy.android.models.requests.DeleteBabyRequest;
import com.talbetor.babyacademy.android.models.requests.QuestionStatisticRequest;
import com.talbetor.babyacademy.android.models.requests.UpdateRequest;
import com.talbetor.babyacademy.android.models.requests.UpdateUserType;
import com.talbetor.babyacademy.android.utils.NotificationPublisher;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class ProfileActivityPresenter extends BasePresenter<ProfileActivityContract.View> implements ProfileActivityContract.Presenter {

    /**
     * Set by deleteBaby's success handler and read later by updateUserAfterDeleteBaby's success
     * handler; it is true when the deleted id matched the cached user's default baby id. Calling
     * updateUserAfterDeleteBaby on its own reuses whatever the last deletion left here.
     */
    private boolean defaultBabyDeleted;
    /**
     * Replaced on each delete with the cached user's id and district; the parameter of
     * updateUserAfterDeleteBaby has the same name and hides this field inside that method.
     */
    private DefaultUpdateRequest defaultUpdateRequest = new DefaultUpdateRequest();

    /**
     * Sends the user-type change. On a success with a user, it caches the response, marks the user
     * premium and restarts the view. A reply with failed meta or no user only hides progress and
     * shows nothing.
     */
    @Override
    public void updateUserRequest(UpdateUserType updateUserType) {
        retrofit.create(RestService.class).updateRequest(updateUserType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<RegisterResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs once on subscription, before any response, so progress shows for
                        // the whole request.
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(RegisterResponse respone) {
                        getView().hideProgress();
                        if (respone.getMeta().getSuccess() && respone.getUser() != null) {
                            // The cached USER entry gets the token held under TOKEN, so later
                            // reads of USER still find the session token.
                            respone.setToken(cacheHelper.getObject(Constants.TOKEN, String.class));
                            cacheHelper.putObject(Constants.USER, respone);
                            // IS_PREMIUM is set to true whenever this update succeeds, whatever
                            // type was sent.
                            cacheHelper.putObject(Constants.IS_PREMIUM, true);
                            getView().restart();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgress();
                        getView().hideProgress();
                        // Only HTTP errors carry a server body; other failures, such as network
                        // errors, show the exception's own message.
                        if (e instanceof HttpException) {
                            try {
                                // The error body is parsed into the server's error format. Any
                                // failure in that chain, such as a null part, falls into the catch
                                // below.
                                ErrorHandler.RetrofitError error = ErrorHandler.getError(retrofit, ((HttpException) e).response().errorBody());
                                // Without a username error the general message is shown.
                                if (error.getMeta().getError().getFirstUsernameError() != null) {
                                    getView().onError(error.getMeta().getError().getFirstUsernameError());
                                } else {
                                    getView().onError(error.getMeta().getError().getMessage());
                                }
                            } catch (Exception exc) {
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

    /**
     * Only shows a warning, using the warning text and the delete title from resources; no request
     * is sent, so nothing is deleted here.
     */
    @Override
    public void handleDeletingLastBaby() {
        getView().openInfoDialog(MyApplication.getInstance().getResources().getString(R.string.delete_last_baby_warning),
                MyApplication.getInstance().getResources().getString(R.string.delete_baby));
    }

    /**
     * Deletes the baby on the server, then on success refreshes the user through
     * updateUserAfterDeleteBaby and cancels that baby's alarm. The response body is not read, so
     * any onNext counts as success.
     */
    @Override
    public void deleteBaby(DeleteBabyRequest deleteBabyRequest) {
        retrofit.create(RestService.class).deleteBaby(deleteBabyRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<DeleteBabyResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(DeleteBabyResponse deleteBabyResponse) {
                        getView().hideProgress();
                        // User id and district come from the cached USER entry, which is read
                        // before the refresh replaces it.
                        String userId = cacheHelper.getObject(Constants.USER, RegisterResponse.class).getUser().getId().toString();
                        String district = cacheHelper.getObject(Constants.USER, RegisterResponse.class).getUser().getDistrict();

                        // Both ids are ints, so == compares their values; the flag is for this
                        // delete alone.
                        defaultBabyDeleted = false;
                        if(deleteBabyRequest.getId() == cacheHelper.getObject(Constants.USER, RegisterResponse.class).getUser().getDefaultBabyId()){
                            defaultBabyDeleted = true;
                        }
                        defaultUpdateRequest = new DefaultUpdateRequest(userId,district);
                        // The refresh is asynchronous, so the alarm cancel below runs at once
                        // while the refresh is still pending.
                        updateUserAfterDeleteBaby(defaultUpdateRequest);
                        //bebek silindikten sonra bebeğe ait alarmlara iptal ediliyor
                        AlarmManager alarmManager = (AlarmManager) MyApplication.getInstance().getSystemService(Context.ALARM_SERVICE);
                        Intent intent = new Intent(MyApplication.getInstance(), NotificationPublisher.class);
                        // The request code is the baby id and the intent targets
                        // NotificationPublisher, so this matches an alarm scheduled with the same
                        // id and component. AlarmManager.cancel ignores extras when matching.
                        // FLAG_UPDATE_CURRENT creates a PendingIntent if none exists, and in that
                        // case the cancel has nothing to remove.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(MyApplication.getInstance(),  deleteBabyRequest.getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        alarmManager.cancel(pendingIntent);

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgress();
                        // Same mapping as in updateUserRequest: the first username error from the
                        // server body, else the body's message, else the exception message.
                        if (e instanceof HttpException) {
                            try {
                                ErrorHandler.RetrofitError error = ErrorHandler.getError(retrofit, ((HttpException) e).response().errorBody());
                                if (error.getMeta().getError().getFirstUsernameError() != null) {
                                    getView().onError(error.getMeta().getError().getFirstUsernameError());
                                } else {
                                    getView().onError(error.getMeta().getError().getMessage());
                                }
                            } catch (Exception exc) {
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

    /**
     * Reloads the user after a deletion and caches the result. If the deleted baby was the
     * default, it picks a new default; otherwise it shows the deleted toast and restarts.
     */
    @Override
    public void updateUserAfterDeleteBaby(DefaultUpdateRequest defaultUpdateRequest) {
        retrofit.create(RestService.class).defaultUserUpdate(defaultUpdateRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<RegisterResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(RegisterResponse response) {
                        getView().hideProgress();
                        // The fresh response is cached, with the session's token, before children
                        // are read below, so get(0) sees the list without the deleted baby.
                        response.setToken(cacheHelper.getObject(Constants.TOKEN, String.class));
                        cacheHelper.putObject(Constants.USER, response);
                        // Example: children A and B, with default A deleted. If the refreshed user
                        // lists only B, B's id is sent to updateDefaultBaby, and that call
                        // restarts the view on success.
                        if (defaultBabyDeleted) {
                            int userId = cacheHelper.getObject(Constants.USER, RegisterResponse.class).getUser().getId();
                            getView().showToastMessage(MyApplication.getInstance().getResources().getString(R.string.baby_deleted));
                            updateDefaultBaby(new UpdateRequest(String.valueOf(userId),
                                    String.valueOf(cacheHelper.getObject(Constants.USER, RegisterResponse.class).getUser().getChildren().get(0).getId())));
                        } else {
                            getView().showToastMessage(MyApplication.getInstance().getResources().getString(R.string.baby_deleted));
                            getView().restart();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgress();
                        // A failure here leaves the server-side deletion in place; only a message
                        // is shown and no restart happens.
                        if (e instanceof HttpException) {
                            try {
                                ErrorHandler.RetrofitError error = ErrorHandler.getError(retrofit, ((HttpException) e).response().errorBody());
                                if (error.getMeta().getError().getFirstUsernameError() != null) {
                                    getView().onError(error.getMeta().getError().getFirstUsernameError());
                                } else {
                                    getView().onError(error.getMeta().getError().getMessage());
                                }
                            } catch (Exception exc) {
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

    /**
     * Sends the user id and the new default baby id. On meta success it caches the user, sets
     * BABY_ADDED and restarts; on meta failure it only hides progress.
     */
    @Override
    public void updateDefaultBaby(UpdateRequest updateRequest) {
        retrofit.create(RestService.class).updateRequest(updateRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<RegisterResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(RegisterResponse respone) {
                        getView().hideProgress();
                        if (respone.getMeta().getSuccess()) {
                            respone.setToken(cacheHelper.getObject(Constants.TOKEN, String.class));
                            cacheHelper.putObject(Constants.USER, respone);
                            // BABY_ADDED is stored as true after every successful default change,
                            // not only after an addition.
                            cacheHelper.putObject(Constants.BABY_ADDED, true);
                            getView().restart();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgress();
                        if (e instanceof HttpException) {
                            try {
                                ErrorHandler.RetrofitError error = ErrorHandler.getError(retrofit, ((HttpException) e).response().errorBody());
                                if (error.getMeta().getError().getFirstUsernameError() != null) {
                                    getView().onError(error.getMeta().getError().getFirstUsernameError());
                                } else {
                                    getView().onError(error.getMeta().getError().getMessage());
                                }
                            } catch (Exception exc) {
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

    /**
     * Loads completed and total question counts per area. A success feeds handleSeekBarPercentage,
     * and a meta failure opens the generic error dialog.
     */
    @Override
    public void questionStatistic(QuestionStatisticRequest questionStatisticRequest) {
        retrofit.create(RestService.class).getQuestionStatistic(questionStatisticRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<QuestionStatisticResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(QuestionStatisticResponse response) {
                        // Progress is hidden inside handleSeekBarPercentage, or here when meta
                        // reports failure.
                        if (response.getMeta().getSuccess())
                            handleSeekBarPercentage(response);
                        else {
                            getView().hideProgress();
                            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.error_occured),
                                    MyApplication.getInstance().getString(R.string.error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgress();
                        if (e instanceof HttpException) {
                            try {
                                ErrorHandler.RetrofitError error = ErrorHandler.getError(retrofit, ((HttpException) e).response().errorBody());
                                if (error.getMeta().getError().getFirstUsernameError() != null) {
                                    getView().onError(error.getMeta().getError().getFirstUsernameError());
                                } else {
                                    getView().onError(error.getMeta().getError().getMessage());
                                }
                            } catch (Exception exc) {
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

    /**
     * Matches each completed area to the entry in all with the same area name and sends the
     * completed share as a whole percentage. Example: 7 of 20 gives 7 * 100 / 20 = 35, and 5 of 12
     * gives 41, since integer division drops the fraction. Completed areas missing from all get no
     * update. A null response or an empty completed list resets the seek bars to their defaults
     * instead.
     */
    @Override
    public void handleSeekBarPercentage(QuestionStatisticResponse response) {
        if (response != null && response.getCompleted().size() > 0) {
            for (int i = 0; i < response.getCompleted().size(); ++i) {
                for (int j = 0; j < response.getAll().size(); ++j) {
                    if (response.getCompleted().get(i).getArea().equals(response.getAll().get(j).getArea())) {
                        // Multiplying before dividing keeps precision; dividing first would give 0
                        // for any share below the total.
                        int result = (response.getCompleted().get(i).getTotalCount() * 100) / response.getAll().get(j).getTotalCount();
                        getView().updateSeekBar(result, response.getCompleted().get(i).getArea());
                    }
                }
            }
        } else {
            getView().initSeekBarDefaultValue();
        }
        // Progress is hidden on every path, which questionStatistic relies on for success
        // responses.
        getView().hideProgress();
    }
}
