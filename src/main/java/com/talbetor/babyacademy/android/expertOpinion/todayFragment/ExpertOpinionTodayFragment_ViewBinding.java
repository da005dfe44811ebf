/*
 * Binds the today fragment's save button, title and content views by id, and routes clicks on the
 * button to onExpertSaveClicked. The button's view is kept in saveButtonView so that unbind can
 * remove the listener. Each lookup uses a required finder, so a missing or mistyped view fails at
 * bind time and not on a later click.
 */
package com.talbetor.babyacademy.android.expertOpinion.todayFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.babyacademy.R;

public class ExpertOpinionTodayFragment_ViewBinding implements Unbinder {
  private ExpertOpinionTodayFragment target;

  private View saveButtonView;

  @UiThread
  public ExpertOpinionTodayFragment_ViewBinding(final ExpertOpinionTodayFragment target, View source) {
    this.target = target;

    View view;
    // The button is looked up once as a plain View for the listener, then cast and assigned to the
    // typed field.
    view = Utils.findRequiredView(source, R.id.expert_opinion_save_button, "field 'expertOpinionSaveButton' and method 'onExpertSaveClicked'");
    target.expertOpinionSaveButton = Utils.castView(view, R.id.expert_opinion_save_button, "field 'expertOpinionSaveButton'", RelativeLayout.class);
    saveButtonView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap runs the save handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExpertSaveClicked();
      }
    });
    target.expertopinionTitle = Utils.findRequiredViewAsType(source, R.id.today_title_text, "field 'expertopinionTitle'", TextView.class);
    target.expertOpninionContent = Utils.findRequiredViewAsType(source, R.id.expert_opinion_today_content, "field 'expertOpninionContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertOpinionTodayFragment target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expertOpinionSaveButton = null;
    target.expertopinionTitle = null;
    target.expertOpninionContent = null;

    // Removing the listener drops the reference to the fragment that the anonymous listener
    // captured through target.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
