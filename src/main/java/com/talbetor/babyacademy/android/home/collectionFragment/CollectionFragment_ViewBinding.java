/*
 * Binds CollectionFragment's three tab TextViews and its ViewPager, and routes every tab click to
 * onViewClicked. There is no window-based constructor here, so the caller must pass the fragment's
 * inflated root as the lookup source. The tab views are also kept in this object's own fields so
 * unbind() can detach their listeners after the fragment's fields have been cleared.
 */
package com.talbetor.babyacademy.android.home.collectionFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.babyacademy.R;

public class CollectionFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind() and serves as the guard against unbinding twice.
   */
  private CollectionFragment target;

  private View collectionSuggestedTextView;

  private View collectionSavedTextView;

  private View collectionAllTextView;

  @UiThread
  public CollectionFragment_ViewBinding(final CollectionFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing, the description naming both the field and onViewClicked is included in
    // the thrown exception's message.
    view = Utils.findRequiredView(source, R.id.collection_suggested_text, "field 'collectionSuggestedText' and method 'onViewClicked'");
    target.collectionSuggestedText = Utils.castView(view, R.id.collection_suggested_text, "field 'collectionSuggestedText'", TextView.class);
    collectionSuggestedTextView = view;
    // The three listeners all pass the clicked view to onViewClicked, which switches pages by the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_saved_text, "field 'collectionSavedText' and method 'onViewClicked'");
    target.collectionSavedText = Utils.castView(view, R.id.collection_saved_text, "field 'collectionSavedText'", TextView.class);
    collectionSavedTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_all_text, "field 'collectionAllText' and method 'onViewClicked'");
    target.collectionAllText = Utils.castView(view, R.id.collection_all_text, "field 'collectionAllText'", TextView.class);
    collectionAllTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager has no click handler, so it only needs a lookup with a type check.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.container_collection, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionFragment target = this.target;
    // A second call fails here, because the guard field was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectionSuggestedText = null;
    target.collectionSavedText = null;
    target.collectionAllText = null;
    target.viewPager = null;

    // Removing the listeners releases their captured reference to the fragment.
    collectionSuggestedTextView.setOnClickListener(null);
    collectionSuggestedTextView = null;
    collectionSavedTextView.setOnClickListener(null);
    collectionSavedTextView = null;
    collectionAllTextView.setOnClickListener(null);
    collectionAllTextView = null;
  }
}
