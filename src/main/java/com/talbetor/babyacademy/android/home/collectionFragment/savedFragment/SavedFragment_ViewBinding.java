/*
 * Butter Knife binder for SavedFragment. The constructor finds the saved-games RecyclerView and
 * the empty text by id in the source view and writes them into the fragment's fields. unbind nulls
 * both and allows only one call.
 */
package com.talbetor.babyacademy.android.home.collectionFragment.savedFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbetor.babyacademy.R;

/**
 * Binds the saved-games list and its empty text into a SavedFragment and clears them on unbind.
 */
public class SavedFragment_ViewBinding implements Unbinder {
  private SavedFragment target;

  @UiThread
  public SavedFragment_ViewBinding(SavedFragment target, View source) {
    this.target = target;

    target.collectionSavedRecyclerView = Utils.findRequiredViewAsType(source, R.id.collection_saved_recycler_view, "field 'collectionSavedRecyclerView'", RecyclerView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SavedFragment target = this.target;
    // A second unbind throws; the local copy lets this.target be cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectionSavedRecyclerView = null;
    target.emptyTv = null;
  }
}
