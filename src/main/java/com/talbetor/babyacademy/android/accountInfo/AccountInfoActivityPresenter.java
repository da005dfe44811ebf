/*
 * Uploads a profile picture to an S3 bucket, makes it publicly readable and caches its public URL;
 * it also checks profile edits and sends them through the REST service. On the upload path, the
 * transfer listener starts a background ACL change, and the result comes back to the main thread,
 * which stores the URL under USER_PICTURE_URL. checkIsEmpty later reads that cached URL into the
 * update request, so a picture uploaded earlier is sent with the next save. Both paths send
 * progress and errors to the attached view. A successful update replaces the cached USER with the
 * server's response.
 */
package com.talbetor.babyacademy.android.accountInfo;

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
import com.talbetor.babyacademy.android.models.reponses.RegisterResponse;
import com.talbetor.babyacademy.android.models.requests.UpdateUserInfoRequest;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import retrofit2.HttpException;

public class AccountInfoActivityPresenter extends BasePresenter<AccountInfoActivityContract.View> implements AccountInfoActivityContract.Presenter {

    /**
     * Replaced on every upload; the ACL task reads the field when it runs, so it uses the client
     * stored by the latest upload call.
     */
    private AmazonS3Client s3Client;

    @Override
    public void uploadWithTransferUtility(File file,String fileNamePrefix) {
        TransferUtility transferUtility;
        // Credentials and configuration come from the AWSMobileClient instance, which the activity
        // initializes in onCreate.
        s3Client = new AmazonS3Client(AWSMobileClient.getInstance().getCredentialsProvider());
        transferUtility =
                TransferUtility.builder()
                        .context(AccountKitController.getApplicationContext())
                        .awsConfiguration(AWSMobileClient.getInstance().getConfiguration())
                        .s3Client(s3Client)
                        .build();

        // Key example: prefix "42" gives ProfileImages/42_<millis>.jpg, so uploads made at
        // different milliseconds get distinct keys.
        TransferObserver uploadObserver =
                transferUtility.upload(
                        "babyacademymobile"
                        , "ProfileImages/"+fileNamePrefix +"_"+ System.currentTimeMillis() +".jpg"
                        , file);
        // Progress is shown once the upload is queued. It is hidden by the COMPLETED or error
        // callback, or by the state check after the listener is set.
        getView().showProgress();
        uploadObserver.setTransferListener(new TransferListener() {

            @Override
            public void onStateChanged(int id, TransferState state) {
                // Only COMPLETED triggers work here; other states, paused or failed among them,
                // are ignored in this method, and errors go through onError.
                if (TransferState.COMPLETED == state) {
                    getView().hideProgress();
                    // Make the uploaded picture publicly readable
                    AsyncTask<Void, Void, Exception> task = new AsyncTask<Void, Void, Exception>() {
                        @Override
                        protected Exception doInBackground(Void... params) {
                            try {
                                s3Client.setObjectAcl("babyacademymobile",uploadObserver.getKey(), CannedAccessControlList.PublicRead);
                                return null;
                            } catch (Exception e) {
                                return e;
                            }
                        }

                        @Override
                        protected void onPostExecute(Exception error) {
                            // Public URL built from the fixed region and bucket; it is only valid
                            // once the ACL change succeeds, so only then is it kept.
                            String picUrl = "https://s3.eu-central-1.amazonaws.com/babyacademymobile/" + uploadObserver.getKey();
                            if (error != null) {
                                getView().onError(error.getMessage());
                            } else if (!TextUtils.isEmpty(uploadObserver.getKey())) {
                                cacheHelper.putObject(Constants.USER_PICTURE_URL, picUrl);
                            }
                            // The URL is logged whether or not the ACL change worked.
                            Log.d("picurl", picUrl);
                        }
                    };
                    task.execute();
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                // Divides as floats before scaling, e.g. 512 of 2048 bytes gives 0.25 * 100 = 25;
                // integer division would give 0 until completion.
                int percentage = (int) ((float) bytesCurrent / bytesTotal * 100.0F);
                Log.d("AccountInfoActivity", "ID:" + id + " bytesCurrent: " + bytesCurrent + " bytesTotal: " + bytesTotal + " " + percentage + "%");
            }

            @Override
            public void onError(int id, Exception ex) {
                // The view gets only the exception message; the transfer id is not shown.
                getView().hideProgress();
                getView().onError(ex.getMessage());
            }

        });

        // Handles a transfer that is already COMPLETED when the listener is registered, hiding
        // progress without waiting for the callback.
        if (TransferState.COMPLETED == uploadObserver.getState()) {
            getView().hideProgress();
        }
        Log.d("AccountInfoActivity", "Bytes Transferred: " + uploadObserver.getBytesTransferred());
        Log.d("AccountInfoActivity", "Bytes Total: " + uploadObserver.getBytesTotal());
    }

    @Override
    public void updateUserInfoRequest(UpdateUserInfoRequest updateUserInfoRequest) {
        // A new RestService proxy is built from the retrofit field on every call.
        RestService restService = retrofit.create(RestService.class);
        // The request runs on the io scheduler and results arrive on the main thread, where the
        // view calls are made.
        restService.updateUserInfo(updateUserInfoRequest)
                .subscribeOn(Schedulers.io())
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
                        // A response whose meta is not successful hides progress and shows nothing
                        // else.
                        if(response.getMeta().getSuccess()){
                            getView().openInfoDialog(
                                    MyApplication.getInstance().getString(R.string.profile_updated),
                                    MyApplication.getInstance().getString(R.string.successful));
                            // The cached TOKEN is copied into the response before it replaces the
                            // cached USER, so the stored user keeps its token.
                            response.setToken(cacheHelper.getObject(Constants.TOKEN,String.class));
                            cacheHelper.putObject(Constants.USER,response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgress();
                        // Only HTTP errors have a body to parse; network and other failures show
                        // the exception message directly.
                        if (e instanceof HttpException) {
                            try {
                                HttpException error = (HttpException) e;
                                ErrorHandler.RetrofitError errorResponse = ErrorHandler.getError(retrofit,error.response().errorBody());
                                // Any missing part of the error body throws and falls through to
                                // the raw exception message.
                                if(errorResponse.getMeta().getError().getFirstUsernameError()!=null){
                                    // A username error, when present, is shown in place of the
                                    // general message.
                                    getView().onError(errorResponse.getMeta().getError().getFirstUsernameError());
                                }else{
                                    getView().onError(errorResponse.getMeta().getError().getMessage());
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
    public void checkIsEmpty(int userId, String name, String surname, String email) {
        if(TextUtils.isEmpty(email)){
            getView().openInfoDialog(MyApplication.getInstance().getResources().getString(R.string.empty_email_warning),
                    MyApplication.getInstance().getResources().getString(R.string.fill_all_text_warning));
        }else if (!getView().isValidEmail(email)){
            getView().openInfoDialog(MyApplication.getInstance().getResources().getString(R.string.email_format_warning),
                    MyApplication.getInstance().getResources().getString(R.string.fill_all_text_warning));
        }else if (TextUtils.isEmpty(name)){
            getView().openInfoDialog(MyApplication.getInstance().getResources().getString(R.string.empty_name_warning),
                    MyApplication.getInstance().getResources().getString(R.string.fill_all_text_warning));
        }else if (TextUtils.isEmpty(surname)){
            getView().openInfoDialog(MyApplication.getInstance().getResources().getString(R.string.empty_surname_warning),
                    MyApplication.getInstance().getResources().getString(R.string.fill_all_text_warning));
        }else{
            // The picture URL comes from the cache, where a completed upload and ACL change put
            // it; the request carries whatever is cached there, including any earlier value.
            updateUserInfoRequest(new UpdateUserInfoRequest(String.valueOf(userId),name,surname,email,cacheHelper.getObject(Constants.USER_PICTURE_URL, String.class)));
        }
    }


}
