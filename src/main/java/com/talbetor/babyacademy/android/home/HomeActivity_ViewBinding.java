/*
 * Binds the home screen's views to HomeActivity fields and wires their clicks to its handler
 * methods. The constructor looks up every view by id under one root, fails at once if any is
 * missing or has the wrong type, and attaches debouncing click listeners. The views that get
 * listeners are also kept in this object's own fields, because unbind() needs them to remove those
 * listeners. unbind() must run at most once: it clears the activity's view fields, detaches every
 * listener, and refuses a second call.
 */
package com.talbetor.babyacademy.android.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.ui.NonSwipeableViewPager;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which marks the bindings as cleared so a second unbind() can be
   * detected.
   */
  private HomeActivity target;

  /**
   * Kept only so unbind() can remove the click listener later, since the activity's own field is
   * nulled first.
   */
  private View homeFragmentTabView;

  private View profileFragmentTabView;

  private View collectionFragmentTabView;

  private View settingsIvView;

  private View filterIvView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // The window's decor view is used as the lookup root, so any id inside the activity's whole
    // window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception whose message includes this description if the layout
    // has no view with this id, so a layout mismatch fails at bind time rather than later with a
    // null field.
    view = Utils.findRequiredView(source, R.id.home_fragment_tab, "field 'homeFragmentTab' and method 'onViewClicked'");
    // castView checks that the found view really is a LinearLayout before it is assigned.
    target.homeFragmentTab = Utils.castView(view, R.id.home_fragment_tab, "field 'homeFragmentTab'", LinearLayout.class);
    homeFragmentTabView = view;
    // All three tab views share onViewClicked and pass the clicked view, so the activity must tell
    // the tabs apart by the view's id; DebouncingOnClickListener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_fragment_tab, "field 'profileFragmentTab' and method 'onViewClicked'");
    target.profileFragmentTab = Utils.castView(view, R.id.profile_fragment_tab, "field 'profileFragmentTab'", LinearLayout.class);
    profileFragmentTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_fragment_tab, "field 'collectionFragmentTab' and method 'onViewClicked'");
    target.collectionFragmentTab = Utils.castView(view, R.id.collection_fragment_tab, "field 'collectionFragmentTab'", LinearLayout.class);
    collectionFragmentTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one call, with the same fail-fast
    // behaviour as findRequiredView.
    target.homeIcon = Utils.findRequiredViewAsType(source, R.id.home_icon, "field 'homeIcon'", ImageView.class);
    target.homeText = Utils.findRequiredViewAsType(source, R.id.home_text, "field 'homeText'", TextView.class);
    target.profileIcon = Utils.findRequiredViewAsType(source, R.id.profile_icon, "field 'profileIcon'", ImageView.class);
    target.profileText = Utils.findRequiredViewAsType(source, R.id.profile_text, "field 'profileText'", TextView.class);
    target.collectionIcon = Utils.findRequiredViewAsType(source, R.id.collection_icon, "field 'collectionIcon'", ImageView.class);
    target.collectionText = Utils.findRequiredViewAsType(source, R.id.collection_text, "field 'collectionText'", TextView.class);
    target.mainTitleText = Utils.findRequiredViewAsType(source, R.id.main_title_text, "field 'mainTitleText'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container_home, "field 'mViewPager'", NonSwipeableViewPager.class);
    // Unlike the tabs, the settings and filter icons call handlers that take no arguments, so each
    // icon has its own method.
    view = Utils.findRequiredView(source, R.id.settings_iv, "field 'settingsIv' and method 'onSettingsClick'");
    target.settingsIv = Utils.castView(view, R.id.settings_iv, "field 'settingsIv'", ImageView.class);
    settingsIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_iv, "field 'filterImage' and method 'onFilterClicked'");
    target.filterImage = Utils.castView(view, R.id.filter_iv, "field 'filterImage'", ImageView.class);
    filterIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClicked();
      }
    });
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.homeBottom = Utils.findRequiredViewAsType(source, R.id.home_bottom, "field 'homeBottom'", CardView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // The target is read into a local variable and cleared before any work, so a repeated unbind()
    // throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views that were bound.
    target.homeFragmentTab = null;
    target.profileFragmentTab = null;
    target.collectionFragmentTab = null;
    target.homeIcon = null;
    target.homeText = null;
    target.profileIcon = null;
    target.profileText = null;
    target.collectionIcon = null;
    target.collectionText = null;
    target.mainTitleText = null;
    target.mViewPager = null;
    target.settingsIv = null;
    target.filterImage = null;
    target.swipeRefresh = null;
    target.homeBottom = null;
    target.root = null;

    // Each stored view loses its listener, because every listener captures the activity through
    // the final target parameter.
    homeFragmentTabView.setOnClickListener(null);
    homeFragmentTabView = null;
    profileFragmentTabView.setOnClickListener(null);
    profileFragmentTabView = null;
    collectionFragmentTabView.setOnClickListener(null);
    collectionFragmentTabView = null;
    settingsIvView.setOnClickListener(null);
    settingsIvView = null;
    filterIvView.setOnClickListener(null);
    filterIvView = null;
  }
}
