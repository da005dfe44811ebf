/*
 * Handles the settings screen's two actions that go beyond navigation: sign-out and the update
 * check. signout removes cached user and content entries, logs out of Facebook and Google, then
 * sends the view to the dashboard. listRequest fetches a list from the REST service off the main
 * thread, reads the first entry's Android version and passes it to controlVersion, which either
 * opens the store or reports that the app is current. Both paths call back through getView, so a
 * view must be attached first.
 */
package com.talbetor.babyacademy.android.setting;

import android.support.annotation.NonNull;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.base.BasePresenter;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.base.MyApplication;
import com.talbetor.babyacademy.android.base.RestService;
import com.talbetor.babyacademy.android.models.ErrorHandler;
import com.talbetor.babyacademy.android.models.reponses.ListResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import retrofit2.HttpException;

public class SettingActivityPresenter extends BasePresenter<SettingActivityContract.View> implements SettingActivityContract.Presenter {

    @Override
    public void signout() {
        // Each entry tied to the signed-in user is removed, so the next login starts from an empty
        // cache.
        cacheHelper.removeObject(Constants.USER);
        cacheHelper.removeObject(Constants.TOKEN);
        cacheHelper.removeObject(Constants.FLAG);
        cacheHelper.removeObject(Constants.SKILL_POINT);
        cacheHelper.removeObject(Constants.FACEBOOK_TOKEN);
        cacheHelper.removeObject(Constants.GOOGLE_TOKEN);
        cacheHelper.removeObject(Constants.HOME);
        cacheHelper.removeObject(Constants.IS_PREMIUM);
        cacheHelper.removeObject(Constants.COLLECTION_GAMES);
        cacheHelper.removeObject(Constants.BABY_PICTURE_URL);
        cacheHelper.removeObject(Constants.COMPLETED_QUESTIONS);
        cacheHelper.removeObject(Constants.SUGGESTED_GAMES);
        cacheHelper.removeObject(Constants.ALL_GAMES);
        cacheHelper.removeObject(Constants.ALL_EXPERT_OPINION);
        cacheHelper.removeObject(Constants.PASS_DEVELOPMENT_PAGE);
        cacheHelper.removeObject(Constants.BABY_ADDED);
        cacheHelper.removeObject(Constants.USER_REGISTERED);
        cacheHelper.removeObject(Constants.EXPERT_QUESTION);
        cacheHelper.removeObject(Constants.USER_PICTURE_URL);
        cacheHelper.removeObject(Constants.RATED_GAME_LIST);
        // Date-keyed entries use the dd-MM-yyyy form: the day's games under the date, e.g.
        // "05-03-2024", and the day's expert question with "1" appended, "05-03-20241".
        cacheHelper.removeObject(getTodayDate());
        // Yesterday's keys are cleared as well as today's, so entries stored on the previous day
        // are removed too.
        cacheHelper.removeObject(getYesterdayDate() + "1");
        cacheHelper.removeObject(getTodayDate() + "1");
        cacheHelper.removeObject(getYesterdayDate());

        // Ends the Facebook SDK session; runs whether or not the user signed in that way.
        LoginManager.getInstance().logOut();

        // The options request an ID token and email; the client built from them is used here only
        // to sign out.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(MyApplication.getInstance().getString(R.string.halit_web_client_id))
                .requestEmail()
                .build();

        GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(MyApplication.getInstance(), gso);

        // Sign-out finishes asynchronously; the listener does nothing, and the navigation below
        // does not wait for it.
        mGoogleSignInClient.signOut()
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {

                    }
                });
        // The view closes the settings stack and opens the dashboard.
        getView().openDashboardActivity();
    }

    @Override
    public String getTodayDate() {
        Calendar cal = Calendar.getInstance();
        // Uses the default locale and time zone, e.g. "05-03-2024"; signout relies on this exact
        // pattern to rebuild its cache keys.
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        return format.format(cal.getTimeInMillis());
    }

    @Override
    public String getYesterdayDate() {
        Calendar cal = Calendar.getInstance();
        // Calendar.add rolls over month and year boundaries, so on 01-03-2024 this gives
        // "29-02-2024" and on 01-01-2025 it gives "31-12-2024".
        cal.add(Calendar.DATE, -1);
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        return format.format(cal.getTime());
    }

    @Override
    public void controlVersion(int version) {
        // The threshold is fixed at 6: a server version of 7 opens the store, while 6 or lower
        // shows the latest-version dialog.
        if (version > 6)
            getView().openGooglePlay();
        else
            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.using_latest_version), MyApplication.getInstance().getString(R.string.version));
    }

    @Override
    public void listRequest() {
        // The request runs on the io scheduler, and results arrive on the main thread so the view
        // callbacks can touch the UI; unsubscribeOn moves disposal back to io.
        retrofit.create(RestService.class).listRequest().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                unsubscribeOn(Schedulers.io()).
                subscribe(new Observer<ListResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Runs on the subscribing thread before the request starts, so the
                        // progress indicator appears at once.
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(ListResponse response) {
                        // Progress is hidden first on both the success and the failure paths.
                        getView().hideProgress();
                        if (response.getMeta().getSuccess())
                            controlVersion(Integer.parseInt(response.getInfos().get(0).getAndroidVersion()));
                        else
                            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.error_occured), MyApplication.getInstance().getString(R.string.error));
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgress();
                        // HTTP failures carry a body that ErrorHandler parses; the first username
                        // error takes priority over the general message.
                        if (e instanceof HttpException) {
                            try {
                                ErrorHandler.RetrofitError errors = ErrorHandler.getError(retrofit, ((HttpException) e).response().errorBody());
                                if (errors.getMeta().getError().getFirstUsernameError() != null)
                                    getView().onError(errors.getMeta().getError().getFirstUsernameError());
                                else
                                    getView().onError(errors.getMeta().getError().getMessage());

                            } catch (Exception ex) {
                                // If the body cannot be parsed, the exception's own message is
                                // shown instead.
                                getView().onError(e.getMessage());
                            }
                        } else {
                            // Failures that are not HTTP errors, such as network errors, report
                            // the throwable's message directly.
                            getView().onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
