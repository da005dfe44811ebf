/*
 * Binds the four views of a premium book row to the fields of a PremiumBooksAdapter.ViewHolder and
 * later clears them. The constructor looks up each view by id under the source view and requires
 * it to exist with the stated type. unbind nulls those fields again.
 */
package com.talbetor.babyacademy.android.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbetor.babyacademy.R;

public class PremiumBooksAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PremiumBooksAdapter.ViewHolder target;

  @UiThread
  public PremiumBooksAdapter$ViewHolder_ViewBinding(PremiumBooksAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.bookIv = Utils.findRequiredViewAsType(source, R.id.book_iv, "field 'bookIv'", ImageView.class);
    target.bookNameTv = Utils.findRequiredViewAsType(source, R.id.book_name_tv, "field 'bookNameTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.buyButton = Utils.findRequiredViewAsType(source, R.id.buy_button, "field 'buyButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PremiumBooksAdapter.ViewHolder target = this.target;
    // The binding is dropped before the fields are cleared, so each binding can be unbound once
    // and a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookIv = null;
    target.bookNameTv = null;
    target.contentTv = null;
    target.buyButton = null;
  }
}
