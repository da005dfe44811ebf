/*
 * Butter Knife binder for ExpertOpinionSavedFragment. The constructor looks up two views by id in
 * the given root and writes them into the fragment's package-visible fields. unbind sets those
 * fields back to null and works only once per binder.
 */
package com.talbetor.babyacademy.android.expertOpinion.savedFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbetor.babyacademy.R;

/**
 * Binds the saved-opinions list and its empty text into an ExpertOpinionSavedFragment and clears
 * them on unbind.
 */
public class ExpertOpinionSavedFragment_ViewBinding implements Unbinder {
  private ExpertOpinionSavedFragment target;

  @UiThread
  public ExpertOpinionSavedFragment_ViewBinding(ExpertOpinionSavedFragment target, View source) {
    this.target = target;

    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertOpinionSavedFragment target = this.target;
    // A second unbind throws rather than passing silently. The target is copied to a local first
    // so this.target can be cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyTv = null;
    target.expandableListView = null;
  }
}
