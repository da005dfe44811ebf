/*
 * Connects SimilarGamesAdapter.itemHolder to its layout by looking up four required views into the
 * holder's fields, with no click listeners attached. unbind clears those fields and throws if
 * called a second time.
 */
package com.talbetor.babyacademy.android.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbetor.babyacademy.R;

public class SimilarGamesAdapter$itemHolder_ViewBinding implements Unbinder {
  private SimilarGamesAdapter.itemHolder target;

  @UiThread
  public SimilarGamesAdapter$itemHolder_ViewBinding(SimilarGamesAdapter.itemHolder target,
      View source) {
    this.target = target;

    target.gameImage = Utils.findRequiredViewAsType(source, R.id.game_image, "field 'gameImage'", ImageView.class);
    // Bound as a plain View, so no type cast is checked for blackShadow.
    target.blackShadow = Utils.findRequiredView(source, R.id.black_shadow, "field 'blackShadow'");
    target.lock = Utils.findRequiredViewAsType(source, R.id.lock, "field 'lock'", ImageView.class);
    target.lockRl = Utils.findRequiredViewAsType(source, R.id.lock_rl, "field 'lockRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimilarGamesAdapter.itemHolder target = this.target;
    // target is nulled right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameImage = null;
    target.blackShadow = null;
    target.lock = null;
    target.lockRl = null;
  }
}
