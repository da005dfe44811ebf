/*
 * Binds DashboardActivity's view fields and click handlers to the views found under a root view,
 * and releases them in unbind. The constructor looks up each id, stores the view in a field on the
 * activity, and attaches a click listener to the register, mail-login and Facebook buttons that
 * calls the matching activity method. The Google button and the other views are bound as fields
 * only. unbind clears the fields and listeners and may be called only once.
 */
package com.talbetor.babyacademy.android.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.babyacademy.R;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

public class DashboardActivity_ViewBinding implements Unbinder {
  private DashboardActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target has
   * been cleared.
   */
  private View registerButtonView;

  private View mailLoginButtonView;

  private View fbLoginButtonView;

  @UiThread
  public DashboardActivity_ViewBinding(DashboardActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DashboardActivity_ViewBinding(final DashboardActivity target, View source) {
    this.target = target;

    View view;
    // Utils throws if the id is missing or the view is not of the given type; the quoted text
    // names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dashboard_recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dashboard_register_button, "field 'registerButton' and method 'onRegisterClick'");
    target.registerButton = Utils.castView(view, R.id.dashboard_register_button, "field 'registerButton'", RelativeLayout.class);
    registerButtonView = view;
    // The debouncing listener turns rapid repeated taps into a single onRegisterClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mail_login_button, "field 'mailLoginButton' and method 'onLoginClick'");
    target.mailLoginButton = Utils.castView(view, R.id.mail_login_button, "field 'mailLoginButton'", RelativeLayout.class);
    mailLoginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    target.dashboardToolbar = Utils.findRequiredViewAsType(source, R.id.dashboard_toolbar, "field 'dashboardToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.dashboard_fb_login_button, "field 'dashboardFbLoginButton' and method 'onFaceClick'");
    target.dashboardFbLoginButton = Utils.castView(view, R.id.dashboard_fb_login_button, "field 'dashboardFbLoginButton'", RelativeLayout.class);
    fbLoginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFaceClick();
      }
    });
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    // The Google button is only stored as a field; no click listener is attached to it here.
    target.dashboardGoogleLoginButton = Utils.findRequiredViewAsType(source, R.id.dashboard_google_login_button, "field 'dashboardGoogleLoginButton'", RelativeLayout.class);
    target.testimonialsIndicator = Utils.findRequiredViewAsType(source, R.id.testimonials_indicator, "field 'testimonialsIndicator'", IndefinitePagerIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.registerButton = null;
    target.mailLoginButton = null;
    target.dashboardToolbar = null;
    target.dashboardFbLoginButton = null;
    target.emptyTv = null;
    target.dashboardGoogleLoginButton = null;
    target.testimonialsIndicator = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer refer to it.
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
    mailLoginButtonView.setOnClickListener(null);
    mailLoginButtonView = null;
    fbLoginButtonView.setOnClickListener(null);
    fbLoginButtonView = null;
  }
}
