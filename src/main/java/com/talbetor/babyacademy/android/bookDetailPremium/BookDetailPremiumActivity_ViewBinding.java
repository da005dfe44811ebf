/*
 * Wires the activity's @BindView fields and @OnClick handlers to views in its layout. The
 * constructor looks up each id under the source view, casts it to the field's type and stores it
 * in the activity. For the six age chips, the two tabs and the back icon, it also keeps the view
 * in a private field and sets a click listener that forwards to the matching handler. unbind
 * reverses all of this once: it clears the activity's fields, removes every listener and drops its
 * own references.
 */
package com.talbetor.babyacademy.android.bookDetailPremium;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.babyacademy.R;

public class BookDetailPremiumActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already released.
   */
  private BookDetailPremiumActivity target;

  /**
   * These nine fields each keep one clickable view (six age chips, two tabs and the back icon), so
   * unbind can remove its listener without looking the view up again.
   */
  private View view2131296301;

  private View view2131296302;

  private View view2131296303;

  private View view2131296304;

  private View view2131296305;

  private View view2131296306;

  private View view2131296975;

  private View view2131296319;

  private View view2131296353;

  @UiThread
  public BookDetailPremiumActivity_ViewBinding(BookDetailPremiumActivity target) {
    // With no explicit source, the lookup runs over the whole window's decor view, so every id
    // must be in the activity's current content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookDetailPremiumActivity_ViewBinding(final BookDetailPremiumActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups fail with the quoted field description if the layout lacks the id or the
    // view is of another type.
    target.settingText = Utils.findRequiredViewAsType(source, R.id.setting_text, "field 'settingText'", TextView.class);
    target.babyDevelopmentToolbar = Utils.findRequiredViewAsType(source, R.id.baby_development_toolbar, "field 'babyDevelopmentToolbar'", Toolbar.class);
    target.babyDevelopmentCloudImage = Utils.findRequiredViewAsType(source, R.id.baby_development_cloud_image, "field 'babyDevelopmentCloudImage'", ImageView.class);
    target.babyAge = Utils.findRequiredViewAsType(source, R.id.baby_age, "field 'babyAge'", TextView.class);
    // The lookup and the cast are separate here so the uncast view can be kept for the listener
    // below.
    view = Utils.findRequiredView(source, R.id.age_group_10_12, "field 'ageGroup1012' and method 'onViewClicked'");
    target.ageGroup1012 = Utils.castView(view, R.id.age_group_10_12, "field 'ageGroup1012'", TextView.class);
    view2131296301 = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap does not filter twice.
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
    // The chip rows are bound only as fields; onSwitchClick shows and hides them as a whole.
    target.ageLayout1 = Utils.findRequiredViewAsType(source, R.id.age_layout_1, "field 'ageLayout1'", LinearLayout.class);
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
    // The placeholders and the toolbar get fields but no handlers in this class.
    target.placeHolder2 = Utils.findRequiredViewAsType(source, R.id.place_holder2, "field 'placeHolder2'", TextView.class);
    target.placeHolder3 = Utils.findRequiredViewAsType(source, R.id.place_holder3, "field 'placeHolder3'", TextView.class);
    target.ageLayout2 = Utils.findRequiredViewAsType(source, R.id.age_layout_2, "field 'ageLayout2'", LinearLayout.class);
    target.booksRv = Utils.findRequiredViewAsType(source, R.id.books_rv, "field 'booksRv'", RecyclerView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    // Both tabs forward to the same onSwitchClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.suggested_tv, "field 'suggestedTv' and method 'onSwitchClick'");
    target.suggestedTv = Utils.castView(view, R.id.suggested_tv, "field 'suggestedTv'", TextView.class);
    view2131296975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSwitchClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_tv, "field 'allTv' and method 'onSwitchClick'");
    target.allTv = Utils.castView(view, R.id.all_tv, "field 'allTv'", TextView.class);
    view2131296319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSwitchClick(clicked);
      }
    });
    // The back icon calls onBackClick with no argument, matching that handler's empty parameter
    // list.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onBackClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view2131296353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookDetailPremiumActivity target = this.target;
    // A second call fails here, because the first call set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that even a partial unbind cannot be repeated.
    this.target = null;

    // Nulling each field stops the activity from holding on to views after unbinding.
    target.settingText = null;
    target.babyDevelopmentToolbar = null;
    target.babyDevelopmentCloudImage = null;
    target.babyAge = null;
    target.ageGroup1012 = null;
    target.ageGroup1318 = null;
    target.ageGroup1924 = null;
    target.ageGroup2530 = null;
    target.ageLayout1 = null;
    target.ageGroup3136 = null;
    target.ageGroup3748 = null;
    target.placeHolder2 = null;
    target.placeHolder3 = null;
    target.ageLayout2 = null;
    target.booksRv = null;
    target.emptyTv = null;
    target.suggestedTv = null;
    target.allTv = null;
    target.backIv = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener classes.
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
    view2131296975.setOnClickListener(null);
    view2131296975 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
  }
}
