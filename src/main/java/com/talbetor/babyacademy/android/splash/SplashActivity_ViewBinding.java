package com.talbetor.babyacademy.android.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbetor.babyacademy.R;

/**
 * Binds the progress bar of SplashActivity and clears it on unbind.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the second-call check reads it.
   */
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    // Kept so that unbind can later clear the field of this same activity.
    this.target = target;

    // Throws if the layout lacks this id or the view is not a ProgressBar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // Fails on a second call instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's reference to the view so it is not used after unbind.
    target.progressBar = null;
  }
}
