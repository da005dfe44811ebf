/*
 * Connects ReferralCodeActivity's four annotated fields to their views and routes clicks on the
 * back icon and the save button to onViewClicked. It keeps the two clickable views so that unbind
 * can detach their listeners and clear the activity's fields.
 */
package com.talbetor.babyacademy.android.referralCode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.babyacademy.R;

public class ReferralCodeActivity_ViewBinding implements Unbinder {
  private ReferralCodeActivity target;

  private View referalBackIconView;

  private View refCodeSaveButtonView;

  @UiThread
  public ReferralCodeActivity_ViewBinding(ReferralCodeActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReferralCodeActivity_ViewBinding(final ReferralCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the description string if the layout lacks the id, so a renamed
    // id surfaces at bind time rather than as a null field.
    view = Utils.findRequiredView(source, R.id.referal_back_icon, "field 'referalBackIcon' and method 'onViewClicked'");
    target.referalBackIcon = Utils.castView(view, R.id.referal_back_icon, "field 'referalBackIcon'", ImageView.class);
    referalBackIconView = view;
    // DebouncingOnClickListener filters rapid repeat taps before doClick forwards the tapped view
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.referalToolbar = Utils.findRequiredViewAsType(source, R.id.referal_toolbar, "field 'referalToolbar'", Toolbar.class);
    target.refCodeEditText = Utils.findRequiredViewAsType(source, R.id.ref_code_edit_text, "field 'refCodeEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ref_code_save_button, "field 'refCodeSaveButton' and method 'onViewClicked'");
    target.refCodeSaveButton = Utils.castView(view, R.id.ref_code_save_button, "field 'refCodeSaveButton'", RelativeLayout.class);
    refCodeSaveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReferralCodeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.referalBackIcon = null;
    target.referalToolbar = null;
    target.refCodeEditText = null;
    target.refCodeSaveButton = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    referalBackIconView.setOnClickListener(null);
    referalBackIconView = null;
    refCodeSaveButtonView.setOnClickListener(null);
    refCodeSaveButtonView = null;
  }
}
