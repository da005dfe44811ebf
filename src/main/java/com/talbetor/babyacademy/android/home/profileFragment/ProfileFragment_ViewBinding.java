/*
 * Binds the profile fragment's recycler view through ButterKnife and clears it on unbind. The
 * lookup throws if the layout has no such view of RecyclerView type. A second unbind throws
 * IllegalStateException, because target is null by then.
 */
package com.talbetor.babyacademy.android.home.profileFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbetor.babyacademy.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  @UiThread
  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    target.babiesRecyclerView = Utils.findRequiredViewAsType(source, R.id.babies_recycler_view, "field 'babiesRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.babiesRecyclerView = null;
  }
}
