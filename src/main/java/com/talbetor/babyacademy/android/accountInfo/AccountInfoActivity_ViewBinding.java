/*
 * Binds the account info screen's back icon, profile picture, toolbar, three text fields and save
 * button from a layout root, and routes clicks on the back icon, picture and save button to the
 * activity's handlers. Each id is looked up as required and cast to the field's type. A missing or
 * mistyped view therefore fails at bind time, with the quoted field description in the message.
 * unbind reverses every assignment and detaches the three listeners, and may be called only once.
 */
package com.talbetor.babyacademy.android.accountInfo;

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

import de.hdodenhof.circleimageview.CircleImageView;

public class AccountInfoActivity_ViewBinding implements Unbinder {
  private AccountInfoActivity target;

  /**
   * The three clickable views are kept so unbind can clear their listeners; the other four bound
   * views need no field here.
   */
  private View view2131296265;

  private View view2131296270;

  private View view2131296271;

  @UiThread
  public AccountInfoActivity_ViewBinding(AccountInfoActivity target) {
    // Binds against the window's decor view, so this form works once the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountInfoActivity_ViewBinding(final AccountInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.account_info_back_icon, "field 'accountInfoBackIcon' and method 'onBackClicked'");
    target.accountInfoBackIcon = Utils.castView(view, R.id.account_info_back_icon, "field 'accountInfoBackIcon'", ImageView.class);
    this.view2131296265 = view;
    // Debounced listeners ignore further clicks until they re-enable, so a double tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_info_profile_picture, "field 'profilePictureIv' and method 'onImageClicked'");
    target.profilePictureIv = Utils.castView(view, R.id.account_info_profile_picture, "field 'profilePictureIv'", CircleImageView.class);
    this.view2131296270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClicked();
      }
    });
    target.accountInfoToolbar = Utils.findRequiredViewAsType(source, R.id.account_info_toolbar, "field 'accountInfoToolbar'", Toolbar.class);
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.account_info_name_edit_text, "field 'nameEditText'", EditText.class);
    target.surnameEditText = Utils.findRequiredViewAsType(source, R.id.account_info_surname_edit_text, "field 'surnameEditText'", EditText.class);
    target.mailEditText = Utils.findRequiredViewAsType(source, R.id.account_info_email_edit_text, "field 'mailEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.account_info_save_button, "field 'saveButton' and method 'onSaveClicked'");
    target.saveButton = Utils.castView(view, R.id.account_info_save_button, "field 'saveButton'", RelativeLayout.class);
    this.view2131296271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountInfoActivity target = this.target;
    // Clearing target first makes a second unbind throw here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountInfoBackIcon = null;
    target.profilePictureIv = null;
    target.accountInfoToolbar = null;
    target.nameEditText = null;
    target.surnameEditText = null;
    target.mailEditText = null;
    target.saveButton = null;

    // Listeners are removed after the activity's fields are nulled; until then, these views are
    // still reachable through these fields.
    view2131296265.setOnClickListener(null);
    view2131296265 = null;
    view2131296270.setOnClickListener(null);
    view2131296270 = null;
    view2131296271.setOnClickListener(null);
    view2131296271 = null;
  }
}
