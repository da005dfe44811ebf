/*
 * Connects HelpActivity to its layout. The constructor looks up each required view by resource id,
 * stores it in a field of the activity, and attaches click listeners that forward taps to the
 * activity's onBackClick and onViewClicked methods. The views that get listeners are also kept in
 * this object's own fields so that unbind can detach them later. The lifecycle is one construction
 * while the layout is in place, followed by one unbind; a second unbind throws. Both steps touch
 * views, so they must run on the UI thread.
 */
package com.talbetor.babyacademy.android.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.babyacademy.R;

/**
 * Implements Unbinder, so the owner can release every view reference and listener with a single
 * unbind call.
 */
public class HelpActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here means unbind has already run.
   */
  private HelpActivity target;

  /**
   * Each of these sixteen fields keeps a view that got a click listener, so that unbind can remove
   * that listener. Views bound without a listener are not kept here.
   */
  private View helpBackIconView;
  private View firstHelpLayoutView;
  private View secondHelpLayoutView;
  private View thirdHelpLayoutView;
  private View fourthHelpLayoutView;
  private View fifthHelpLayoutView;
  private View sixthHelpLayoutView;
  private View sevenHelpLayoutView;
  private View eightHelpLayoutView;
  private View nineHelpLayoutView;
  private View tenHelpLayoutView;
  private View elevenHelpLayoutView;
  private View tvelveHelpLayoutView;
  private View thirteenHelpLayoutView;
  private View fourteenHelpLayoutView;
  private View helpMailView;

  /**
   * Binds against the window's decor view, so each id is searched in the activity's whole view
   * tree. Call it only after the content view is set; otherwise the lookups find nothing and
   * throw.
   */
  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the root to search as a parameter, so the same binding can run against any view that
   * contains the help layout. target is final because each anonymous listener below captures it.
   */
  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    // Stored before any lookup. If a lookup throws, the constructor never returns, so no
    // half-bound object reaches a caller that could unbind it.
    this.target = target;

    // Reused for each view that needs both a field and a listener: it is fetched untyped, cast for
    // the field, then kept for unbind.
    View view;
    // findRequiredView throws when the id is absent from source. The description string only feeds
    // that error message, naming the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.help_back_icon, "field 'helpBackIcon' and method 'onBackClick'");
    // castView checks the type and throws a descriptive error if the view at help_back_icon is not
    // an ImageView, instead of failing later with a bare ClassCastException.
    target.helpBackIcon = Utils.castView(view, R.id.help_back_icon, "field 'helpBackIcon'", ImageView.class);
    helpBackIconView = view;
    // The debouncing listener drops a click that arrives before the main thread has run the
    // re-enable step posted by the previous click. As a result, a quick double tap on back calls
    // onBackClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onBackClick takes no argument, unlike the row handler, because only this view calls it.
        target.onBackClick();
      }
    });
    // findRequiredViewAsType does the lookup and the checked cast in one step for views that need
    // no listener, so no extra reference is kept for them.
    target.helpText = Utils.findRequiredViewAsType(source, R.id.help_text, "field 'helpText'", TextView.class);
    // The expected class is the support-library Toolbar, so the layout must use that widget class
    // or the cast check throws.
    target.helpToolbar = Utils.findRequiredViewAsType(source, R.id.help_toolbar, "field 'helpToolbar'", Toolbar.class);
    target.helpCloudImage = Utils.findRequiredViewAsType(source, R.id.help_cloud_image, "field 'helpCloudImage'", ImageView.class);
    target.firstHelpTitle = Utils.findRequiredViewAsType(source, R.id.first_help_title, "field 'firstHelpTitle'", TextView.class);
    target.firstHelpIcon = Utils.findRequiredViewAsType(source, R.id.first_help_icon, "field 'firstHelpIcon'", ImageView.class);
    // Each of the fourteen rows repeats the same steps: title and icon as plain fields, the
    // RelativeLayout as both field and click target, then its description. When adding a row, keep
    // that order and add the matching nulling and listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.first_help_layout, "field 'firstHelpLayout' and method 'onViewClicked'");
    target.firstHelpLayout = Utils.castView(view, R.id.first_help_layout, "field 'firstHelpLayout'", RelativeLayout.class);
    firstHelpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view through because every row and the mail link share onViewClicked.
        // That view is the only thing that tells the fifteen callers apart.
        target.onViewClicked(clicked);
      }
    });
    // Descriptions are plain TextView fields with no listener; only the layout around them reacts
    // to taps.
    target.firstHelpDescription = Utils.findRequiredViewAsType(source, R.id.first_help_description, "field 'firstHelpDescription'", TextView.class);
    target.secondHelpTitle = Utils.findRequiredViewAsType(source, R.id.second_help_title, "field 'secondHelpTitle'", TextView.class);
    target.secondHelpIcon = Utils.findRequiredViewAsType(source, R.id.second_help_icon, "field 'secondHelpIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.second_help_layout, "field 'secondHelpLayout' and method 'onViewClicked'");
    target.secondHelpLayout = Utils.castView(view, R.id.second_help_layout, "field 'secondHelpLayout'", RelativeLayout.class);
    secondHelpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.secondHelpDescription = Utils.findRequiredViewAsType(source, R.id.second_help_description, "field 'secondHelpDescription'", TextView.class);
    target.thirdHelpTitle = Utils.findRequiredViewAsType(source, R.id.third_help_title, "field 'thirdHelpTitle'", TextView.class);
    target.thirdHelpIcon = Utils.findRequiredViewAsType(source, R.id.third_help_icon, "field 'thirdHelpIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.third_help_layout, "field 'thirdHelpLayout' and method 'onViewClicked'");
    target.thirdHelpLayout = Utils.castView(view, R.id.third_help_layout, "field 'thirdHelpLayout'", RelativeLayout.class);
    thirdHelpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.thirdHelpDescription = Utils.findRequiredViewAsType(source, R.id.third_help_description, "field 'thirdHelpDescription'", TextView.class);
    target.fourthHelpTitle = Utils.findRequiredViewAsType(source, R.id.fourth_help_title, "field 'fourthHelpTitle'", TextView.class);
    target.fourthHelpIcon = Utils.findRequiredViewAsType(source, R.id.fourth_help_icon, "field 'fourthHelpIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fourth_help_layout, "field 'fourthHelpLayout' and method 'onViewClicked'");
    target.fourthHelpLayout = Utils.castView(view, R.id.fourth_help_layout, "field 'fourthHelpLayout'", RelativeLayout.class);
    fourthHelpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.fourthHelpDescription = Utils.findRequiredViewAsType(source, R.id.fourth_help_description, "field 'fourthHelpDescription'", TextView.class);
    target.fifthHelpTitle = Utils.findRequiredViewAsType(source, R.id.fifth_help_title, "field 'fifthHelpTitle'", TextView.class);
    target.fifthHelpIcon = Utils.findRequiredViewAsType(source, R.id.fifth_help_icon, "field 'fifthHelpIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fifth_help_layout, "field 'fifthHelpLayout' and method 'onViewClicked'");
    target.fifthHelpLayout = Utils.castView(view, R.id.fifth_help_layout, "field 'fifthHelpLayout'", RelativeLayout.class);
    fifthHelpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.fifthHelpDescription = Utils.findRequiredViewAsType(source, R.id.fifth_help_description, "field 'fifthHelpDescription'", TextView.class);
    target.sixthHelpTitle = Utils.findRequiredViewAsType(source, R.id.sixth_help_title, "field 'sixthHelpTitle'", TextView.class);
    target.sixthHelpIcon = Utils.findRequiredViewAsType(source, R.id.sixth_help_icon, "field 'sixthHelpIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sixth_help_layout, "field 'sixthHelpLayout' and method 'onViewClicked'");
    target.sixthHelpLayout = Utils.castView(view, R.id.sixth_help_layout, "field 'sixthHelpLayout'", RelativeLayout.class);
    sixthHelpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.sixthHelpDescription = Utils.findRequiredViewAsType(source, R.id.sixth_help_description, "field 'sixthHelpDescription'", TextView.class);
    target.sevenHelpTitle = Utils.findRequiredViewAsType(source, R.id.seven_help_title, "field 'sevenHelpTitle'", TextView.class);
    target.sevenHelpIcon = Utils.findRequiredViewAsType(source, R.id.seven_help_icon, "field 'sevenHelpIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.seven_help_layout, "field 'sevenHelpLayout' and method 'onViewClicked'");
    target.sevenHelpLayout = Utils.castView(view, R.id.seven_help_layout, "field 'sevenHelpLayout'", RelativeLayout.class);
    sevenHelpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.sevenHelpDescription = Utils.findRequiredViewAsType(source, R.id.seven_help_description, "field 'sevenHelpDescription'", TextView.class);
    target.eightHelpTitle = Utils.findRequiredViewAsType(source, R.id.eight_help_title, "field 'eightHelpTitle'", TextView.class);
    target.eightHelpIcon = Utils.findRequiredViewAsType(source, R.id.eight_help_icon, "field 'eightHelpIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.eight_help_layout, "field 'eightHelpLayout' and method 'onViewClicked'");
    target.eightHelpLayout = Utils.castView(view, R.id.eight_help_layout, "field 'eightHelpLayout'", RelativeLayout.class);
    eightHelpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.eightHelpDescription = Utils.findRequiredViewAsType(source, R.id.eight_help_description, "field 'eightHelpDescription'", TextView.class);
    target.nineHelpTitle = Utils.findRequiredViewAsType(source, R.id.nine_help_title, "field 'nineHelpTitle'", TextView.class);
    target.nineHelpIcon = Utils.findRequiredViewAsType(source, R.id.nine_help_icon, "field 'nineHelpIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.nine_help_layout, "field 'nineHelpLayout' and method 'onViewClicked'");
    target.nineHelpLayout = Utils.castView(view, R.id.nine_help_layout, "field 'nineHelpLayout'", RelativeLayout.class);
    nineHelpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.nineHelpDescription = Utils.findRequiredViewAsType(source, R.id.nine_help_description, "field 'nineHelpDescription'", TextView.class);
    target.tenHelpTitle = Utils.findRequiredViewAsType(source, R.id.ten_help_title, "field 'tenHelpTitle'", TextView.class);
    target.tenHelpIcon = Utils.findRequiredViewAsType(source, R.id.ten_help_icon, "field 'tenHelpIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ten_help_layout, "field 'tenHelpLayout' and method 'onViewClicked'");
    target.tenHelpLayout = Utils.castView(view, R.id.ten_help_layout, "field 'tenHelpLayout'", RelativeLayout.class);
    tenHelpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tenHelpDescription = Utils.findRequiredViewAsType(source, R.id.ten_help_description, "field 'tenHelpDescription'", TextView.class);
    target.elevenHelpTitle = Utils.findRequiredViewAsType(source, R.id.eleven_help_title, "field 'elevenHelpTitle'", TextView.class);
    target.elevenHelpIcon = Utils.findRequiredViewAsType(source, R.id.eleven_help_icon, "field 'elevenHelpIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.eleven_help_layout, "field 'elevenHelpLayout' and method 'onViewClicked'");
    target.elevenHelpLayout = Utils.castView(view, R.id.eleven_help_layout, "field 'elevenHelpLayout'", RelativeLayout.class);
    elevenHelpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.elevenHelpDescription = Utils.findRequiredViewAsType(source, R.id.eleven_help_description, "field 'elevenHelpDescription'", TextView.class);
    target.tvelveHelpTitle = Utils.findRequiredViewAsType(source, R.id.tvelve_help_title, "field 'tvelveHelpTitle'", TextView.class);
    target.tvelveHelpIcon = Utils.findRequiredViewAsType(source, R.id.tvelve_help_icon, "field 'tvelveHelpIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvelve_help_layout, "field 'tvelveHelpLayout' and method 'onViewClicked'");
    target.tvelveHelpLayout = Utils.castView(view, R.id.tvelve_help_layout, "field 'tvelveHelpLayout'", RelativeLayout.class);
    tvelveHelpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvelveHelpDescription = Utils.findRequiredViewAsType(source, R.id.tvelve_help_description, "field 'tvelveHelpDescription'", TextView.class);
    target.thirteenHelpTitle = Utils.findRequiredViewAsType(source, R.id.thirteen_help_title, "field 'thirteenHelpTitle'", TextView.class);
    target.thirteenHelpIcon = Utils.findRequiredViewAsType(source, R.id.thirteen_help_icon, "field 'thirteenHelpIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.thirteen_help_layout, "field 'thirteenHelpLayout' and method 'onViewClicked'");
    target.thirteenHelpLayout = Utils.castView(view, R.id.thirteen_help_layout, "field 'thirteenHelpLayout'", RelativeLayout.class);
    thirteenHelpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.thirteenHelpDescription = Utils.findRequiredViewAsType(source, R.id.thirteen_help_description, "field 'thirteenHelpDescription'", TextView.class);
    target.fourteenHelpTitle = Utils.findRequiredViewAsType(source, R.id.fourteen_help_title, "field 'fourteenHelpTitle'", TextView.class);
    target.fourteenHelpIcon = Utils.findRequiredViewAsType(source, R.id.fourteen_help_icon, "field 'fourteenHelpIcon'", ImageView.class);
    // The fourteenth row differs from the others: its description is not bound right after the
    // layout but at the very end, after the mail link and the scroll view.
    view = Utils.findRequiredView(source, R.id.fourteen_help_layout, "field 'fourteenHelpLayout' and method 'onViewClicked'");
    target.fourteenHelpLayout = Utils.castView(view, R.id.fourteen_help_layout, "field 'fourteenHelpLayout'", RelativeLayout.class);
    fourteenHelpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The mail link is a TextView rather than a RelativeLayout, but it shares onViewClicked with
    // the rows and is kept for unbind in the same way.
    view = Utils.findRequiredView(source, R.id.help_mail, "field 'helpMail' and method 'onViewClicked'");
    target.helpMail = Utils.castView(view, R.id.help_mail, "field 'helpMail'", TextView.class);
    helpMailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // scrollView2 is bound without a listener, so it needs no entry among the kept views.
    target.scrollView2 = Utils.findRequiredViewAsType(source, R.id.scrollView2, "field 'scrollView2'", ScrollView.class);
    // This lookup uses the id spelled forteen_help_description, while the field is
    // fourteenHelpDescription. Renaming either the field or the layout id means updating this line
    // and the matching null in unbind.
    target.fourteenHelpDescription = Utils.findRequiredViewAsType(source, R.id.forteen_help_description, "field 'fourteenHelpDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local, so the field can be cleared at once while the local still
    // reaches the activity's fields.
    HelpActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once. For
    // example, two teardown paths that both call unbind would make the second one throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling, so the guard above still trips on a later call even if a
    // step below throws.
    this.target = null;

    // Nulls every view field set in the constructor, sixty-two in all, so the activity no longer
    // holds the view tree after unbinding. Any code that reads these fields afterward sees null.
    target.helpBackIcon = null;
    target.helpText = null;
    target.helpToolbar = null;
    target.helpCloudImage = null;
    target.firstHelpTitle = null;
    target.firstHelpIcon = null;
    target.firstHelpLayout = null;
    target.firstHelpDescription = null;
    target.secondHelpTitle = null;
    target.secondHelpIcon = null;
    target.secondHelpLayout = null;
    target.secondHelpDescription = null;
    target.thirdHelpTitle = null;
    target.thirdHelpIcon = null;
    target.thirdHelpLayout = null;
    target.thirdHelpDescription = null;
    target.fourthHelpTitle = null;
    target.fourthHelpIcon = null;
    target.fourthHelpLayout = null;
    target.fourthHelpDescription = null;
    target.fifthHelpTitle = null;
    target.fifthHelpIcon = null;
    target.fifthHelpLayout = null;
    target.fifthHelpDescription = null;
    target.sixthHelpTitle = null;
    target.sixthHelpIcon = null;
    target.sixthHelpLayout = null;
    target.sixthHelpDescription = null;
    target.sevenHelpTitle = null;
    target.sevenHelpIcon = null;
    target.sevenHelpLayout = null;
    target.sevenHelpDescription = null;
    target.eightHelpTitle = null;
    target.eightHelpIcon = null;
    target.eightHelpLayout = null;
    target.eightHelpDescription = null;
    target.nineHelpTitle = null;
    target.nineHelpIcon = null;
    target.nineHelpLayout = null;
    target.nineHelpDescription = null;
    target.tenHelpTitle = null;
    target.tenHelpIcon = null;
    target.tenHelpLayout = null;
    target.tenHelpDescription = null;
    target.elevenHelpTitle = null;
    target.elevenHelpIcon = null;
    target.elevenHelpLayout = null;
    target.elevenHelpDescription = null;
    target.tvelveHelpTitle = null;
    target.tvelveHelpIcon = null;
    target.tvelveHelpLayout = null;
    target.tvelveHelpDescription = null;
    target.thirteenHelpTitle = null;
    target.thirteenHelpIcon = null;
    target.thirteenHelpLayout = null;
    target.thirteenHelpDescription = null;
    target.fourteenHelpTitle = null;
    target.fourteenHelpIcon = null;
    target.fourteenHelpLayout = null;
    // helpMail is nulled along with the row fields; its kept view and listener are handled in the
    // second block below.
    target.helpMail = null;
    target.scrollView2 = null;
    target.fourteenHelpDescription = null;

    // Removing each listener drops the anonymous class that captured target, so a view that
    // outlives this binding no longer keeps the activity reachable. These fields are non-null here
    // because the constructor assigns all sixteen or throws.
    helpBackIconView.setOnClickListener(null);
    helpBackIconView = null;
    firstHelpLayoutView.setOnClickListener(null);
    firstHelpLayoutView = null;
    secondHelpLayoutView.setOnClickListener(null);
    secondHelpLayoutView = null;
    thirdHelpLayoutView.setOnClickListener(null);
    thirdHelpLayoutView = null;
    fourthHelpLayoutView.setOnClickListener(null);
    fourthHelpLayoutView = null;
    fifthHelpLayoutView.setOnClickListener(null);
    fifthHelpLayoutView = null;
    sixthHelpLayoutView.setOnClickListener(null);
    sixthHelpLayoutView = null;
    sevenHelpLayoutView.setOnClickListener(null);
    sevenHelpLayoutView = null;
    eightHelpLayoutView.setOnClickListener(null);
    eightHelpLayoutView = null;
    nineHelpLayoutView.setOnClickListener(null);
    nineHelpLayoutView = null;
    tenHelpLayoutView.setOnClickListener(null);
    tenHelpLayoutView = null;
    elevenHelpLayoutView.setOnClickListener(null);
    elevenHelpLayoutView = null;
    tvelveHelpLayoutView.setOnClickListener(null);
    tvelveHelpLayoutView = null;
    thirteenHelpLayoutView.setOnClickListener(null);
    thirteenHelpLayoutView = null;
    fourteenHelpLayoutView.setOnClickListener(null);
    fourteenHelpLayoutView = null;
    helpMailView.setOnClickListener(null);
    // Nulling the kept view as well means this binding object stops holding any part of the view
    // tree.
    helpMailView = null;
  }
}
