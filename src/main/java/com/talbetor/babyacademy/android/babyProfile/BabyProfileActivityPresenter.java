/*
 * Validates the baby form, uploads its picture to S3 and registers the baby with the server
 * through Retrofit, reporting every outcome to the attached View. Saving runs as two chained
 * calls: addBabyRequest creates the baby and, on success, updateRequest links it to the cached
 * user, stores the returned user and opens the development screen. The picture upload is separate:
 * once the transfer completes, the object is made public on a background thread and its URL is
 * cached under BABY_PICTURE_URL, where checkValuesIsEmpty later reads it. cacheHelper, retrofit
 * and getView are inherited from BasePresenter.
 */
package com.talbetor.babyacademy.android.babyProfile;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.facebook.accountkit.internal.AccountKitController;
import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.base.BasePresenter;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.base.MyApplication;
import com.talbetor.babyacademy.android.base.RestService;
import com.talbetor.babyacademy.android.models.ErrorHandler;
import com.talbetor.babyacademy.android.models.reponses.AddBabyResponse;
import com.talbetor.babyacademy.android.models.reponses.RegisterResponse;
import com.talbetor.babyacademy.android.models.requests.AddBabyRequest;
import com.talbetor.babyacademy.android.models.requests.UpdateRequest;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import retrofit2.HttpException;

public class BabyProfileActivityPresenter extends BasePresenter<BabyProfileActivityContract.View> implements BabyProfileActivityContract.Presenter {
    private String key;
    /**
     * Kept as a field so the completion callback can reuse the same client to change the uploaded
     * object's access list.
     */
    private AmazonS3Client amazonS3Client;

    @Override
    public void checkValuesIsEmpty(String babyName, String birthday, String gender, String preSchool, String photoUrl) {
        // Fields are checked in a fixed order and only the first empty one is reported, so filling
        // several gaps takes several taps.
        if (TextUtils.isEmpty(babyName)) {
            getView().openInfoDialog(MyApplication.getInstance().getResources().getString(R.string.empty_baby_name_warning), MyApplication.getInstance().getResources().getString(R.string.fill_all_text_warning));
            return;
        } else if (TextUtils.isEmpty(birthday)) {
            getView().openInfoDialog(MyApplication.getInstance().getResources().getString(R.string.empty_birthdate_warning), MyApplication.getInstance().getResources().getString(R.string.fill_all_text_warning));
            return;
        } else if (TextUtils.isEmpty(gender)) {
            getView().openInfoDialog(MyApplication.getInstance().getResources().getString(R.string.empty_sex_warning), MyApplication.getInstance().getResources().getString(R.string.fill_all_text_warning));
            return;
        } else if (TextUtils.isEmpty(preSchool)) {
            getView().openInfoDialog(MyApplication.getInstance().getResources().getString(R.string.empty_preschool_info_warning), MyApplication.getInstance().getResources().getString(R.string.fill_all_text_warning));
            return;
        }
        // The picture URL is read from the cache, where the upload stored it; when there is none,
        // an empty string is sent.
        String pictureUrl = cacheHelper.getObject(Constants.BABY_PICTURE_URL, String.class);
        // The constructor's argument order differs from this method's: name, gender, birthday,
        // picture, preschool.
        AddBabyRequest addBabyRequest = new AddBabyRequest(babyName, gender, birthday, TextUtils.isEmpty(pictureUrl) ? "" : pictureUrl, preSchool);
        addBabyRequest(addBabyRequest);
    }

    @Override
    public void addBabyRequest(AddBabyRequest addBabyRequest) {
        RestService service = retrofit.create(RestService.class);
        // The call runs on the IO scheduler and its results arrive on the main thread, so each
        // callback can update the view directly.
        service.addBabyRequest(addBabyRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe(new Observer<AddBabyResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                getView().showProgress();
            }

            @Override
            public void onNext(AddBabyResponse response) {
                getView().hideProgress();

                // Success is judged by the response's meta flag, so a reply that reaches onNext
                // can still be shown as an error.
                if (response.getMeta().getSuccess()) {
                    getView().sendFirebase(response);
                    // The second call links the new baby's id to the cached user's id, and the
                    // screen only moves on when that call succeeds too.
                    updateRequest(new UpdateRequest(String.valueOf(cacheHelper.getObject(Constants.USER, RegisterResponse.class).getUser().getId()), String.valueOf(response.getBaby().getId())));
                } else {
                    getView().openInfoDialog(MyApplication.getInstance().getString(R.string.error_occured), MyApplication.getInstance().getString(R.string.error));
                }
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgress();
                if (e instanceof HttpException) {
                    try {
                        // The error body is parsed for the server's message, preferring the first
                        // username error; if parsing fails or any part is null, the exception's
                        // own message is shown instead.
                        ErrorHandler.RetrofitError error = ErrorHandler.getError(retrofit, ((HttpException) e).response().errorBody());
                        if (error.getMeta().getError().getFirstUsernameError() != null) {
                            getView().onError(error.getMeta().getError().getFirstUsernameError());
                        } else {
                            getView().onError(error.getMeta().getError().getMessage());
                        }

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
    public void uploadWithTransferUtility(File file, String babyName) {
        // A new client and TransferUtility are built for each upload, using the credentials and
        // configuration of the AWS mobile client the activity started.
        amazonS3Client = new AmazonS3Client(AWSMobileClient.getInstance().getCredentialsProvider());
        TransferUtility transferUtility = TransferUtility.builder().context(AccountKitController.getApplicationContext()).awsConfiguration(AWSMobileClient.getInstance().getConfiguration()).s3Client(amazonS3Client).build();


        // A baby named Ada gives the key ProfileImages/Ada_<current millis>.jpg, so repeated
        // uploads for one name get separate keys unless they start in the same millisecond.
        TransferObserver uploadObserver = transferUtility.upload("babyacademymobile", "ProfileImages/" + babyName + "_" + System.currentTimeMillis() + ".jpg", file);
        getView().showProgress();
        uploadObserver.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                // Only COMPLETED acts here; other states are ignored, and failures arrive through
                // onError.
                if (TransferState.COMPLETED == state) {

                    getView().hideProgress();
                    // Handle a completed upload.
                    new AsyncTask<Void, Void, Exception>() {
                        @Override
                        protected Exception doInBackground(Void... objects) {
                            // Changing the access list is a network call, so it runs off the main
                            // thread. A failure is returned rather than thrown so that
                            // onPostExecute can show it on the main thread.
                            try {
                                amazonS3Client.setObjectAcl("babyacademymobile", uploadObserver.getKey(), CannedAccessControlList.PublicRead);
                                return null;
                            } catch (Exception e) {
                                return e;
                            }
                        }

                        @Override
                        protected void onPostExecute(Exception error) {
                            // The URL is kept only once the picture is publicly readable.
                            String picUrl = "https://s3.eu-central-1.amazonaws.com/babyacademymobile/" + uploadObserver.getKey();
                            if (error != null) {
                                getView().onError(error.getMessage());
                            } else if(!TextUtils.isEmpty(uploadObserver.getKey())) {
                                cacheHelper.putObject(Constants.BABY_PICTURE_URL, picUrl);
                                getView().setUploadImageText();
                            }
                            Log.d("picurl", picUrl);
                        }
                    }.execute();
                }
            }

            @Override
            public void onProgressChanged(int id, long current, long total) {
                // Float division avoids integer truncation: 512 of 2048 bytes gives 0.25, logged
                // as 25%.
                int percentage = (int) ((current / (float) total) * 100);
                Log.d("BabyProfileActivity", "ID:" + id + " bytesCurrent: " + current
                        + " bytesTotal: " + total + " " + percentage + "%");
            }

            @Override
            public void onError(int id, Exception ex) {
                getView().hideProgress();
                getView().onError(ex.getMessage());
            }

        });

        // Covers a transfer that finished before the listener was set, but it only hides the
        // progress indicator; the URL is cached only through the listener.
        if (TransferState.COMPLETED == uploadObserver.getState()) {
            getView().hideProgress();
            // Handle a completed upload.
        }

        Log.d("BabyProfileActivity", "Bytes Transferred: " + uploadObserver.getBytesTransferred());
        Log.d("BabyProfileActivity", "Bytes Total: " + uploadObserver.getBytesTotal());
    }

    @Override
    public void updateRequest(UpdateRequest request) {
        RestService service = retrofit.create(RestService.class);
        service.updateRequest(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe(new Observer<RegisterResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                getView().showProgress();
            }

            @Override
            public void onNext(RegisterResponse response) {
                getView().hideProgress();
                if (response.getMeta().getSuccess()) {
                    // The update reply's token is replaced by the one already cached, so the
                    // stored user keeps its current token.
                    response.setToken(cacheHelper.getObject(Constants.USER, RegisterResponse.class).getToken());
                    cacheHelper.putObject(Constants.USER, response);
                    // BABY_ADDED is set to mark that a baby exists before the development screen
                    // opens.
                    cacheHelper.putObject(Constants.BABY_ADDED, true);
                    getView().openBabyDevelopmentActivity();
                } else {
                    getView().openInfoDialog(MyApplication.getInstance().getString(R.string.error_occured),
                            MyApplication.getInstance().getString(R.string.error));
                }
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgress();
                // Uses the same error parsing and fallback as addBabyRequest.
                if (e instanceof HttpException) {
                    try {
                        ErrorHandler.RetrofitError error = ErrorHandler.getError(retrofit, ((HttpException) e).response().errorBody());
                        if (error.getMeta().getError().getFirstUsernameError() != null) {
                            getView().onError(error.getMeta().getError().getFirstUsernameError());
                        } else {
                            getView().onError(error.getMeta().getError().getMessage());
                        }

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
