/*
 * Binds the views of a GameFilterActivity layout to the activity's fields and wires their click
 * handlers through Butter Knife, then undoes all of it in unbind. The constructor looks up each
 * required view by id under a root view and casts it into the matching field on the target. For
 * clickable views it also keeps the view in a private field and installs a debouncing listener
 * that forwards to onCategoryClicked, onBackclicked or onViewClicked on the activity. The binding
 * must be created after the layout exists, and unbind may run only once, because the second call
 * throws.
 */
package com.talbetor.babyacademy.android.gameFilter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.babyacademy.R;

public class GameFilterActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private GameFilterActivity target;

  /**
   * Views that got click listeners are kept here as plain View references so unbind can detach
   * each listener after the target's typed fields have been cleared.
   */
  private View cognitiveLayoutView;

  private View emotionalLayoutView;

  private View motorLayoutView;

  private View languageLayoutView;

  private View selfCareLayoutView;

  private View seeResultLayoutView;

  private View filterBackIconView;

  private View ageGroup1012View;

  private View ageGroup1318View;

  private View ageGroup1924View;

  private View ageGroup2530View;

  private View ageGroup3136View;

  private View ageGroup3748View;

  private View generalLayoutView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window; the content view must already be set or the required lookups fail.
   */
  @UiThread
  public GameFilterActivity_ViewBinding(GameFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameFilterActivity_ViewBinding(final GameFilterActivity target, View source) {
    this.target = target;

    // Reused as scratch for each clickable view: it is looked up, cast into the target field,
    // stored, and then given a listener.
    View view;
    // The description string names both the field and the handler, and only shows up in the
    // failure message when no view with this id exists under source.
    view = Utils.findRequiredView(source, R.id.cognitive_layout, "field 'cognitiveLayout' and method 'onCategoryClicked'");
    // castView checks that the found view really is a RelativeLayout, so changing the view's type
    // in the layout without changing the field fails here instead of at first use.
    target.cognitiveLayout = Utils.castView(view, R.id.cognitive_layout, "field 'cognitiveLayout'", RelativeLayout.class);
    cognitiveLayoutView = view;
    // Butter Knife's debouncing listener drops a click that arrives while another debounced click
    // is still pending on the main thread, so rapid taps on two views give one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onCategoryClicked has to tell the categories
        // apart by the view it receives.
        target.onCategoryClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.emotional_layout, "field 'emotionalLayout' and method 'onCategoryClicked'");
    target.emotionalLayout = Utils.castView(view, R.id.emotional_layout, "field 'emotionalLayout'", RelativeLayout.class);
    emotionalLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.motor_layout, "field 'motorLayout' and method 'onCategoryClicked'");
    target.motorLayout = Utils.castView(view, R.id.motor_layout, "field 'motorLayout'", RelativeLayout.class);
    motorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.language_layout, "field 'languageLayout' and method 'onCategoryClicked'");
    target.languageLayout = Utils.castView(view, R.id.language_layout, "field 'languageLayout'", RelativeLayout.class);
    languageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.self_care_layout, "field 'selfCareLayout' and method 'onCategoryClicked'");
    target.selfCareLayout = Utils.castView(view, R.id.self_care_layout, "field 'selfCareLayout'", RelativeLayout.class);
    selfCareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClicked(p0);
      }
    });
    // The see-result layout goes to the same onCategoryClicked handler, so that handler must
    // recognise this view as well as the category views.
    view = Utils.findRequiredView(source, R.id.see_result_layout, "field 'seeResultLayout' and method 'onCategoryClicked'");
    target.seeResultLayout = Utils.castView(view, R.id.see_result_layout, "field 'seeResultLayout'", RelativeLayout.class);
    seeResultLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClicked(p0);
      }
    });
    // Text and icon views that have no handler use findRequiredViewAsType, which does the lookup
    // and cast in one step; no View reference is kept because there is no listener to remove
    // later.
    target.cognitiveText = Utils.findRequiredViewAsType(source, R.id.cognitive_text, "field 'cognitiveText'", TextView.class);
    target.cognitiveIcon = Utils.findRequiredViewAsType(source, R.id.cognitive_icon, "field 'cognitiveIcon'", ImageView.class);
    target.emotionalText = Utils.findRequiredViewAsType(source, R.id.emotional_text, "field 'emotionalText'", TextView.class);
    target.emotionalIcon = Utils.findRequiredViewAsType(source, R.id.emotional_icon, "field 'emotionalIcon'", ImageView.class);
    target.motorText = Utils.findRequiredViewAsType(source, R.id.motor_text, "field 'motorText'", TextView.class);
    target.motorIcon = Utils.findRequiredViewAsType(source, R.id.motor_icon, "field 'motorIcon'", ImageView.class);
    target.languageText = Utils.findRequiredViewAsType(source, R.id.language_text, "field 'languageText'", TextView.class);
    target.languageIcon = Utils.findRequiredViewAsType(source, R.id.language_icon, "field 'languageIcon'", ImageView.class);
    target.selfCareText = Utils.findRequiredViewAsType(source, R.id.self_care_text, "field 'selfCareText'", TextView.class);
    target.selfCareIcon = Utils.findRequiredViewAsType(source, R.id.self_care_icon, "field 'selfCareIcon'", ImageView.class);
    // The back icon's handler takes no argument, so the clicked view is dropped here.
    view = Utils.findRequiredView(source, R.id.filter_back_icon, "field 'filterBackIcon' and method 'onBackclicked'");
    target.filterBackIcon = Utils.castView(view, R.id.filter_back_icon, "field 'filterBackIcon'", ImageView.class);
    filterBackIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackclicked();
      }
    });
    // Every age-group text goes to onViewClicked with the clicked view, so that handler picks the
    // age range by comparing the view it receives.
    view = Utils.findRequiredView(source, R.id.age_group_10_12, "field 'ageGroup1012' and method 'onViewClicked'");
    target.ageGroup1012 = Utils.castView(view, R.id.age_group_10_12, "field 'ageGroup1012'", TextView.class);
    ageGroup1012View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.age_group_13_18, "field 'ageGroup1318' and method 'onViewClicked'");
    target.ageGroup1318 = Utils.castView(view, R.id.age_group_13_18, "field 'ageGroup1318'", TextView.class);
    ageGroup1318View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.age_group_19_24, "field 'ageGroup1924' and method 'onViewClicked'");
    target.ageGroup1924 = Utils.castView(view, R.id.age_group_19_24, "field 'ageGroup1924'", TextView.class);
    ageGroup1924View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.age_group_25_30, "field 'ageGroup2530' and method 'onViewClicked'");
    target.ageGroup2530 = Utils.castView(view, R.id.age_group_25_30, "field 'ageGroup2530'", TextView.class);
    ageGroup2530View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ageLayout1 is bound between the age-group texts but gets no listener.
    target.ageLayout1 = Utils.findRequiredViewAsType(source, R.id.age_layout_1, "field 'ageLayout1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.age_group_31_36, "field 'ageGroup3136' and method 'onViewClicked'");
    target.ageGroup3136 = Utils.castView(view, R.id.age_group_31_36, "field 'ageGroup3136'", TextView.class);
    ageGroup3136View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.age_group_37_48, "field 'ageGroup3748' and method 'onViewClicked'");
    target.ageGroup3748 = Utils.castView(view, R.id.age_group_37_48, "field 'ageGroup3748'", TextView.class);
    ageGroup3748View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.generalText = Utils.findRequiredViewAsType(source, R.id.general_text, "field 'generalText'", TextView.class);
    target.generalIcon = Utils.findRequiredViewAsType(source, R.id.general_icon, "field 'generalIcon'", ImageView.class);
    // The general layout is bound last and shares onCategoryClicked with the other category
    // layouts.
    view = Utils.findRequiredView(source, R.id.general_layout, "field 'generalLayout' and method 'onCategoryClicked'");
    target.generalLayout = Utils.castView(view, R.id.general_layout, "field 'generalLayout'", RelativeLayout.class);
    generalLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClicked(p0);
      }
    });
  }

  /**
   * CallSuper makes subclass overrides call this method, so the clearing below always runs.
   */
  @Override
  @CallSuper
  public void unbind() {
    GameFilterActivity target = this.target;
    // The target is cleared before any other work, so a repeated unbind call reaches this check
    // and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.cognitiveLayout = null;
    target.emotionalLayout = null;
    target.motorLayout = null;
    target.languageLayout = null;
    target.selfCareLayout = null;
    target.seeResultLayout = null;
    target.cognitiveText = null;
    target.cognitiveIcon = null;
    target.emotionalText = null;
    target.emotionalIcon = null;
    target.motorText = null;
    target.motorIcon = null;
    target.languageText = null;
    target.languageIcon = null;
    target.selfCareText = null;
    target.selfCareIcon = null;
    target.filterBackIcon = null;
    target.ageGroup1012 = null;
    target.ageGroup1318 = null;
    target.ageGroup1924 = null;
    target.ageGroup2530 = null;
    target.ageLayout1 = null;
    target.ageGroup3136 = null;
    target.ageGroup3748 = null;
    target.generalText = null;
    target.generalIcon = null;
    target.generalLayout = null;

    // Removing each listener matters because the anonymous listeners capture the target activity,
    // and the views would otherwise keep it reachable.
    cognitiveLayoutView.setOnClickListener(null);
    cognitiveLayoutView = null;
    emotionalLayoutView.setOnClickListener(null);
    emotionalLayoutView = null;
    motorLayoutView.setOnClickListener(null);
    motorLayoutView = null;
    languageLayoutView.setOnClickListener(null);
    languageLayoutView = null;
    selfCareLayoutView.setOnClickListener(null);
    selfCareLayoutView = null;
    seeResultLayoutView.setOnClickListener(null);
    seeResultLayoutView = null;
    filterBackIconView.setOnClickListener(null);
    filterBackIconView = null;
    ageGroup1012View.setOnClickListener(null);
    ageGroup1012View = null;
    ageGroup1318View.setOnClickListener(null);
    ageGroup1318View = null;
    ageGroup1924View.setOnClickListener(null);
    ageGroup1924View = null;
    ageGroup2530View.setOnClickListener(null);
    ageGroup2530View = null;
    ageGroup3136View.setOnClickListener(null);
    ageGroup3136View = null;
    ageGroup3748View.setOnClickListener(null);
    ageGroup3748View = null;
    generalLayoutView.setOnClickListener(null);
    generalLayoutView = null;
  }
}
