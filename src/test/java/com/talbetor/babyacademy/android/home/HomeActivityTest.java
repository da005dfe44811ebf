/*
 * Tests the home screen and also serves the other screen tests with helpers. home() signs a user
 * in, skips the tour, launches the app and waits for the game carousel. firstCard() and card()
 * find the first whole game card, and premiumDialog() reads the premium dialog's arguments. The
 * tests cover locked and open cards for free and premium users, the book lists, a day with no
 * games, the five-step tour, pull-to-refresh and a refused home request. They also check where a
 * reminder tap after log-out and a user with no baby end up. Backend data is seeded and read
 * through AppHost.
 */
package com.talbetor.babyacademy.android.home;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.AppHost;
import com.talbetor.babyacademy.android.babyProfile.BabyProfileActivity;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.dashboard.DashboardActivity;
import com.talbetor.babyacademy.android.gameVideo.GameVideoActivity;
import com.talbetor.babyacademy.android.models.Games;
import com.talbetor.babyacademy.android.models.GamesArraylistHolder;
import com.talbetor.babyacademy.android.models.reponses.RegisterResponse;
import com.talbetor.babyacademy.android.models.requests.RegisterRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.UUID;

import static com.talbetor.babyacademy.android.AppHost.cache;
import static com.talbetor.babyacademy.android.AppHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /** Launches the app for a signed-in user whose tour is done and waits for today's games. */
    public static HomeActivity home(boolean premium, int babyAgeInMonths) {
        AppHost.signIn(premium, babyAgeInMonths);
        // Marks the tour as already seen so it does not cover the cards; the tour test leaves this
        // flag out.
        cache().putObject(Constants.UNSHOW_ONBOARDING, true);
        HomeActivity home = (HomeActivity) AppHost.launch();
        // The list and its adapter appear only after the day's games load, so callers get a filled
        // carousel.
        AppHost.idleUntil(() -> games(home) != null && games(home).getAdapter() != null);
        return home;
    }

    public static RecyclerView games(Activity home) {
        return home.findViewById(R.id.main_page_games_recycler_view);
    }

    /** The adapter position of the game card the carousel shows whole, once it has scrolled and shows the next one too. */
    public static int firstCard(Activity home) {
        AppHost.idleUntil(() -> games(home) != null);
        LinearLayoutManager cards = (LinearLayoutManager) games(home).getLayoutManager();
        // Waits until the carousel is visible, has scrolled past position 0, and has bound the
        // card after the first whole one; if cards 1 and 2 are fully shown and card 0 only partly,
        // this returns 1.
        AppHost.idleUntil(() -> games(home).getVisibility() == View.VISIBLE && cards.findFirstCompletelyVisibleItemPosition() > 0
                && games(home).findViewHolderForAdapterPosition(cards.findFirstCompletelyVisibleItemPosition() + 1) != null);
        return cards.findFirstCompletelyVisibleItemPosition();
    }

    public static View card(Activity home, int position) {
        return games(home).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The arguments of the premium dialog the activity shows, or null. */
    public static Bundle premiumDialog(Activity activity) {
        // Fragment transactions are committed lazily, so they are executed first to make a
        // just-shown dialog findable by its tag.
        activity.getFragmentManager().executePendingTransactions();
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("premium");
        return dialog == null ? null : dialog.getArguments();
    }

    @Test
    public void freeUserSeesTodaysGamesWithOnlyTheFirstOpenAndTheAgeGroupsBook() {
        HomeActivity home = home(false, 20);
        assertEquals("Naz's day", ((TextView) home.findViewById(R.id.main_title_text)).getText().toString());

        int first = firstCard(home);
        View open = card(home, first);
        View next = card(home, first + 1);
        assertEquals("Spoon Practice", ((TextView) open.findViewById(R.id.item_game_name)).getText().toString());
        assertEquals(View.GONE, open.findViewById(R.id.lock_rl).getVisibility());
        // For a free user only the first whole card is unlocked, and the next one shows its lock.
        assertEquals(View.VISIBLE, next.findViewById(R.id.lock_rl).getVisibility());

        // Tapping the locked card shows the premium dialog and starts no activity.
        click(next);
        assertEquals("homePage", premiumDialog(home).getString("from"));
        assertNull(shadowOf(home).getNextStartedActivity());
        click(open);
        Intent game = shadowOf(home).getNextStartedActivity();
        assertEquals(GameVideoActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("Spoon Practice", ((Games) game.getSerializableExtra("gamesInfo")).getName());

        RecyclerView books = home.findViewById(R.id.main_books_recycler_view);
        // A free user gets one book, the age group's, plus an indicator, and the all-books link
        // stays hidden.
        assertEquals(1, books.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.books_indicator).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.all_books_ll).getVisibility());
    }

    @Test
    public void premiumUserHasEveryGameOpenAndAllBooks() {
        HomeActivity home = home(true, 20);
        int first = firstCard(home);
        assertEquals(View.GONE, card(home, first).findViewById(R.id.lock_rl).getVisibility());
        View other = card(home, first + 1);
        assertEquals(View.GONE, other.findViewById(R.id.lock_rl).getVisibility());

        click(other);
        Intent game = shadowOf(home).getNextStartedActivity();
        assertEquals(GameVideoActivity.class.getName(), game.getComponent().getClassName());
        assertNull(premiumDialog(home));

        RecyclerView books = home.findViewById(R.id.main_books_recycler_view);
        // A premium user gets six books and the all-books link.
        assertEquals(6, books.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.all_books_ll).getVisibility());
    }

    /** A day whose game list came back empty still shows the books and says there are no games. */
    @Test
    public void dayWithoutGamesStillShowsTheBooks() {
        AppHost.signIn(false, 20);
        cache().putObject(Constants.UNSHOW_ONBOARDING, true);
        GamesArraylistHolder noGames = new GamesArraylistHolder();
        noGames.setArrayList(new ArrayList<>());
        // Stores an empty game list under the key the presenter's getTodayDate returns, so today's
        // games are expected to come up empty.
        cache().putObject(new HomeActivityPresenter().getTodayDate(), noGames);
        HomeActivity home = (HomeActivity) AppHost.launch();

        AppHost.idleUntil(() -> home.findViewById(R.id.main_books_recycler_view) != null
                && ((RecyclerView) home.findViewById(R.id.main_books_recycler_view)).getAdapter() != null);
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.main_books_recycler_view)).getAdapter().getItemCount());
        // With no games, the books still load and the empty-games text is shown.
        assertEquals(View.VISIBLE, home.findViewById(R.id.empty_games_tv).getVisibility());
    }

    @Test
    public void firstVisitRunsTheFiveStepTourAndGameTapsWaitForIt() {
        AppHost.signIn(false, 20);
        // No tour flag is set here, so this first launch is expected to start the tour.
        HomeActivity home = (HomeActivity) AppHost.launch();
        int first = firstCard(home);
        View overlay = home.findViewById(R.id.onboarding_rl);
        TextView counter = home.findViewById(R.id.counter_tv);
        TextView text = home.findViewById(R.id.text_tv);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // The root is disabled while the tour shows, so the card tap below starts nothing.
        assertFalse(home.getRoot().isEnabled());
        assertEquals(home.getString(R.string.onboarding_game), text.getText().toString());

        click(card(home, first));
        assertNull(shadowOf(home).getNextStartedActivity());

        int[] steps = {R.string.onboarding_expert, R.string.onboarding_book, R.string.onboarding_profile,
                R.string.onboarding_collection};
        for (int i = 0; i < steps.length; i++) {
            click(home.findViewById(R.id.continue_tv));
            // The counter starts at 1/5; for i = 0 the first Continue shows "2/5" with the expert
            // text, and the fourth shows "5/5" with the collection text.
            assertEquals((i + 2) + "/5", counter.getText().toString());
            assertEquals(home.getString(steps[i]), text.getText().toString());
        }
        // The fifth Continue ends the tour and stores UNSHOW_ONBOARDING, which is why the second
        // launch below skips it.
        click(home.findViewById(R.id.continue_tv));
        assertEquals(View.GONE, overlay.getVisibility());
        assertTrue(home.getRoot().isEnabled());
        assertTrue(cache().getBool(Constants.UNSHOW_ONBOARDING));

        click(card(home, first));
        assertEquals(GameVideoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        HomeActivity again = (HomeActivity) AppHost.launch();
        AppHost.idleUntil(() -> games(again) != null && games(again).getAdapter() != null);
        assertEquals(View.GONE, again.findViewById(R.id.onboarding_rl).getVisibility());
    }

    @Test
    public void pullToRefreshOnTheProfileTabShowsHomeWithItsTab() throws Exception {
        HomeActivity home = home(false, 20);
        ViewPager pager = home.findViewById(R.id.container_home);
        TextView title = home.findViewById(R.id.main_title_text);
        // Switching to the profile tab replaces the title with the profile's.
        click(home.findViewById(R.id.profile_fragment_tab));
        assertEquals(home.getString(R.string.profilee), title.getText().toString());

        PagerAdapter before = pager.getAdapter();
        // The pull gesture ends in an animation Robolectric does not draw; its end hands over to the
        // app's refresh listener, called here.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.findViewById(R.id.swipe_refresh))).onRefresh();
        // A new pager adapter means home was rebuilt; it is expected on page 0 with home's title
        // and tab colours.
        AppHost.idleUntil(() -> pager.getAdapter() != before);
        assertEquals(0, pager.getCurrentItem());
        assertEquals("Naz's day", title.getText().toString());
        assertEquals(home.getResources().getColor(R.color.blue), ((TextView) home.findViewById(R.id.home_text)).getCurrentTextColor());
        assertEquals(home.getResources().getColor(R.color.whiteColor), ((TextView) home.findViewById(R.id.profile_text)).getCurrentTextColor());
    }

    @Test
    public void homeRequestErrorIsShown() {
        AppHost.signIn(false, 20);
        // Replaces the token before launch, so the home request carries a value the backend
        // refuses.
        cache().putObject(Constants.TOKEN, "expired");
        AppHost.launch();
        AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Please log in again.", message.getText().toString());
    }

    @Test
    public void reminderTappedAfterLogOutOpensTheDashboard() {
        AppHost.backend();
        // A reminder-style intent carrying babyId 3, launched with the backend up but no user
        // signed in.
        Intent reminder = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("babyId", 3);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, reminder).setup().get();
        assertEquals(DashboardActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // With no session, home forwards to the dashboard and finishes.
        assertTrue(home.isFinishing());
    }

    @Test
    public void loggedInUserWithoutABabyIsSentToTheBabyForm() {
        // A random address gives a fresh account on every run, and registering adds no baby to it.
        RegisterResponse user = AppHost.api().registerRequest(new RegisterRequest("Ada", "Parent",
                UUID.randomUUID() + "@example.com", "secret1", true, "mother", "free", "", "", 0, "", null, null, null))
                .blockingFirst();
        // Stores the token and user as a sign-in would, leaving the account without a baby.
        cache().putObject(Constants.TOKEN, user.getToken());
        cache().putObject(Constants.USER, user);
        // The launch lands on HomeActivity, which is expected to forward to the baby form and
        // finish.
        Activity reached = AppHost.launch();
        assertTrue(reached instanceof HomeActivity);
        assertEquals(BabyProfileActivity.class.getName(), shadowOf(reached).getNextStartedActivity().getComponent().getClassName());
        assertTrue(reached.isFinishing());
    }
}
