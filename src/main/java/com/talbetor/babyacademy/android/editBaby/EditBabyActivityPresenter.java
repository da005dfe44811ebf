/*
 * Validates the edit-baby form, sends the baby update to the server, then fetches the user again
 * and caches it, and uploads a chosen photo to S3. The link between the two paths is the cache:
 * uploadWithTransferUtility stores the photo's public URL under BABY_PICTURE_URL, and
 * checkValuesIsEmpty later prefers that URL over the baby's existing one. A successful baby update
 * leads to updateUserRequest, which stores the new user and restarts the view. Both REST calls
 * subscribe on the IO scheduler, deliver results on the main thread, and show progress from
 * subscription until a result or an error arrives.
 */
package com.talbetor.babyacademy.android.editBaby;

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
import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.base.BasePresenter;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.base.MyApplication;
import com.talbetor.babyacademy.android.base.RestService;
import com.talbetor.babyacademy.android.models.reponses.RegisterResponse;
import com.talbetor.babyacademy.android.models.reponses.UpdateBabyResponse;
import com.talbetor.babyacademy.android.models.requests.DefaultUpdateRequest;
import com.talbetor.babyacademy.android.models.requests.UpdateBabyRequest;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;


public class EditBabyActivityPresenter extends BasePresenter<EditBabyActivityContract.View> implements EditBabyActivityContract.Presenter {

    /**
     * Created anew on every upload and kept as a field so the completion listener's background
     * task can set the uploaded object's ACL through the same client.
     */
    private AmazonS3Client amazonS3Client;

    /**
     * Checks name, birthday, gender and preschool in that order; the first empty one opens a
     * dialog naming it and returns, so the user sees one warning at a time. imageUrl is not
     * required.
     */
    @Override
    public void checkValuesIsEmpty(int babyId, String name, String birthday, String gender, String preSchool, String imageUrl) {
        if (TextUtils.isEmpty(name)) {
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
        // A newly uploaded photo replaces the baby's current one.
        String uploaded = cacheHelper.getObject(Constants.BABY_PICTURE_URL, String.class);
        // Example: a cached upload URL wins over imageUrl "a.jpg"; with nothing cached and
        // imageUrl null the request carries "" rather than null.
        String photoUrl = !TextUtils.isEmpty(uploaded) ? uploaded : (TextUtils.isEmpty(imageUrl) ? "" : imageUrl);
        updateBabyRequest(new UpdateBabyRequest(babyId, name, gender, birthday, photoUrl, preSchool));
    }

    /**
     * The response's meta is not inspected here: any response moves on to the user refresh, and
     * only an error stops the chain.
     */
    @Override
    public void updateBabyRequest(UpdateBabyRequest updateBabyRequest) {
        RestService service = retrofit.create(RestService.class);
        service.updateBaby(updateBabyRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe(new Observer<UpdateBabyResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                getView().showProgress();
            }

            @Override
            public void onNext(UpdateBabyResponse response) {
                getView().hideProgress();
                // The cached user holds the children list, so it is fetched again.
                RegisterResponse user = cacheHelper.getObject(Constants.USER, RegisterResponse.class);
                // Assumes a user is cached under USER; its id is sent as a string together with
                // its district.
                updateUserRequest(new DefaultUpdateRequest(String.valueOf(user.getUser().getId()), user.getUser().getDistrict()));
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgress();
                showError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches the user again after a baby change and, if meta reports success, stores it and
     * restarts the view. Otherwise a generic error dialog is shown and the cache is left as it
     * was.
     */
    @Override
    public void updateUserRequest(DefaultUpdateRequest defaultUpdateRequest) {
        RestService service = retrofit.create(RestService.class);
        service.defaultUserUpdate(defaultUpdateRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe(new Observer<RegisterResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                getView().showProgress();
            }

            @Override
            public void onNext(RegisterResponse response) {
                getView().hideProgress();
                if (response.getMeta().getSuccess()) {
                    // The response carries no token, so the cached one is kept.
                    response.setToken(cacheHelper.getObject(Constants.TOKEN, String.class));
                    cacheHelper.putObject(Constants.USER, response);
                    // Runs only after the cache write, so the restarted screen reads the refreshed
                    // user.
                    getView().restart();
                } else {
                    getView().openInfoDialog(MyApplication.getInstance().getString(R.string.error_occured), MyApplication.getInstance().getString(R.string.error));
                }
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgress();
                showError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Uploads the file under the key "ProfileImages/<prefix>_<millis>.jpg", so prefix "baby7" at
     * millis 1234 gives "ProfileImages/baby7_1234.jpg". The millisecond suffix gives repeated
     * uploads with the same prefix separate keys.
     */
    @Override
    public void uploadWithTransferUtility(File file, String fileNamePrefix) {
        amazonS3Client = new AmazonS3Client(AWSMobileClient.getInstance().getCredentialsProvider());
        TransferUtility transferUtility = TransferUtility.builder().context(MyApplication.getInstance()).awsConfiguration(AWSMobileClient.getInstance().getConfiguration()).s3Client(amazonS3Client).build();

        TransferObserver uploadObserver = transferUtility.upload("babyacademymobile", "ProfileImages/" + fileNamePrefix + "_" + System.currentTimeMillis() + ".jpg", file);
        // Progress is shown before the listener is attached and is hidden on completion or on
        // error.
        getView().showProgress();
        uploadObserver.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                // Only COMPLETED is acted on; other states are ignored here, and failures arrive
                // through onError.
                if (TransferState.COMPLETED == state) {
                    getView().hideProgress();
                    // setObjectAcl is a blocking network call, so it runs off the main thread. The
                    // URL below is cached without waiting for the ACL change to finish.
                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... params) {
                            amazonS3Client.setObjectAcl("babyacademymobile", uploadObserver.getKey(), CannedAccessControlList.PublicRead);
                            return null;
                        }
                    }.execute();
                    // The public URL is the fixed bucket address followed by the object key.
                    String picUrl = "https://s3.eu-central-1.amazonaws.com/babyacademymobile/" + uploadObserver.getKey();
                    if (!TextUtils.isEmpty(uploadObserver.getKey())) {
                        cacheHelper.putObject(Constants.BABY_PICTURE_URL, picUrl);
                    }
                    Log.d("picurl", picUrl);
                }
            }

            @Override
            public void onProgressChanged(int id, long current, long total) {
            }

            // Leaves no URL in the cache, so a later save keeps the baby's existing image.
            @Override
            public void onError(int id, Exception ex) {
                getView().hideProgress();
            }
        });

        // Covers an observer that already reports COMPLETED when this line runs.
        if (TransferState.COMPLETED == uploadObserver.getState()) {
            getView().hideProgress();
        }
    }
}
