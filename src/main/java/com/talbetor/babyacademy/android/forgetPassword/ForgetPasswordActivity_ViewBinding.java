/*
 * Connects ForgetPasswordActivity's annotated fields and click handlers to views in its layout,
 * and undoes that on unbind. The constructor looks up each required view by id, casts it to the
 * field's type, and keeps references to the back icon and save button so their listeners can be
 * removed later. Clicks go through DebouncingOnClickListener to the activity's handler methods.
 * unbind clears the target, nulls all four bound fields and detaches both listeners; calling it a
 * second time throws.
 */
package com.talbetor.babyacademy.android.forgetPassword;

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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View view2131296633;

  private View view2131296636;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // The window's decor view is the search root, so any view in the activity's hierarchy can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.forget_password_back_icon, "field 'forgetPasswordBackIcon' and method 'onForgetPasswordBackIconClicked'");
    target.forgetPasswordBackIcon = Utils.castView(view, R.id.forget_password_back_icon, "field 'forgetPasswordBackIcon'", ImageView.class);
    // Kept only so that unbind can detach this view's listener.
    view2131296633 = view;
    // The debouncing listener filters out rapid repeated taps, so a double tap does not call
    // finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetPasswordBackIconClicked();
      }
    });
    // The toolbar and the email field get no listener, so they are looked up and cast in one step
    // and no view reference is kept for them.
    target.forgetPasswordToolbar = Utils.findRequiredViewAsType(source, R.id.forget_password_toolbar, "field 'forgetPasswordToolbar'", Toolbar.class);
    target.forgotPasswordEmailEditText = Utils.findRequiredViewAsType(source, R.id.forgot_password_email_edit_text, "field 'forgotPasswordEmailEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_password_save_button, "field 'forgetPasswordSaveButton' and method 'onViewClicked'");
    target.forgetPasswordSaveButton = Utils.castView(view, R.id.forget_password_save_button, "field 'forgetPasswordSaveButton'", RelativeLayout.class);
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the already-cleared view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated call hit the guard above.
    this.target = null;

    target.forgetPasswordBackIcon = null;
    target.forgetPasswordToolbar = null;
    target.forgotPasswordEmailEditText = null;
    target.forgetPasswordSaveButton = null;

    view2131296633.setOnClickListener(null);
    view2131296633 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
  }
}
