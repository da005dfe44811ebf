/*
 * Looks up each view of the baby-editing screen inside a source view, stores it in the matching
 * field of an EditBabyActivity, and sends taps on the back icon, profile picture, birthday text
 * and save button to that activity's handler methods. Every lookup is required, so a missing or
 * wrongly typed view stops binding with an exception. The four clickable views are also kept here
 * so unbind can detach their listeners after it nulls the activity's fields.
 */
package com.talbetor.babyacademy.android.editBaby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.talbetor.babyacademy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditBabyActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private EditBabyActivity target;

  /**
   * Only the clickable views are remembered in fields like this one, because unbind must remove
   * their listeners; the other bound views need no such field.
   */
  private View view2131296265;

  private View view2131296270;

  private View view2131296339;

  private View view2131296271;

  @UiThread
  public EditBabyActivity_ViewBinding(EditBabyActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole
    // hierarchy can be found, and the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditBabyActivity_ViewBinding(final EditBabyActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so a failed lookup reports which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.account_info_back_icon, "field 'accountInfoBackIcon' and method 'onBackClick'");
    target.accountInfoBackIcon = Utils.castView(view, R.id.account_info_back_icon, "field 'accountInfoBackIcon'", ImageView.class);
    view2131296265 = view;
    // The debouncing listener ignores further clicks until it is re-enabled on the main thread, so
    // a rapid double tap reaches onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_info_profile_picture, "field 'accountInfoProfilePicture' and method 'onUploadImage'");
    target.accountInfoProfilePicture = Utils.castView(view, R.id.account_info_profile_picture, "field 'accountInfoProfilePicture'", CircleImageView.class);
    view2131296270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadImage();
      }
    });
    // Views without click handlers are found and cast in one step and need no remembered field.
    target.changeProfileText = Utils.findRequiredViewAsType(source, R.id.change_profile_text, "field 'changeProfileText'", TextView.class);
    target.changeProfileInfoText = Utils.findRequiredViewAsType(source, R.id.change_profile_info_text, "field 'changeProfileInfoText'", TextView.class);
    target.changeProfileLayout = Utils.findRequiredViewAsType(source, R.id.change_profile_layout, "field 'changeProfileLayout'", RelativeLayout.class);
    target.accountInfoNameEditText = Utils.findRequiredViewAsType(source, R.id.account_info_name_edit_text, "field 'accountInfoNameEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.baby_birthday_text_view, "field 'babyBirthdayTextView' and method 'onBirthdayClick'");
    target.babyBirthdayTextView = Utils.castView(view, R.id.baby_birthday_text_view, "field 'babyBirthdayTextView'", TextView.class);
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthdayClick();
      }
    });
    target.genderSpinner = Utils.findRequiredViewAsType(source, R.id.gender_spinner, "field 'genderSpinner'", MaterialSpinner.class);
    target.preChoolSpinner = Utils.findRequiredViewAsType(source, R.id.pre_chool_spinner, "field 'preChoolSpinner'", MaterialSpinner.class);
    view = Utils.findRequiredView(source, R.id.account_info_save_button, "field 'accountInfoSaveButton' and method 'onSaveClicked'");
    target.accountInfoSaveButton = Utils.castView(view, R.id.account_info_save_button, "field 'accountInfoSaveButton'", RelativeLayout.class);
    view2131296271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
    target.loginScroll = Utils.findRequiredViewAsType(source, R.id.login_scroll, "field 'loginScroll'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditBabyActivity target = this.target;
    // Guards against a second unbind, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountInfoBackIcon = null;
    target.accountInfoProfilePicture = null;
    target.changeProfileText = null;
    target.changeProfileInfoText = null;
    target.changeProfileLayout = null;
    target.accountInfoNameEditText = null;
    target.babyBirthdayTextView = null;
    target.genderSpinner = null;
    target.preChoolSpinner = null;
    target.accountInfoSaveButton = null;
    target.loginScroll = null;

    // Each anonymous listener holds the final target captured in the constructor, so clearing them
    // stops these views from keeping the activity reachable.
    view2131296265.setOnClickListener(null);
    view2131296265 = null;
    view2131296270.setOnClickListener(null);
    view2131296270 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131296271.setOnClickListener(null);
    view2131296271 = null;
  }
}
