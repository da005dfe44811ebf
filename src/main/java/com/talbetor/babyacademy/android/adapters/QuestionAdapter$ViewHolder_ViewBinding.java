/*
 * Wires a QuestionAdapter.ViewHolder to its item layout. The constructor looks up each required
 * child view and casts it into the holder's field. It also attaches debounced click listeners to
 * the positive, negative and info views, which call the holder's handlers. unbind reverses this by
 * clearing the fields and detaching the three listeners, and it works only once per binding.
 */
package com.talbetor.babyacademy.android.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.babyacademy.R;

public class QuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestionAdapter.ViewHolder target;

  /**
   * Kept so unbind can remove the listener set on the positive-answer view; view2131296844 and
   * view2131296692 do the same for the negative and info views.
   */
  private View view2131296845;

  private View view2131296844;

  private View view2131296692;

  @UiThread
  public QuestionAdapter$ViewHolder_ViewBinding(final QuestionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.questionText = Utils.findRequiredViewAsType(source, R.id.question_text, "field 'questionText'", TextView.class);
    // Fetched as a plain View first so the one reference can be cast into the field and also
    // stored for listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.question_positive, "field 'questionPositive' and method 'onPositiveClicked'");
    target.questionPositive = Utils.castView(view, R.id.question_positive, "field 'questionPositive'", TextView.class);
    view2131296845 = view;
    // Butter Knife's DebouncingOnClickListener ignores a further click posted before the current
    // one is handled, so a quick double tap runs onPositiveClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositiveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.question_negative, "field 'questionNegative' and method 'onNegativeClicked'");
    target.questionNegative = Utils.castView(view, R.id.question_negative, "field 'questionNegative'", TextView.class);
    view2131296844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNegativeClicked();
      }
    });
    target.shadowView = Utils.findRequiredView(source, R.id.question_shadow, "field 'shadowView'");
    view = Utils.findRequiredView(source, R.id.info_iv, "field 'infoIv' and method 'onInfoClick'");
    target.infoIv = Utils.castView(view, R.id.info_iv, "field 'infoIv'", ImageView.class);
    view2131296692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a second unbind fails at the check above.
    this.target = null;

    target.questionText = null;
    target.questionPositive = null;
    target.questionNegative = null;
    target.shadowView = null;
    target.infoIv = null;

    // Removing the listeners drops the anonymous classes that still reference the holder.
    view2131296845.setOnClickListener(null);
    view2131296845 = null;
    view2131296844.setOnClickListener(null);
    view2131296844 = null;
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
  }
}
