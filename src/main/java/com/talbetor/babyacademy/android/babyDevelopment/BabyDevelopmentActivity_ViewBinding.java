/*
 * Connects BabyDevelopmentActivity's fields to the views in its layout and wires their taps to its
 * handlers. The constructor finds each view by id in source and casts it into the matching
 * activity field. For the eight tappable views it also keeps the view in a field and sets a
 * debouncing listener that calls the activity. The back icon and the pass-survey text each have
 * their own handler, while the six age-group views share onViewClicked. unbind may run only once.
 */
package com.talbetor.babyacademy.android.babyDevelopment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.babyacademy.R;

/**
 * Binds the views and click handlers of BabyDevelopmentActivity; unbind() reverses every
 * assignment and listener set here.
 */
public class BabyDevelopmentActivity_ViewBinding implements Unbinder {
  /**
   * Also serves as the bound flag: it is non-null from construction until unbind.
   */
  private BabyDevelopmentActivity target;

  /**
   * Each view that gets a listener is kept here so that unbind can remove the listener even after
   * the activity's fields are cleared.
   */
  private View view2131296340;

  private View view2131296301;

  private View view2131296302;

  private View view2131296303;

  private View view2131296304;

  private View view2131296305;

  private View view2131296306;

  private View view2131296813;

  @UiThread
  public BabyDevelopmentActivity_ViewBinding(BabyDevelopmentActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set or
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabyDevelopmentActivity_ViewBinding(final BabyDevelopmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and the description
    // text names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.baby_development_back_icon, "field 'babyDevelopmentBackIcon' and method 'onBackClicked'");
    // castView throws if the view found is not an ImageView, so changing the view's type in the
    // layout breaks binding here.
    target.babyDevelopmentBackIcon = Utils.castView(view, R.id.baby_development_back_icon, "field 'babyDevelopmentBackIcon'", ImageView.class);
    view2131296340 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one double tap runs a handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    // The toolbar gets no listener, so no view field is kept for it.
    target.babyDevelopmentToolbar = Utils.findRequiredViewAsType(source, R.id.baby_development_toolbar, "field 'babyDevelopmentToolbar'", Toolbar.class);
    // All six age-group views pass the tapped view to onViewClicked, so the handler has only that
    // argument to tell them apart.
    view = Utils.findRequiredView(source, R.id.age_group_10_12, "field 'ageGroup1012' and method 'onViewClicked'");
    target.ageGroup1012 = Utils.castView(view, R.id.age_group_10_12, "field 'ageGroup1012'", TextView.class);
    view2131296301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.age_group_13_18, "field 'ageGroup1318' and method 'onViewClicked'");
    target.ageGroup1318 = Utils.castView(view, R.id.age_group_13_18, "field 'ageGroup1318'", TextView.class);
    view2131296302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.age_group_19_24, "field 'ageGroup1924' and method 'onViewClicked'");
    target.ageGroup1924 = Utils.castView(view, R.id.age_group_19_24, "field 'ageGroup1924'", TextView.class);
    view2131296303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.age_group_25_30, "field 'ageGroup2530' and method 'onViewClicked'");
    target.ageGroup2530 = Utils.castView(view, R.id.age_group_25_30, "field 'ageGroup2530'", TextView.class);
    view2131296304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.age_group_31_36, "field 'ageGroup3136' and method 'onViewClicked'");
    target.ageGroup3136 = Utils.castView(view, R.id.age_group_31_36, "field 'ageGroup3136'", TextView.class);
    view2131296305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.age_group_37_48, "field 'ageGroup3748' and method 'onViewClicked'");
    target.ageGroup3748 = Utils.castView(view, R.id.age_group_37_48, "field 'ageGroup3748'", TextView.class);
    view2131296306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The pass-survey text calls onPassSurveyClicked, which takes no argument.
    view = Utils.findRequiredView(source, R.id.pass_survey_text, "field 'passSurveyText' and method 'onPassSurveyClicked'");
    target.passSurveyText = Utils.castView(view, R.id.pass_survey_text, "field 'passSurveyText'", TextView.class);
    view2131296813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPassSurveyClicked();
      }
    });
    // These last four views get only fields and no listener.
    target.questionRecyclerView = Utils.findRequiredViewAsType(source, R.id.question_recycler_view, "field 'questionRecyclerView'", RecyclerView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.noQuestionText = Utils.findRequiredViewAsType(source, R.id.no_question_text, "field 'noQuestionText'", TextView.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'progressText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyDevelopmentActivity target = this.target;
    // target is cleared first, so a second call throws here instead of reaching the view fields,
    // which are null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them from the activity
    // fails with a NullPointerException.
    target.babyDevelopmentBackIcon = null;
    target.babyDevelopmentToolbar = null;
    target.ageGroup1012 = null;
    target.ageGroup1318 = null;
    target.ageGroup1924 = null;
    target.ageGroup2530 = null;
    target.ageGroup3136 = null;
    target.ageGroup3748 = null;
    target.passSurveyText = null;
    target.questionRecyclerView = null;
    target.seekbar = null;
    target.noQuestionText = null;
    target.progressText = null;

    // Removing the listeners keeps the views from holding on to the activity.
    view2131296340.setOnClickListener(null);
    // Each kept view is dropped only after its listener is removed, in the order the constructor
    // set them.
    view2131296340 = null;
    view2131296301.setOnClickListener(null);
    view2131296301 = null;
    view2131296302.setOnClickListener(null);
    view2131296302 = null;
    view2131296303.setOnClickListener(null);
    view2131296303 = null;
    view2131296304.setOnClickListener(null);
    view2131296304 = null;
    view2131296305.setOnClickListener(null);
    view2131296305 = null;
    view2131296306.setOnClickListener(null);
    view2131296306 = null;
    view2131296813.setOnClickListener(null);
    view2131296813 = null;
  }
}
