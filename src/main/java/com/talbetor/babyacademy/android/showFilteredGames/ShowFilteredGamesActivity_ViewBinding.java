/*
 * Connects the filtered-games activity to its layout. It looks up the RecyclerView and the back
 * image by id, stores them in the activity's fields, and routes back-image clicks to onBackClick
 * through a debouncing listener. The clicked view is also kept in its own field so unbind can
 * detach that listener. unbind clears every reference it set, and it may run only once.
 */
package com.talbetor.babyacademy.android.showFilteredGames;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.babyacademy.R;

public class ShowFilteredGamesActivity_ViewBinding implements Unbinder {
  private ShowFilteredGamesActivity target;

  private View view2131296353;

  @UiThread
  public ShowFilteredGamesActivity_ViewBinding(ShowFilteredGamesActivity target) {
    // Searches the whole window's decor view, so views anywhere in the activity's content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowFilteredGamesActivity_ViewBinding(final ShowFilteredGamesActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw with the quoted description, so the layout ids and the
    // fields must match.
    target.filteredGamesRecyclerView = Utils.findRequiredViewAsType(source, R.id.filtered_games_recycler_view, "field 'filteredGamesRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onBackClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view2131296353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowFilteredGamesActivity target = this.target;
    // A second unbind finds target null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filteredGamesRecyclerView = null;
    target.backIv = null;

    view2131296353.setOnClickListener(null);
    view2131296353 = null;
  }
}
