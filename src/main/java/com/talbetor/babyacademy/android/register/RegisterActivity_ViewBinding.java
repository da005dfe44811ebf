/*
 * Connects RegisterActivity's fields to the views in its layout, wires four of those views to
 * click methods on the activity, and undoes all of it in unbind. The constructor looks up each
 * view by id, checks that it exists and has the expected type, and keeps the clickable views so
 * unbind can clear their listeners. unbind may run only once, and afterwards the activity's view
 * fields are null.
 */
package com.talbetor.babyacademy.android.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.talbetor.babyacademy.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * These four views are kept only so that unbind can remove the listeners set on them.
   */
  private View view2131296601;

  private View view2131296870;

  private View view2131296872;

  private View view2131296874;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity layout;
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and this description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.fb_login_button, "field 'fbLoginButton' and method 'onFacebookLoginClicked'");
    target.fbLoginButton = Utils.castView(view, R.id.fb_login_button, "field 'fbLoginButton'", RelativeLayout.class);
    view2131296601 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a rapid
    // double tap runs onFacebookLoginClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookLoginClicked();
      }
    });
    // The Google button only gets its field; no click listener is bound to it here.
    target.googleLoginButton = Utils.findRequiredViewAsType(source, R.id.google_login_button, "field 'googleLoginButton'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.register_back_icon, "field 'loginBackIcon' and method 'onBackClicked'");
    target.loginBackIcon = Utils.castView(view, R.id.register_back_icon, "field 'loginBackIcon'", ImageView.class);
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    target.registerToolbar = Utils.findRequiredViewAsType(source, R.id.register_toolbar, "field 'registerToolbar'", Toolbar.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.email_edit_text, "field 'emailEditText'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password_edit_text, "field 'passwordEditText'", EditText.class);
    target.passwordAgainEditText = Utils.findRequiredViewAsType(source, R.id.password_again_edit_text, "field 'passwordAgainEditText'", EditText.class);
    target.studentUserAggrementCheckBox = Utils.findRequiredViewAsType(source, R.id.student_user_aggrement_check_box, "field 'studentUserAggrementCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.register_save_button, "field 'registerSaveButton' and method 'registerSaveButtonClicked'");
    target.registerSaveButton = Utils.castView(view, R.id.register_save_button, "field 'registerSaveButton'", RelativeLayout.class);
    view2131296872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerSaveButtonClicked();
      }
    });
    target.roleSpinner = Utils.findRequiredViewAsType(source, R.id.role_spinner, "field 'roleSpinner'", MaterialSpinner.class);
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.name_edit_text, "field 'nameEditText'", EditText.class);
    target.surnameEditText = Utils.findRequiredViewAsType(source, R.id.surname_edit_text, "field 'surnameEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_user_agreement_text, "field 'userAgreementTv' and method 'onUserAgreementTextClicked'");
    target.userAgreementTv = Utils.castView(view, R.id.register_user_agreement_text, "field 'userAgreementTv'", TextView.class);
    view2131296874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserAgreementTextClicked();
      }
    });
    target.referralCodeEditText = Utils.findRequiredViewAsType(source, R.id.referral_code_edit_text, "field 'referralCodeEditText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first call cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fbLoginButton = null;
    target.googleLoginButton = null;
    target.loginBackIcon = null;
    target.registerToolbar = null;
    target.emailEditText = null;
    target.passwordEditText = null;
    target.passwordAgainEditText = null;
    target.studentUserAggrementCheckBox = null;
    target.registerSaveButton = null;
    target.roleSpinner = null;
    target.nameEditText = null;
    target.surnameEditText = null;
    target.userAgreementTv = null;
    target.referralCodeEditText = null;

    // Removing the listeners stops the views from holding references back to the activity through
    // the anonymous classes that captured target.
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131296874.setOnClickListener(null);
    view2131296874 = null;
  }
}
