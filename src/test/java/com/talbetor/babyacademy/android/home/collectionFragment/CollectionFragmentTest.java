/*
 * Robolectric tests of the collection tab on the home screen. A premium user reaches the tab,
 * opens a game from the all-games list and saves it. The saved and suggested lists each show an
 * error dialog when the cached token is refused. A free user gets a premium prompt instead of the
 * tab. Each test builds its home screen through HomeActivityTest.home, whose calls here differ
 * only in the first flag, and reads results from views, shown dialogs and the ViewPager's page
 * index.
 */
package com.talbetor.babyacademy.android.home.collectionFragment;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.AppHost;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.gameVideo.GameVideoActivity;
import com.talbetor.babyacademy.android.home.HomeActivity;
import com.talbetor.babyacademy.android.home.HomeActivityTest;
import com.talbetor.babyacademy.android.home.collectionFragment.savedFragment.SavedFragment;
import com.talbetor.babyacademy.android.home.collectionFragment.suggestedFragment.SuggestedFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static com.talbetor.babyacademy.android.AppHost.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CollectionFragmentTest {

    /**
     * Reads the text of the view with this id under the given root; the cast means the id must
     * name a TextView, and an id not found under the root ends in a NullPointerException.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void premiumUserBrowsesSavedSuggestedAndAllGamesAndSavedOnesAppear() {
        HomeActivity home = HomeActivityTest.home(true, 20);
        click(home.findViewById(R.id.collection_fragment_tab));
        // Page index 2 of container_home is expected after the tab click; the free-user test below
        // expects 0 for the same click.
        assertEquals(2, ((ViewPager) home.findViewById(R.id.container_home)).getCurrentItem());
        assertEquals(home.getString(R.string.collection), text(home.getWindow().getDecorView(), R.id.main_title_text));

        RecyclerView saved = home.findViewById(R.id.collection_saved_recycler_view);
        // The empty message is looked up under the saved list's parent, so it is the one beside
        // the saved list and not some other empty_tv in the activity.
        View savedEmpty = ((View) saved.getParent()).findViewById(R.id.empty_tv);
        RecyclerView suggested = home.findViewById(R.id.collection_suggested_recycler_view);
        RecyclerView all = home.findViewById(R.id.all_games_recycler_view);
        // All three conditions must hold before anything is counted: both adapters set, and the
        // saved list's empty message visible because nothing has been saved yet.
        AppHost.idleUntil(() -> suggested.getAdapter() != null && all.getAdapter() != null
                && savedEmpty.getVisibility() == View.VISIBLE);
        assertEquals(2, suggested.getAdapter().getItemCount());
        assertEquals(12, all.getAdapter().getItemCount());

        // A view holder exists only once the RecyclerView has laid out position 0, so it is
        // awaited before its item view is read.
        AppHost.idleUntil(() -> all.findViewHolderForAdapterPosition(0) != null);
        View first = all.findViewHolderForAdapterPosition(0).itemView;
        click(first);
        // The result of AppHost.next is cast to GameVideoActivity, so the cell click must have
        // started that activity; its game name must equal the tapped cell's collection_name.
        GameVideoActivity game = (GameVideoActivity) AppHost.next(home);
        assertEquals(text(first, R.id.collection_name), text(game.getWindow().getDecorView(), R.id.game_name_tv));

        // Saving on the game page must reach the saved list on the home screen behind it: one
        // item, and the empty message turned to GONE.
        click(game.findViewById(R.id.add_saved_layout));
        AppHost.idleUntil(() -> saved.getAdapter() != null);
        assertEquals(1, saved.getAdapter().getItemCount());
        assertEquals(View.GONE, savedEmpty.getVisibility());
    }

    /** The server's message, which names no field, is shown once for each failed collection list. */
    @Test
    public void savedAndSuggestedListErrorsFromTheServerAreShownOnce() {
        HomeActivity home = HomeActivityTest.home(true, 20);
        // Dialogs shown while home was built are counted first, so only dialogs raised by the two
        // fragments are compared below.
        int before = errorDialogs().size();
        // The cached token is replaced before the fragments exist, so their first requests carry
        // it and are refused.
        AppHost.cache().putObject(Constants.TOKEN, "expired");
        // commitNow attaches both fragments synchronously, so their loading has started before the
        // wait below.
        home.getSupportFragmentManager().beginTransaction()
                .add(new SavedFragment(), "saved").add(new SuggestedFragment(), "suggested").commitNow();

        AppHost.idleUntil(() -> errorDialogs().size() >= before + 2);
        // After two dialogs appear, one more second of main-looper time is run, so any late
        // duplicate dialog is also counted before the exact comparison.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The sublist from before to the end must be exactly these two messages, so a third dialog
        // or a different text fails the test.
        assertEquals(Arrays.asList("Please log in again.", "Please log in again."), errorDialogs().subList(before, errorDialogs().size()));
    }

    /**
     * Collects the message text of every shown support-library AlertDialog, in the order shown,
     * and skips other dialog types; each call builds a fresh list, so sizes taken at different
     * moments can be compared.
     */
    private static List<String> errorDialogs() {
        return ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog instanceof AlertDialog)
                .map(dialog -> ((TextView) dialog.findViewById(android.R.id.message)).getText().toString())
                .collect(Collectors.toList());
    }

    @Test
    public void freeUserIsAskedToGoPremiumForTheCollection() {
        HomeActivity home = HomeActivityTest.home(false, 20);
        click(home.findViewById(R.id.collection_fragment_tab));
        // The prompt's arguments come back as a Bundle, and its from and message entries are
        // checked.
        Bundle dialog = HomeActivityTest.premiumDialog(home);
        assertEquals("homePage", dialog.getString("from"));
        assertEquals(home.getString(R.string.to_reach_collection), dialog.getString("message"));
        // The pager staying on page 0 shows the tab click was blocked rather than followed.
        assertEquals(0, ((ViewPager) home.findViewById(R.id.container_home)).getCurrentItem());
    }
}
