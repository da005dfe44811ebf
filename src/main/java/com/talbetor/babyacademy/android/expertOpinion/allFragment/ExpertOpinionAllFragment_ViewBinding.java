/*
 * Connects the fragment's list field to the view with id list_view, and clears the field again on
 * unbind. findRequiredViewAsType throws if that view is missing or has another type.
 */
package com.talbetor.babyacademy.android.expertOpinion.allFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbetor.babyacademy.R;

public class ExpertOpinionAllFragment_ViewBinding implements Unbinder {
  private ExpertOpinionAllFragment target;

  @UiThread
  public ExpertOpinionAllFragment_ViewBinding(ExpertOpinionAllFragment target, View source) {
    this.target = target;

    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertOpinionAllFragment target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;
  }
}
