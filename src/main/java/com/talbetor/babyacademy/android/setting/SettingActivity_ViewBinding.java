/*
 * Connects SettingActivity's fields and click handlers to the views in its layout. The constructor
 * looks up each required view by id and stores it in the matching activity field. For clickable
 * views it attaches a listener that forwards to onViewClicked, or to onPoweredClicked for
 * powered_iv. Each clickable view is also kept in a private field here, so that unbind can detach
 * its listener. unbind may run only once; it clears the activity's fields and the listeners so the
 * views no longer reference the activity.
 */
package com.talbetor.babyacademy.android.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.babyacademy.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private SettingActivity target;

  /**
   * Each of these fields holds one clickable view so unbind can remove its listener; powered_iv
   * has no activity field and is reachable only through the last of them.
   */
  private View view2131296921;

  private View view2131296850;

  private View view2131296268;

  private View view2131296816;

  private View view2131297038;

  private View view2131296312;

  private View view2131296974;

  private View view2131296671;

  private View view2131296565;

  private View view2131296869;

  private View view2131296825;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so a layout change shows up at bind time rather than as a later null.
    target.settingToolbar = Utils.findRequiredViewAsType(source, R.id.setting_toolbar, "field 'settingToolbar'", Toolbar.class);
    // The description string goes into the exception message if the lookup fails.
    view = Utils.findRequiredView(source, R.id.setting_back_icon, "field 'settingBackIcon' and method 'onViewClicked'");
    target.settingBackIcon = Utils.castView(view, R.id.setting_back_icon, "field 'settingBackIcon'", ImageView.class);
    view2131296921 = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until the main thread runs
    // its posted re-enable task, so a fast double tap runs the handler once; the clicked view is
    // passed on, and onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each row repeats the same steps: look up, cast, keep the view for unbind, forward clicks.
    view = Utils.findRequiredView(source, R.id.raise_membership_layout, "field 'raiseMembershipLayout' and method 'onViewClicked'");
    target.raiseMembershipLayout = Utils.castView(view, R.id.raise_membership_layout, "field 'raiseMembershipLayout'", LinearLayout.class);
    view2131296850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_info_layout, "field 'accountInfoLayout' and method 'onViewClicked'");
    target.accountInfoLayout = Utils.castView(view, R.id.account_info_layout, "field 'accountInfoLayout'", LinearLayout.class);
    view2131296268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_info_layout, "field 'passwordInfoLayout' and method 'onViewClicked'");
    target.passwordInfoLayout = Utils.castView(view, R.id.password_info_layout, "field 'passwordInfoLayout'", LinearLayout.class);
    view2131296816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_app_layout, "field 'updateAppLayout' and method 'onViewClicked'");
    target.updateAppLayout = Utils.castView(view, R.id.update_app_layout, "field 'updateAppLayout'", LinearLayout.class);
    view2131297038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_layout, "field 'agreementLayout' and method 'onViewClicked'");
    target.agreementLayout = Utils.castView(view, R.id.agreement_layout, "field 'agreementLayout'", LinearLayout.class);
    view2131296312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.suggest_friend_layout, "field 'suggestFriendLayout' and method 'onViewClicked'");
    target.suggestFriendLayout = Utils.castView(view, R.id.suggest_friend_layout, "field 'suggestFriendLayout'", LinearLayout.class);
    view2131296974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_layout, "field 'helpLayout' and method 'onViewClicked'");
    target.helpLayout = Utils.castView(view, R.id.help_layout, "field 'helpLayout'", LinearLayout.class);
    view2131296671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_layout, "field 'exitLayout' and method 'onViewClicked'");
    target.exitLayout = Utils.castView(view, R.id.exit_layout, "field 'exitLayout'", LinearLayout.class);
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are only for display: they are bound to fields but get no listener, so
    // unbind has nothing to detach for them.
    target.settingText = Utils.findRequiredViewAsType(source, R.id.setting_text, "field 'settingText'", TextView.class);
    target.settingCloudImage = Utils.findRequiredViewAsType(source, R.id.setting_cloud_image, "field 'settingCloudImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.referral_code_layout, "field 'referralCodeLayout' and method 'onViewClicked'");
    target.referralCodeLayout = Utils.castView(view, R.id.referral_code_layout, "field 'referralCodeLayout'", LinearLayout.class);
    view2131296869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click handler; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.powered_iv, "method 'onPoweredClicked'");
    view2131296825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onPoweredClicked takes no arguments, so the clicked view is not passed on.
        target.onPoweredClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the guard above trips on every later call.
    this.target = null;

    // After these assignments the activity no longer references the bound views.
    target.settingToolbar = null;
    target.settingBackIcon = null;
    target.raiseMembershipLayout = null;
    target.accountInfoLayout = null;
    target.passwordInfoLayout = null;
    target.updateAppLayout = null;
    target.agreementLayout = null;
    target.suggestFriendLayout = null;
    target.helpLayout = null;
    target.exitLayout = null;
    target.settingText = null;
    target.settingCloudImage = null;
    target.referralCodeLayout = null;

    // Removing each listener drops the anonymous listener's reference to target, so the views no
    // longer hold the activity.
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
    view2131296850.setOnClickListener(null);
    view2131296850 = null;
    view2131296268.setOnClickListener(null);
    view2131296268 = null;
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
    view2131297038.setOnClickListener(null);
    view2131297038 = null;
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
    view2131296974.setOnClickListener(null);
    view2131296974 = null;
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131296869.setOnClickListener(null);
    view2131296869 = null;
    view2131296825.setOnClickListener(null);
    view2131296825 = null;
  }
}
