/*
 * Loads the user's babies from the cache and makes the server calls that change the default baby
 * or delete one, keeping the cached user in step. Requests go through Retrofit and RxJava on the
 * io scheduler, with callbacks on the main thread; each call shows progress on subscribe and hides
 * it in onNext or onError. Deleting is a chain: deleteBaby notes whether the default baby was
 * removed, cancels its alarm and calls updateUserAfterDeleteBaby. That call caches the refreshed
 * user, then either restarts the view or calls updateDefaultBaby with the first remaining child.
 */
package com.talbetor.babyacademy.android.home.profileFragment;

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
import com.talbetor.babyacademy.android.models.reponses.AddBabyResponse;
import com.talbetor.babyacademy.android.models.reponses.DeleteBabyResponse;
import com.talbetor.babyacademy.android.models.reponses.RegisterResponse;
import com.talbetor.babyacademy.android.models.requests.DefaultUpdateRequest;
import com.talbetor.babyacademy.android.models.requests.DeleteBabyRequest;
import com.talbetor.babyacademy.android.models.requests.UpdateRequest;
import com.talbetor.babyacademy.android.utils.NotificationPublisher;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class ProfileFragmentPresenter extends  BasePresenter<ProfileFragmentContract.View> implements  ProfileFragmentContract.Presenter{
  /**
   * Overwritten from the cache in getUserChildrens before it is read.
   */
  private RegisterResponse response =new RegisterResponse();
  /**
   * Rebuilt in deleteBaby's onNext before it is passed on.
   */
  private DefaultUpdateRequest defaultUpdateRequest=new DefaultUpdateRequest();
  /**
   * Set for each delete in deleteBaby and read in updateUserAfterDeleteBaby's onNext to choose
   * between restarting and setting a new default.
   */
  private boolean defaultBabyDeleted;


  @Override
  public void getUserChildrens() {
    // The cached user must be present, since the result is dereferenced at once.
    response=cacheHelper.getObject(Constants.USER,RegisterResponse.class);
    // Appends an entry labelled with the add-new-baby string, with empty strings and zeros, so the
    // grid ends with an add item; two cached babies give a three-item list.
    response.getUser().getChildren().add(new AddBabyResponse.Baby(MyApplication.getInstance().getResources().getString(R.string.add_new_baby),"","","","",0,0));
    getView().setChildrenRecyclerView(response.getUser().getChildren());
  }

  @Override
  public void updateDefaultBaby(UpdateRequest updateRequest) {
    // subscribeOn sends the request on the io scheduler, and observeOn delivers the callbacks on
    // the main thread, where the view can be touched.
    retrofit.create(RestService.class).updateRequest(updateRequest).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .unsubscribeOn(Schedulers.io())
        .subscribe(new Observer<RegisterResponse>() {
          @Override
          public void onSubscribe(Disposable d) {
            getView().showProgress();
          }

          @Override
          public void onNext(RegisterResponse value) {
            getView().hideProgress();
            // Only a successful meta changes the cache; otherwise progress is hidden and nothing
            // else happens.
            if(value.getMeta().getSuccess()){
              // The cached token is set on the reply before the reply overwrites the cached user,
              // so the stored user keeps the session token.
              value.setToken(cacheHelper.getObject(Constants.TOKEN, String.class));
              cacheHelper.putObject(Constants.USER,value);
              cacheHelper.putObject(Constants.BABY_ADDED,true);
              getView().restart();
            }
          }

          @Override
          public void onError(Throwable e) {
            getView().hideProgress();
            // HTTP error bodies are parsed for a server message. If parsing fails, or the error is
            // not an HTTP one, the throwable's own message is shown.
            if (e instanceof HttpException) {
              try {
                ErrorHandler.RetrofitError error = ErrorHandler.getError(
                    retrofit,
                    ((HttpException) e).response().errorBody()
                );
                // Without a username error the general message is shown.
                if(error.getMeta().getError().getFirstUsernameError() != null){
                  getView().onError(error.getMeta().getError().getFirstUsernameError());
                }else{
                  getView().onError(error.getMeta().getError().getMessage());
                }

              } catch (Exception err) {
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
  public void handleDeletingLastBaby() {
    // Only shows a warning dialog; no request is sent.
    getView().openInfoDialog(MyApplication.getInstance().getResources().getString(R.string.delete_last_baby_warning),MyApplication.getInstance().getResources().getString(R.string.delete_baby));
  }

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
          public void onNext(DeleteBabyResponse value) {
            getView().hideProgress();
            // Both values are read from the cached user as it stood before this deletion and are
            // sent to refresh it.
            String userId=cacheHelper.getObject(Constants.USER,RegisterResponse.class).getUser().getId().toString();
            String district=cacheHelper.getObject(Constants.USER,RegisterResponse.class).getUser().getDistrict();
            // Compared with == on the results of two getters, both ints; the flag is for this
            // delete alone.
            defaultBabyDeleted=false;
            // For example, deleting id 7 while the cached default is 7 sets the flag, so the
            // refresh that follows will choose a new default.
            if(deleteBabyRequest.getId()==cacheHelper.getObject(Constants.USER,RegisterResponse.class).getUser().getDefaultBabyId()){
              defaultBabyDeleted=true;
            }
            defaultUpdateRequest=new DefaultUpdateRequest(userId,district);
            // Only onSubscribe runs at once; the refresh's results are delivered later on the main
            // thread, after this callback returns and the alarm below is cancelled.
            updateUserAfterDeleteBaby(defaultUpdateRequest);
            // The deleted baby's reminder alarm is cancelled, as ProfileActivityPresenter does.
            AlarmManager alarmManager = (AlarmManager) MyApplication.getInstance().getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(MyApplication.getInstance(), NotificationPublisher.class);
            // The baby id is the request code, so only a broadcast PendingIntent with that code
            // and an equal NotificationPublisher intent is matched.
            alarmManager.cancel(PendingIntent.getBroadcast(MyApplication.getInstance(), deleteBabyRequest.getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT));
          }

          @Override
          public void onError(Throwable e) {
            getView().hideProgress();
            if (e instanceof HttpException) {
              try {
                ErrorHandler.RetrofitError error = ErrorHandler.getError(
                    retrofit,
                    ((HttpException) e).response().errorBody()
                );
                if(error.getMeta().getError().getFirstUsernameError() != null){
                  getView().onError(error.getMeta().getError().getFirstUsernameError());
                }else{
                  getView().onError(error.getMeta().getError().getMessage());
                }

              } catch (Exception err) {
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
          public void onNext(RegisterResponse value) {
            getView().hideProgress();
            // The reply is cached with the session's token.
            value.setToken(cacheHelper.getObject(Constants.TOKEN, String.class));
            // The cached user is overwritten before the branch below reads it back.
            cacheHelper.putObject(Constants.USER,value);
            if(defaultBabyDeleted){
              // The new default is the first child in the refreshed cached list; children with ids
              // 4 and 9 give an UpdateRequest of the user id and "4". updateDefaultBaby then
              // caches the user again and restarts the view.
              int id=cacheHelper.getObject(Constants.USER,RegisterResponse.class).getUser().getId();
              getView().showToastMessage(MyApplication.getInstance().getResources().getString(R.string.baby_deleted));
              updateDefaultBaby(new UpdateRequest(String.valueOf(id),String.valueOf(cacheHelper.getObject(Constants.USER,RegisterResponse.class).getUser().getChildren().get(0).getId())));
            }
            else{
              // When a different baby was the default, a restart is enough.
              getView().showToastMessage(MyApplication.getInstance().getResources().getString(R.string.baby_deleted));
              getView().restart();
            }

          }

          @Override
          public void onError(Throwable e) {
            getView().hideProgress();
            if (e instanceof HttpException) {
              try {
                ErrorHandler.RetrofitError error = ErrorHandler.getError(
                    retrofit,
                    ((HttpException) e).response().errorBody()
                );
                if(error.getMeta().getError().getFirstUsernameError() != null){
                  getView().onError(error.getMeta().getError().getFirstUsernameError());
                }else{
                  getView().onError(error.getMeta().getError().getMessage());
                }

              } catch (Exception err) {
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
