/*
 * Butter Knife binder for SuggestedFragment. The constructor finds the empty text and the
 * suggested-games RecyclerView by id in the source view and assigns them to the fragment. unbind
 * sets both fields back to null and may be called only once.
 */
package com.talbetor.babyacademy.android.home.collectionFragment.suggestedFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbetor.babyacademy.R;

/**
 * Binds the suggested-games list and its empty text into a SuggestedFragment and clears them on
 * unbind.
 */
public class SuggestedFragment_ViewBinding implements Unbinder {
  private SuggestedFragment target;

  @UiThread
  public SuggestedFragment_ViewBinding(SuggestedFragment target, View source) {
    this.target = target;

    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    target.collectionSuggestedRecyclerView = Utils.findRequiredViewAsType(source, R.id.collection_suggested_recycler_view, "field 'collectionSuggestedRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestedFragment target = this.target;
    // Guards against a second unbind; the target reference is dropped before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyTv = null;
    target.collectionSuggestedRecyclerView = null;
  }
}
