/*
 * Validates the three password fields in a fixed order and, when all pass, sends a change password
 * request for the cached user through Retrofit and RxJava. Each failed check or server answer
 * reaches the view as an info dialog. Progress is shown from subscription until a response or an
 * error arrives. The retrofit and cacheHelper fields come from BasePresenter.
 */
package com.talbetor.babyacademy.android.changePassword;

import android.text.TextUtils;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.base.BasePresenter;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.base.MyApplication;
import com.talbetor.babyacademy.android.base.RestService;
import com.talbetor.babyacademy.android.models.reponses.ChangePasswordResponse;
import com.talbetor.babyacademy.android.models.reponses.RegisterResponse;
import com.talbetor.babyacademy.android.models.requests.ChangePasswordRequest;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;


public class ChangePasswordActivityPresenter extends BasePresenter<ChangePasswordActivityContract.View> implements ChangePasswordActivityContract.Presenter {

    @Override
    public void checkPasswords(String oldPassword, String newPassword, String newPasswordAgain) {
        String title = MyApplication.getInstance().getResources().getString(R.string.change_password_text);
        // Only the first failing check is reported. For example, old "a", new "b" and repeat ""
        // shows the empty-repeat warning and never reaches the mismatch check.
        if (TextUtils.isEmpty(oldPassword)) {
            getView().openInfoDialog(MyApplication.getInstance().getResources().getString(R.string.empty_old_password_warning), title);
        } else if (TextUtils.isEmpty(newPassword)) {
            getView().openInfoDialog(MyApplication.getInstance().getResources().getString(R.string.empty_password_warning), title);
        } else if (TextUtils.isEmpty(newPasswordAgain)) {
            getView().openInfoDialog(MyApplication.getInstance().getResources().getString(R.string.empty_password_again_warning), title);
        } else if (!newPassword.equals(newPasswordAgain)) {
            getView().openInfoDialog(MyApplication.getInstance().getResources().getString(R.string.password_match_warning), title);
        } else {
            // Needs a logged-in user: the cached USER entry is read as a RegisterResponse, and
            // getObject returns null when the key is absent.
            int userId = cacheHelper.getObject(Constants.USER, RegisterResponse.class).getUser().getId();
            changePasswordRequest(new ChangePasswordRequest(userId, oldPassword, newPassword));
        }
    }

    @Override
    public void changePasswordRequest(ChangePasswordRequest changePasswordRequest) {
        RestService restService = retrofit.create(RestService.class);
        // The request runs on the IO scheduler and its callbacks on the main thread, because they
        // touch views.
        restService.changePassword(changePasswordRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<ChangePasswordResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(ChangePasswordResponse response) {
                        getView().hideProgress();
                        // A reply can arrive without error yet carry success false in its meta
                        // block. That case gets the generic error dialog rather than showError.
                        if (response.getMeta().getSuccess()) {
                            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.password_changed),
                                    MyApplication.getInstance().getString(R.string.successful));
                        } else {
                            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.error_occured),
                                    MyApplication.getInstance().getString(R.string.error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgress();
                        // Network and parsing failures end here. Progress is hidden first, so the
                        // indicator is gone before the error is shown.
                        showError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
