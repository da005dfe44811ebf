/*
 * Exercises the game filter screen, which a premium user opens from the home screen's filter icon.
 * A matching search opens the results list, and its single entry opens that game's video page. A
 * search with no matches shows an apology dialog and starts nothing. A search sent with a token
 * the backend refuses shows the server's message. The last test checks that a free user gets the
 * premium dialog instead of the filter. Each search is awaited with AppHost.idleUntil before the
 * outcome is checked.
 */
package com.talbetor.babyacademy.android.gameFilter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.AppHost;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.gameVideo.GameVideoActivity;
import com.talbetor.babyacademy.android.home.HomeActivity;
import com.talbetor.babyacademy.android.home.HomeActivityTest;
import com.talbetor.babyacademy.android.showFilteredGames.ShowFilteredGamesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.talbetor.babyacademy.android.AppHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameFilterActivityTest {

    private static GameFilterActivity openFilter() {
        // A premium user with a 20-month-old baby; free users are stopped by the premium dialog,
        // as the last test shows.
        HomeActivity home = HomeActivityTest.home(true, 20);
        click(home.findViewById(R.id.filter_iv));
        return (GameFilterActivity) AppHost.next(home);
    }

    @Test
    public void filterByAgeAndAreaListsTheMatchingGamesToOpen() {
        GameFilterActivity filter = openFilter();
        // Picks the 13-18 age group and the language area; exactly one game is expected to match
        // both.
        click(filter.findViewById(R.id.age_group_13_18));
        click(filter.findViewById(R.id.language_layout));
        click(filter.findViewById(R.id.see_result_layout));
        // Peeks instead of getting, so the started intent stays queued for AppHost.next to open.
        AppHost.idleUntil(() -> shadowOf(filter).peekNextStartedActivity() != null);

        ShowFilteredGamesActivity results = (ShowFilteredGamesActivity) AppHost.next(filter);
        RecyclerView list = results.findViewById(R.id.filtered_games_recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        // The view holder exists only once the list has laid out position 0.
        View item = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Animal Sounds", ((TextView) item.findViewById(R.id.collection_name)).getText().toString());
        click(item);
        GameVideoActivity game = (GameVideoActivity) AppHost.next(results);
        assertEquals("Animal Sounds", ((TextView) game.findViewById(R.id.game_name_tv)).getText().toString());
    }

    @Test
    public void filterWithoutMatchesSaysSo() {
        GameFilterActivity filter = openFilter();
        // Chooses the emotional area alone, with no age group picked, which is expected to match
        // nothing.
        click(filter.findViewById(R.id.emotional_layout));
        click(filter.findViewById(R.id.see_result_layout));
        AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(filter.getString(R.string.unfortunately), dialog.getTitleView().getText().toString());
        assertEquals(filter.getString(R.string.couldnt_find_game), dialog.getContentView().getText().toString());
        // Null here means the filter started no results screen after the apology.
        assertNull(shadowOf(filter).getNextStartedActivity());
    }

    /** The server's message, which names no field, is shown for a failed search. */
    @Test
    public void searchErrorFromTheServerIsShown() {
        GameFilterActivity filter = openFilter();
        // The token is swapped only after the filter has opened, so only the search request
        // carries the value the backend refuses.
        AppHost.cache().putObject(Constants.TOKEN, "expired");
        click(filter.findViewById(R.id.language_layout));
        click(filter.findViewById(R.id.see_result_layout));
        AppHost.idleUntil(() -> "Please log in again.".equals(AppHost.dialogText()));
        assertNull(shadowOf(filter).getNextStartedActivity());
    }

    @Test
    public void freeUserIsAskedToGoPremiumToFilter() {
        HomeActivity home = HomeActivityTest.home(false, 20);
        click(home.findViewById(R.id.filter_iv));
        // Reads the premium dialog's arguments: "from" names the page that asked, and "message"
        // gives the reason shown.
        Bundle dialog = HomeActivityTest.premiumDialog(home);
        assertEquals("filterPage", dialog.getString("from"));
        assertEquals(home.getString(R.string.to_filter_premium), dialog.getString("message"));
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
