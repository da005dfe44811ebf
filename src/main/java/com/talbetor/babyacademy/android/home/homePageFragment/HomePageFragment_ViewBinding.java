/*
 * Binds the home page fragment's views and click handlers through ButterKnife's Utils helpers, and
 * clears them again. The constructor looks up each required view in the source hierarchy, casts it
 * to the field's declared type and stores it on the target. Three of those views also get
 * debouncing click listeners that call back into the fragment: the expert opinion button, the
 * all-books row and the continue text. They are kept in fields here so unbind can detach their
 * listeners. unbind may run only once, after the constructor; it nulls every field it set on the
 * target and removes the three listeners.
 */
package com.talbetor.babyacademy.android.home.homePageFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.babyacademy.R;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. It is set in the constructor and nulled by unbind, which
   * treats null as the already-unbound marker.
   */
  private HomePageFragment target;

  /**
   * Views that carry click listeners are held here as well as on the target, so unbind can still
   * reach them to remove the listeners after the target's references are cleared.
   */
  private View allBooksLlView;

  private View continueTvView;

  private View expertOpinionButtonView;

  /**
   * Must run on the UI thread. Every lookup is required: Utils throws if the id is missing from
   * the source or the view is not of the requested type, and the quoted description names the
   * field and method in that error.
   */
  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    // Reused for the three views that need both a typed field and a listener: the untyped view is
    // looked up once, then cast, stored on the target, kept here and given its listener.
    View view;
    target.emptyGamesTv = Utils.findRequiredViewAsType(source, R.id.empty_games_tv, "field 'emptyGamesTv'", TextView.class);
    target.mainGamesRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_page_games_recycler_view, "field 'mainGamesRecyclerView'", RecyclerView.class);
    target.mainBooksRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_books_recycler_view, "field 'mainBooksRecyclerView'", RecyclerView.class);
    target.emptyBooksTv = Utils.findRequiredViewAsType(source, R.id.empty_books_tv, "field 'emptyBooksTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.expert_opinion_button, "field 'expertOpinionButton' and method 'onExpertOpinionClicked'");
    target.expertOpinionButton = Utils.castView(view, R.id.expert_opinion_button, "field 'expertOpinionButton'", RelativeLayout.class);
    expertOpinionButtonView = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread re-enables it, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Calls the captured final target rather than this.target, so the click reaches the
        // fragment for as long as the listener stays attached.
        target.onExpertOpinionClicked();
      }
    });
    target.gamesIndicator = Utils.findRequiredViewAsType(source, R.id.games_indicator, "field 'gamesIndicator'", IndefinitePagerIndicator.class);
    target.booksIndicator = Utils.findRequiredViewAsType(source, R.id.books_indicator, "field 'booksIndicator'", IndefinitePagerIndicator.class);
    view = Utils.findRequiredView(source, R.id.all_books_ll, "field 'allBooksLl' and method 'onAllBooksClick'");
    target.allBooksLl = Utils.castView(view, R.id.all_books_ll, "field 'allBooksLl'", LinearLayout.class);
    allBooksLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAllBooksClick();
      }
    });
    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.arrow_iv, "field 'arrowIv'", ImageView.class);
    target.textTv = Utils.findRequiredViewAsType(source, R.id.text_tv, "field 'textTv'", TextView.class);
    target.counterTv = Utils.findRequiredViewAsType(source, R.id.counter_tv, "field 'counterTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.continue_tv, "field 'continueTv' and method 'onOnBoardingContinueClick'");
    target.continueTv = Utils.castView(view, R.id.continue_tv, "field 'continueTv'", TextView.class);
    continueTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOnBoardingContinueClick();
      }
    });
    target.cardCv = Utils.findRequiredViewAsType(source, R.id.card_cv, "field 'cardCv'", CardView.class);
    target.onboardingRl = Utils.findRequiredViewAsType(source, R.id.onboarding_rl, "field 'onboardingRl'", RelativeLayout.class);
    target.gamesRl = Utils.findRequiredViewAsType(source, R.id.games_rl, "field 'gamesRl'", RelativeLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.arrowLl = Utils.findRequiredViewAsType(source, R.id.arrow_ll, "field 'arrowLl'", LinearLayout.class);
    target.booksRl = Utils.findRequiredViewAsType(source, R.id.books_rl, "field 'booksRl'", RelativeLayout.class);
    target.arrow1Iv = Utils.findRequiredViewAsType(source, R.id.arrow_1_iv, "field 'arrow1Iv'", ImageView.class);
    target.arrow2Iv = Utils.findRequiredViewAsType(source, R.id.arrow_2_iv, "field 'arrow2Iv'", ImageView.class);
    target.arrow3Iv = Utils.findRequiredViewAsType(source, R.id.arrow_3_iv, "field 'arrow3Iv'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    // maskView is kept as a plain View, so no cast or type check is applied.
    target.maskView = Utils.findRequiredView(source, R.id.mask_view, "field 'maskView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying into a local lets this.target be nulled first while the fields below are still
    // cleared; a second call finds null and throws IllegalStateException.
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment no longer holds the bound views, and any later use of
    // these fields gets a NullPointerException.
    target.emptyGamesTv = null;
    target.mainGamesRecyclerView = null;
    target.mainBooksRecyclerView = null;
    target.emptyBooksTv = null;
    target.expertOpinionButton = null;
    target.gamesIndicator = null;
    target.booksIndicator = null;
    target.allBooksLl = null;
    target.arrowIv = null;
    target.textTv = null;
    target.counterTv = null;
    target.continueTv = null;
    target.cardCv = null;
    target.onboardingRl = null;
    target.gamesRl = null;
    target.root = null;
    target.arrowLl = null;
    target.booksRl = null;
    target.arrow1Iv = null;
    target.arrow2Iv = null;
    target.arrow3Iv = null;
    target.scrollView = null;
    target.maskView = null;

    // The anonymous listeners hold the target, so they are removed from the views themselves;
    // nulling only the fields would leave that reference on each view.
    expertOpinionButtonView.setOnClickListener(null);
    expertOpinionButtonView = null;
    allBooksLlView.setOnClickListener(null);
    allBooksLlView = null;
    continueTvView.setOnClickListener(null);
    continueTvView = null;
  }
}
