/*
 * Connects ProfileActivity's view fields and click handlers to its layout. The constructor looks
 * up each view by id, casts it to the field's type and assigns it, and six of those views get
 * debounced click listeners that call the activity's handler methods. The single-argument
 * constructor searches the window's decor view, so the content view must already be set; a missing
 * or wrongly typed view makes the ButterKnife Utils lookup throw. unbind reverses all of this and
 * may run only once.
 */
package com.talbetor.babyacademy.android.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.babyacademy.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  /**
   * These fields keep each view that received a click listener, so unbind can detach the listener
   * after the activity fields are cleared.
   */
  private View view2131296829;

  private View view2131296487;

  private View view2131296925;

  private View view2131296831;

  private View view2131296830;

  private View view2131296828;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and it appears in the exception raised
    // when the id is absent from source.
    view = Utils.findRequiredView(source, R.id.profile_back_icon, "field 'backIcon' and method 'onBackClicked'");
    target.backIcon = Utils.castView(view, R.id.profile_back_icon, "field 'backIcon'", ImageView.class);
    view2131296829 = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the next
    // main-thread post, so a double tap calls onBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    // Views without handlers use the combined find-and-cast call; only clickable views are also
    // kept in the view fields.
    target.profileToolbar = Utils.findRequiredViewAsType(source, R.id.profile_toolbar, "field 'profileToolbar'", Toolbar.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.userBabyText = Utils.findRequiredViewAsType(source, R.id.user_baby_text, "field 'userBabyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.complete_question_button, "field 'completeQuestionButton' and method 'onCompleteQuestionsClick'");
    target.completeQuestionButton = Utils.castView(view, R.id.complete_question_button, "field 'completeQuestionButton'", TextView.class);
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompleteQuestionsClick();
      }
    });
    target.freeProfileLayout = Utils.findRequiredViewAsType(source, R.id.free_profile_layout, "field 'freeProfileLayout'", RelativeLayout.class);
    target.premiumProfileLayout = Utils.findRequiredViewAsType(source, R.id.premium_profile_layout, "field 'premiumProfileLayout'", LinearLayout.class);
    target.progresInfoText = Utils.findRequiredViewAsType(source, R.id.progress_info_text, "field 'progresInfoText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.premium_rl, "field 'premiumRl' and method 'onPremiumClicked'");
    target.premiumRl = Utils.castView(view, R.id.premium_rl, "field 'premiumRl'", RelativeLayout.class);
    view2131296828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPremiumClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_delete_layout, "field 'deleteBabyLayout' and method 'onDeleteClick'");
    target.deleteBabyLayout = Utils.castView(view, R.id.profile_delete_layout, "field 'deleteBabyLayout'", RelativeLayout.class);
    view2131296830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_edit_layout, "field 'profileEditLayout' and method 'onEditClicked'");
    target.profileEditLayout = Utils.castView(view, R.id.profile_edit_layout, "field 'profileEditLayout'", RelativeLayout.class);
    view2131296831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_iv, "field 'settingsIv' and method 'onSettingsClicked'");
    target.settingsIv = Utils.castView(view, R.id.settings_iv, "field 'settingsIv'", ImageView.class);
    view2131296925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClicked();
      }
    });
    target.generalSeekbar = Utils.findRequiredViewAsType(source, R.id.general_seekbar, "field 'generalSeekbar'", CircularSeekBar.class);
    target.cognitivelSeekbar = Utils.findRequiredViewAsType(source, R.id.cognitivel_seekbar, "field 'cognitivelSeekbar'", CircularSeekBar.class);
    target.sosyoSeekbar = Utils.findRequiredViewAsType(source, R.id.sosyo_seekbar, "field 'sosyoSeekbar'", CircularSeekBar.class);
    target.motorSeekbar = Utils.findRequiredViewAsType(source, R.id.motor_seekbar, "field 'motorSeekbar'", CircularSeekBar.class);
    target.languageSeekbar = Utils.findRequiredViewAsType(source, R.id.language_seekbar, "field 'languageSeekbar'", CircularSeekBar.class);
    target.selfCareSeekbar = Utils.findRequiredViewAsType(source, R.id.self_care_seekbar, "field 'selfCareSeekbar'", CircularSeekBar.class);
  }

  /**
   * Clears target first, so a second call throws IllegalStateException instead of running again.
   * Every bound activity field is then set to null and every listener is removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIcon = null;
    target.profileToolbar = null;
    target.profileImage = null;
    target.userBabyText = null;
    target.completeQuestionButton = null;
    target.freeProfileLayout = null;
    target.premiumProfileLayout = null;
    target.progresInfoText = null;
    target.premiumRl = null;
    target.deleteBabyLayout = null;
    target.profileEditLayout = null;
    target.settingsIv = null;
    target.generalSeekbar = null;
    target.cognitivelSeekbar = null;
    target.sosyoSeekbar = null;
    target.motorSeekbar = null;
    target.languageSeekbar = null;
    target.selfCareSeekbar = null;

    // Listeners are removed because the anonymous listeners hold the activity, and the views may
    // outlive this binding.
    view2131296829.setOnClickListener(null);
    view2131296829 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296828.setOnClickListener(null);
    view2131296828 = null;
    view2131296830.setOnClickListener(null);
    view2131296830 = null;
    view2131296831.setOnClickListener(null);
    view2131296831 = null;
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
  }
}
