/*
 * Connects BabyProfileActivity's fields to its layout and wires three taps to its handlers: the
 * birthday text, the photo-upload text and the save button. Each of those is found in source, cast
 * into the activity field and kept in a field of its own with a debouncing listener. The toolbar,
 * the name field and the two spinners are only assigned. unbind, which may run once, clears the
 * seven activity fields and the three listeners.
 */
package com.talbetor.babyacademy.android.babyProfile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.talbetor.babyacademy.R;

/**
 * Binds the views and click handlers of BabyProfileActivity; unbind() reverses every assignment and
 * listener set here.
 */
public class BabyProfileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to refuse a second call.
   */
  private BabyProfileActivity target;

  /**
   * Kept so that unbind can remove this view's listener after the activity field is nulled.
   */
  private View view2131296339;

  private View view2131296346;

  private View view2131296347;

  @UiThread
  public BabyProfileActivity_ViewBinding(BabyProfileActivity target) {
    // Searching from the decor view requires the activity's layout to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabyProfileActivity_ViewBinding(final BabyProfileActivity target, View source) {
    this.target = target;

    View view;
    target.babyProfileToolbar = Utils.findRequiredViewAsType(source, R.id.baby_profile_toolbar, "field 'babyProfileToolbar'", Toolbar.class);
    target.babyNameEditText = Utils.findRequiredViewAsType(source, R.id.baby_name_edit_text, "field 'babyNameEditText'", EditText.class);
    // A missing id throws with this description, and a view that is not a TextView fails the cast
    // on the next line.
    view = Utils.findRequiredView(source, R.id.baby_birthday_text_view, "field 'babyBirthdayTextView' and method 'onBirthdayClick'");
    target.babyBirthdayTextView = Utils.castView(view, R.id.baby_birthday_text_view, "field 'babyBirthdayTextView'", TextView.class);
    view2131296339 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not open two
    // pickers or save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthdayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.baby_photo_upload_text_view, "field 'babyPhotoUploadTextView' and method 'onUploadImage'");
    target.babyPhotoUploadTextView = Utils.castView(view, R.id.baby_photo_upload_text_view, "field 'babyPhotoUploadTextView'", TextView.class);
    view2131296346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadImage();
      }
    });
    // findRequiredViewAsType finds and casts in one step, so a view that is not a MaterialSpinner
    // fails here.
    target.genderSpinner = Utils.findRequiredViewAsType(source, R.id.gender_spinner, "field 'genderSpinner'", MaterialSpinner.class);
    target.preChoolSpinner = Utils.findRequiredViewAsType(source, R.id.pre_chool_spinner, "field 'preChoolSpinner'", MaterialSpinner.class);
    // The save button is found by baby_profile_save_button but stored in registerSaveButton, and
    // it must be a RelativeLayout or the cast throws.
    view = Utils.findRequiredView(source, R.id.baby_profile_save_button, "field 'registerSaveButton' and method 'onSaveClicked'");
    target.registerSaveButton = Utils.castView(view, R.id.baby_profile_save_button, "field 'registerSaveButton'", RelativeLayout.class);
    view2131296347 = view;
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
    BabyProfileActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of calling methods
    // on the kept views, which are null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so handlers that run after unbind cannot
    // use them.
    target.babyProfileToolbar = null;
    target.babyNameEditText = null;
    target.babyBirthdayTextView = null;
    target.babyPhotoUploadTextView = null;
    target.genderSpinner = null;
    target.preChoolSpinner = null;
    target.registerSaveButton = null;

    // Removing the listeners keeps the views from holding on to the activity.
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
  }
}
