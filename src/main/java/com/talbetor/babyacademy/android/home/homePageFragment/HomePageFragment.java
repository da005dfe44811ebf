/*
 * Renders the home screen from a HomeResponse passed in the arguments: a horizontal games carousel
 * and a horizontal books carousel, each with a pager indicator and an empty-state label, plus an
 * expert-opinion button. onCreateView reads the response, caches the first game's first expert
 * question, fills both carousels and, by the cached premium flag, shows either the books indicator
 * or the all-books link. Unless onboarding was finished before, a five-step overlay then disables
 * the activity and fragment views. Each continue tap moves the overlay and its text to the next
 * step through onBoardingCounter, and the last tap re-enables everything and caches the dismissal.
 */
package com.talbetor.babyacademy.android.home.homePageFragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.adapters.PremiumBooksAdapter;
import com.talbetor.babyacademy.android.adapters.MainGamesAdapter;
import com.talbetor.babyacademy.android.base.BaseFragment;
import com.talbetor.babyacademy.android.base.CacheHelper;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.bookDetailPremium.BookDetailPremiumActivity;
import com.talbetor.babyacademy.android.expertOpinion.ExpertOpinionActivity;
import com.talbetor.babyacademy.android.home.HomeActivity;
import com.talbetor.babyacademy.android.models.Games;
import com.talbetor.babyacademy.android.models.reponses.HomeResponse;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import java.util.ArrayList;

public class HomePageFragment extends BaseFragment implements HomePageFragmentContract.View {

    HomePageFragmentPresenter presenter;

    CacheHelper cacheHelper;

    /**
     * Two helpers are kept because a SnapHelper serves one RecyclerView at a time; snapHelper is
     * for games and booksSnapHelper for books.
     */
    SnapHelper snapHelper, booksSnapHelper;

    @BindView(R.id.empty_games_tv)
    TextView emptyGamesTv;

    @BindView(R.id.empty_books_tv)
    TextView emptyBooksTv;

    @BindView(R.id.main_books_recycler_view)
    RecyclerView mainBooksRecyclerView;

    @BindView(R.id.expert_opinion_button)
    RelativeLayout expertOpinionButton;

    @BindView(R.id.main_page_games_recycler_view)
    RecyclerView mainGamesRecyclerView;

    @BindView(R.id.books_indicator)
    IndefinitePagerIndicator booksIndicator;

    @BindView(R.id.games_indicator)
    IndefinitePagerIndicator gamesIndicator;

    @BindView(R.id.books_rl)
    RelativeLayout booksRl;

    @BindView(R.id.games_rl)
    RelativeLayout gamesRl;

    @BindView(R.id.mask_view)
    View maskView;

    @BindView(R.id.onboarding_rl)
    RelativeLayout onboardingRl;

    @BindView(R.id.text_tv)
    TextView textTv;

    @BindView(R.id.continue_tv)
    TextView continueTv;

    @BindView(R.id.arrow_ll)
    LinearLayout arrowLl;

    @BindView(R.id.arrow_iv)
    ImageView arrowIv;

    @BindView(R.id.arrow_1_iv)
    ImageView arrow1Iv;

    @BindView(R.id.arrow_2_iv)
    ImageView arrow2Iv;

    @BindView(R.id.root)
    RelativeLayout root;

    @BindView(R.id.counter_tv)
    TextView counterTv;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    @BindView(R.id.card_cv)
    CardView cardCv;

    @BindView(R.id.all_books_ll)
    LinearLayout allBooksLl;

    @BindView(R.id.arrow_3_iv)
    ImageView arrow3Iv;

    /**
     * Current onboarding step, from 1 to 5; each continue tap advances it, and the counter label
     * shows the step just reached.
     */
    int onBoardingCounter = 1;

    HomeResponse homeResponse;

    /**
     * Kept so the all-books link can hand the list to the premium book detail screen.
     */
    ArrayList<HomeResponse.Books> booksArrayList;


    /**
     * The response goes into the bundle as a Serializable under "response", the key onCreateView
     * reads back.
     */
    public static HomePageFragment newInstance(HomeResponse homeResponse) {

        HomePageFragment fragment = new HomePageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("response", homeResponse);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        ButterKnife.bind(this, view);

        presenter = new HomePageFragmentPresenter();
        presenter.attachView(this);

        cacheHelper = new CacheHelper(getContext());

        snapHelper = new LinearSnapHelper();
        booksSnapHelper = new LinearSnapHelper();

        LinearLayoutManager gamesManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL
                , false);
        mainGamesRecyclerView.setLayoutManager(gamesManager);

        LinearLayoutManager booksManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mainBooksRecyclerView.setLayoutManager(booksManager);

        // Any failure here, such as missing arguments, only shows a toast and skips both carousels.
        // An empty games list leaves no expert question cached.
        try {
            homeResponse = (HomeResponse) getArguments().getSerializable("response");

            // The first game's first question is the one cached; a first game with no questions
            // also stores null.
            if (homeResponse.getGames().size() != 0 && homeResponse.getGames().get(0).getExpertQuestions().size() != 0)
                cacheHelper.putObject(Constants.EXPERT_QUESTION, homeResponse.getGames().get(0).getExpertQuestions().get(0));
            else
                cacheHelper.putObject(Constants.EXPERT_QUESTION, null);

            booksArrayList = homeResponse.getBooks();

            setMainGamesAdapter(homeResponse.getGames());
            setMainBooksAdapter(homeResponse.getBooks());
        } catch (Exception e) {
            Toast.makeText(getContext(), getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
        }

        // Premium users see the all-books link in place of the books indicator.
        if (cacheHelper.getBool(Constants.IS_PREMIUM)) {
            booksIndicator.setVisibility(View.GONE);
            allBooksLl.setVisibility(View.VISIBLE);
        } else {
            booksIndicator.setVisibility(View.VISIBLE);
            allBooksLl.setVisibility(View.GONE);
        }


        // The flag is set only on the final onboarding tap, so the overlay reappears on each
        // creation until all five steps are done once.
        if (!cacheHelper.getBool(Constants.UNSHOW_ONBOARDING))
            onBoardingGames();
        return view;
    }

    @OnClick(R.id.expert_opinion_button)
    void onExpertOpinionClicked() {
        startActivity(new Intent(getContext(), ExpertOpinionActivity.class));
    }

    @Override
    public void setMainGamesAdapter(ArrayList<Games> games) {
        // The indicator, adapter and scroll are set up only for a non-empty list; otherwise only
        // the empty label is shown.
        if (games.size() != 0) {

            gamesIndicator.attachToRecyclerView(mainGamesRecyclerView);

            emptyGamesTv.setVisibility(View.GONE);
            if (cacheHelper.getBool(Constants.IS_PREMIUM)) {
                MainGamesAdapter gamesAdapter = new MainGamesAdapter(getContext(), games, getScreenWidth());
                mainGamesRecyclerView.setAdapter(gamesAdapter);
            } else {
                MainGamesAdapter gamesAdapter = new MainGamesAdapter(getContext(), games, getScreenWidth());
                mainGamesRecyclerView.setAdapter(gamesAdapter);
            }

            // Scroll near the middle first, then attach the snap helper once layout has settled
            new Handler().postDelayed(() -> {
                // The target is the repetition of game 0 at or below 100; with 3 games it is 99.
                mainGamesRecyclerView.scrollToPosition(100 - 100 % games.size());
                // The carousel is made visible after the jump, so it appears already at that
                // middle position.
                mainGamesRecyclerView.setVisibility(View.VISIBLE);
                // The snap helper is attached 3 ms later, after the posted scroll has run.
                new Handler().postDelayed(() -> snapHelper.attachToRecyclerView(mainGamesRecyclerView), 3);
            }, 10);
        } else
            emptyGamesTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void setMainBooksAdapter(ArrayList<HomeResponse.Books> books) {
        // Unlike the games carousel, books get their snap helper at once and start at position 0
        // with no delayed scroll.
        if (books.size() != 0) {
            booksIndicator.attachToRecyclerView(mainBooksRecyclerView);
            booksSnapHelper.attachToRecyclerView(mainBooksRecyclerView);

            emptyBooksTv.setVisibility(View.GONE);
            PremiumBooksAdapter adapter = new PremiumBooksAdapter(getContext(), books);
            mainBooksRecyclerView.setAdapter(adapter);
        } else
            emptyBooksTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void openPremiumBookDetailActivity() {
        // Passes the list stored in onCreateView; it stays null if reading the arguments threw
        // before it was set.
        startActivity(new Intent(getContext(), BookDetailPremiumActivity.class)
                .putExtra("books", booksArrayList));
    }

    @Override
    public int getScreenWidth() {
        // Returns the default display's width in pixels, which the games adapter receives at
        // construction.
        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }


    @OnClick(R.id.all_books_ll)
    void onAllBooksClick() {
        openPremiumBookDetailActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onBoardingGames() {

        onboardingRl.setVisibility(View.VISIBLE);
        maskView.setVisibility(View.VISIBLE);
        // The cast needs the host to be a HomeActivity. Both its root and this fragment's root are
        // disabled recursively, but enableDisableView does not visit the overlay's children, so
        // its continue button keeps working.
        enableDisableView(((HomeActivity) getActivity()).getRoot(), false);
        enableDisableView(root, false);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) onboardingRl.getLayoutParams();
        // Step 1 places the overlay just below the games carousel.
        layoutParams.addRule(RelativeLayout.BELOW, R.id.games_rl);

        textTv.setText(R.string.onboarding_game);
    }

    @Override
    public void onBoardingExpertQuestion() {
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) onboardingRl.getLayoutParams();
        // addRule with the same verb replaces the earlier BELOW anchor, so the overlay moves under
        // the expert button.
        layoutParams.addRule(RelativeLayout.BELOW, R.id.expert_opinion_button);

        textTv.setText(R.string.onboarding_expert);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBoardingBook() {

        // Scrolls to the top, since ScrollView clamps the negative y to 0.
        scrollView.scrollTo(0, -10);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) onboardingRl.getLayoutParams();
        // BELOW is removed so the overlay is anchored only above the books carousel; removeRule
        // needs API 17, hence the annotation.
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.books_rl);
        layoutParams.removeRule(RelativeLayout.BELOW);
        arrowIv.setVisibility(View.INVISIBLE);
        arrow2Iv.setVisibility(View.VISIBLE);

        textTv.setText(R.string.onboarding_book);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBoardingProfile() {
        // Clears both anchors so the overlay sits at the bottom of its parent; the collection step
        // keeps this placement.
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) onboardingRl.getLayoutParams();
        layoutParams.removeRule(RelativeLayout.ABOVE);
        layoutParams.removeRule(RelativeLayout.BELOW);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        textTv.setText(R.string.onboarding_profile);
    }

    @Override
    public void onBoardingCollection() {
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        textTv.setText(R.string.onboarding_collection);
        // Hides the second arrow and shows the third for this step; the arrow shown at step 3 is
        // switched off here.
        arrow2Iv.setVisibility(View.INVISIBLE);
        arrow3Iv.setVisibility(View.VISIBLE);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @OnClick(R.id.continue_tv)
    void onOnBoardingContinueClick() {
        // Taps at steps 1 to 4 each advance the counter, show the next step and update the label;
        // for example, counter 2 shows the book step and "3/5". A tap at step 5 ends onboarding.
        if (onBoardingCounter == 1) {
            onBoardingCounter++;
            onBoardingExpertQuestion();
            counterTv.setText("2/5");
        } else if (onBoardingCounter == 2) {
            onBoardingCounter++;
            onBoardingBook();
            counterTv.setText("3/5");
        } else if (onBoardingCounter == 3) {
            onBoardingCounter++;
            onBoardingProfile();
            counterTv.setText("4/5");
        } else if (onBoardingCounter == 4) {
            onBoardingCounter++;
            onBoardingCollection();
            counterTv.setText("5/5");
        } else {
            // The final tap restores interaction and caches UNSHOW_ONBOARDING, so onCreateView
            // skips the overlay from then on.
            maskView.setVisibility(View.GONE);
            enableDisableView(((HomeActivity) getActivity()).getRoot(), true);
            enableDisableView(root, true);
            cacheHelper.putObject(Constants.UNSHOW_ONBOARDING, true);
            onboardingRl.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the enabled state on the view and recursively on all its descendants. Only the children
     * of a group whose id is onboarding_rl are left out.
     */
    public static void enableDisableView(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;

            // The onboarding overlay's children stay untouched
            for (int idx = 0; idx < group.getChildCount(); idx++) {
                // The id check is on the parent, so onboarding_rl itself is still toggled while
                // its subtree is not.
                if (group.getId() != R.id.onboarding_rl)
                    enableDisableView(group.getChildAt(idx), enabled);
            }
        }
    }


}
