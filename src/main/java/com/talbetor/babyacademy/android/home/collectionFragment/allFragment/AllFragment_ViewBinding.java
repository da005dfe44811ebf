/*
 * Butter Knife binder for AllFragment. The constructor looks up the games RecyclerView and the
 * empty text by id and assigns them to the fragment's fields. unbind sets both back to null and
 * may run only once.
 */
package com.talbetor.babyacademy.android.home.collectionFragment.allFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbetor.babyacademy.R;

/**
 * Binds the all-games list and its empty text into an AllFragment and clears them on unbind.
 */
public class AllFragment_ViewBinding implements Unbinder {
  private AllFragment target;

  @UiThread
  public AllFragment_ViewBinding(AllFragment target, View source) {
    this.target = target;

    target.allGamesRecyclerView = Utils.findRequiredViewAsType(source, R.id.all_games_recycler_view, "field 'allGamesRecyclerView'", RecyclerView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllFragment target = this.target;
    // Calling unbind twice throws instead of ignoring the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allGamesRecyclerView = null;
    target.emptyTv = null;
  }
}
