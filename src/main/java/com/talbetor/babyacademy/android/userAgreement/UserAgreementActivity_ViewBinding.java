/*
 * Connects the activity's annotated fields to views found in the layout and routes back-icon
 * clicks to onViewClicked. Construction looks up each required view by id and fails if one is
 * missing or of the wrong type. unbind must then run exactly once to clear the fields and remove
 * the click listener.
 */
package com.talbetor.babyacademy.android.userAgreement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.babyacademy.R;

public class UserAgreementActivity_ViewBinding implements Unbinder {
  private UserAgreementActivity target;

  private View agreementBackIconView;

  @UiThread
  public UserAgreementActivity_ViewBinding(UserAgreementActivity target) {
    // Binding to an activity searches its whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAgreementActivity_ViewBinding(final UserAgreementActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.agreement_back_icon, "field 'agreementBackIcon' and method 'onViewClicked'");
    target.agreementBackIcon = Utils.castView(view, R.id.agreement_back_icon, "field 'agreementBackIcon'", ImageView.class);
    // Kept so that unbind can remove the click listener later.
    agreementBackIconView = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession before
    // calling through to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.agreementCloudImage = Utils.findRequiredViewAsType(source, R.id.agreement_cloud_image, "field 'agreementCloudImage'", ImageView.class);
    target.agreementContent = Utils.findRequiredViewAsType(source, R.id.agreement_content, "field 'agreementContent'", TextView.class);
    target.agreementToolbar = Utils.findRequiredViewAsType(source, R.id.agreement_toolbar, "field 'agreementToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAgreementActivity target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agreementBackIcon = null;
    target.agreementCloudImage = null;
    target.agreementContent = null;
    target.agreementToolbar = null;

    agreementBackIconView.setOnClickListener(null);
    agreementBackIconView = null;
  }
}
