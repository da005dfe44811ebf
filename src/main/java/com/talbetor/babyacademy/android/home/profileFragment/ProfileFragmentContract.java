/*
 * Declares the profile screen's view and presenter roles. The view extends the shared BaseContract
 * view with a list setter and a toast. The presenter loads the children from cache and makes the
 * server calls that change the default baby, delete one and refresh the user afterwards.
 */
package com.talbetor.babyacademy.android.home.profileFragment;

import com.talbetor.babyacademy.android.base.BaseContract;
import com.talbetor.babyacademy.android.models.reponses.AddBabyResponse;
import com.talbetor.babyacademy.android.models.requests.DefaultUpdateRequest;
import com.talbetor.babyacademy.android.models.requests.DeleteBabyRequest;
import com.talbetor.babyacademy.android.models.requests.UpdateRequest;

import java.util.ArrayList;

public interface ProfileFragmentContract extends BaseContract {

  interface  View extends  BaseContract.View{
    void setChildrenRecyclerView(ArrayList<AddBabyResponse.Baby> babies);

    void showToastMessage(String message);
  }
  interface  Presenter<V extends  View> {
    void getUserChildrens();
    void updateDefaultBaby(UpdateRequest updateRequest);
    void handleDeletingLastBaby();
    void deleteBaby(DeleteBabyRequest deleteBabyRequest);
    void updateUserAfterDeleteBaby(DefaultUpdateRequest defaultUpdateRequest);
  }
}
