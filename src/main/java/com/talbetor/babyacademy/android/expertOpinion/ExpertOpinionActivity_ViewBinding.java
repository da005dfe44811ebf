/*
 * Finds the toolbar, the three tab texts, the pager and the back icon of the expert-opinion screen
 * inside a source view and assigns them to an ExpertOpinionActivity's fields. The three tabs share
 * one click route that passes the tapped view to onViewClicked(View), which tells them apart by
 * id. The back icon calls the no-argument onViewClicked instead. unbind clears the fields and
 * those four listeners, and may run only once.
 */
package com.talbetor.babyacademy.android.expertOpinion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.ui.CustomViewPager;

public class ExpertOpinionActivity_ViewBinding implements Unbinder {
  private ExpertOpinionActivity target;

  private View view2131296983;

  private View view2131296982;

  private View view2131296980;

  private View view2131296589;

  @UiThread
  public ExpertOpinionActivity_ViewBinding(ExpertOpinionActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertOpinionActivity_ViewBinding(final ExpertOpinionActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view makes these lookups throw, so the layout must contain all
    // six views.
    target.expertOpinionToolbar = Utils.findRequiredViewAsType(source, R.id.expert_opinion_toolbar, "field 'expertOpinionToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tab_today_text, "field 'tabTodayText' and method 'onViewClicked'");
    target.tabTodayText = Utils.castView(view, R.id.tab_today_text, "field 'tabTodayText'", TextView.class);
    view2131296983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the shared handler switch on the tapped view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_saved_text, "field 'tabSavedText' and method 'onViewClicked'");
    target.tabSavedText = Utils.castView(view, R.id.tab_saved_text, "field 'tabSavedText'", TextView.class);
    view2131296982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_all_text, "field 'tabAllText' and method 'onViewClicked'");
    target.tabAllText = Utils.castView(view, R.id.tab_all_text, "field 'tabAllText'", TextView.class);
    view2131296980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.expert_opinion_back_icon, "field 'expertOpinionBackIcon' and method 'onViewClicked'");
    target.expertOpinionBackIcon = Utils.castView(view, R.id.expert_opinion_back_icon, "field 'expertOpinionBackIcon'", ImageView.class);
    view2131296589 = view;
    // Debounced like the tabs, so a fast repeated tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertOpinionActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expertOpinionToolbar = null;
    target.tabTodayText = null;
    target.tabSavedText = null;
    target.tabAllText = null;
    target.mViewPager = null;
    target.expertOpinionBackIcon = null;

    // Detaching the listeners drops their references to the captured target.
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
    view2131296982.setOnClickListener(null);
    view2131296982 = null;
    view2131296980.setOnClickListener(null);
    view2131296980 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
  }
}
