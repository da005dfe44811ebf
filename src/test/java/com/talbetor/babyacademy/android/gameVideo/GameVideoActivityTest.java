/*
 * Tests the game page that opens when a card on the home carousel is tapped. It covers playing the
 * video in the player screen, marking a game completed, saving it to the collection, rating it,
 * and the premium dialog that free users get. Results are checked against the backend itself
 * rather than only against the screen. The suggested(), saved() and homeRequest calls block on the
 * first reply for the signed-in user's default baby. The game under test is identified by the
 * serialized gamesInfo extra of the intent that opened the page.
 */
package com.talbetor.babyacademy.android.gameVideo;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.AppHost;
import com.talbetor.babyacademy.android.MediaPlayer.MediaPlayerActivity;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.home.HomeActivity;
import com.talbetor.babyacademy.android.home.HomeActivityTest;
import com.talbetor.babyacademy.android.models.Games;
import com.talbetor.babyacademy.android.models.RatedGames;
import com.talbetor.babyacademy.android.models.reponses.CollectionGamesResponse;
import com.talbetor.babyacademy.android.models.requests.CollectionGameRequest;
import com.talbetor.babyacademy.android.models.requests.HomeRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import static com.talbetor.babyacademy.android.AppHost.cache;
import static com.talbetor.babyacademy.android.AppHost.click;
import static com.talbetor.babyacademy.android.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameVideoActivityTest {

    /** Opens the game the home carousel shows first, by tapping its card. */
    public static GameVideoActivity openFirstGame(boolean premium) {
        // The card tapped is the first whole one after the carousel has scrolled, as
        // HomeActivityTest.firstCard defines it.
        HomeActivity home = HomeActivityTest.home(premium, 20);
        click(HomeActivityTest.card(home, HomeActivityTest.firstCard(home)));
        return (GameVideoActivity) AppHost.next(home);
    }

    private static int babyId() {
        // The signed-in user's default baby, whose suggestions and collection the helpers below
        // query.
        return AppHost.session().getUser().getDefaultBabyId();
    }

    /**
     * Keeps the input order, so saved() can be compared against a one-element list.
     */
    private static List<Integer> ids(List<Games> games) {
        List<Integer> ids = new ArrayList<>();
        for (Games game : games) {
            ids.add(game.getId());
        }
        return ids;
    }

    private static List<Integer> suggested() {
        // Asks the backend directly and blocks on its first reply, so the check does not depend on
        // what the screen shows.
        return ids(AppHost.api().getSuggestedGameById(babyId()).blockingFirst().getGames());
    }

    private static List<Integer> saved() {
        List<Games> games = new ArrayList<>();
        for (CollectionGamesResponse.SavedGames saved : AppHost.api()
                .getCollectionByBabyId(new CollectionGameRequest(String.valueOf(babyId()))).blockingFirst().getSavedGames()) {
            games.add(saved.getGame());
        }
        return ids(games);
    }

    @Test
    public void openAGameFromHomeAndPlayItsVideo() {
        GameVideoActivity game = openFirstGame(false);
        assertEquals("Spoon Practice", text(game, R.id.game_name_tv));
        assertEquals("Stay at the table the whole time.", text(game, R.id.warning_tv));
        assertEquals("15 minutes", text(game, R.id.video_time_text));

        click(game.findViewById(R.id.video_play_icon));
        // Takes the intent the play icon started; the player screen is then built from it
        // explicitly.
        Intent play = shadowOf(game).getNextStartedActivity();
        assertEquals(MediaPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getStringExtra("url").endsWith("/videos/game5.mp4"));

        MediaPlayerActivity player = Robolectric.buildActivity(MediaPlayerActivity.class, play).setup().get();
        Player exo = ((PlayerView) player.findViewById(R.id.video_view)).getPlayer();
        // Waits until ExoPlayer is ready; by then it should be set to play and the progress bar
        // should be hidden.
        AppHost.idleUntil(() -> exo.getPlaybackState() == Player.STATE_READY);
        assertTrue(exo.getPlayWhenReady());
        assertEquals(View.GONE, player.findViewById(R.id.progress_bar).getVisibility());
        click(player.findViewById(R.id.back_iv));
        assertTrue(player.isFinishing());
    }

    @Test
    public void premiumUserMarksAGameCompletedAndHomeReloads() {
        GameVideoActivity game = openFirstGame(true);
        // The game shown travels in the serialized gamesInfo extra, and its id links the screen to
        // the backend lists.
        int id = ((Games) game.getIntent().getSerializableExtra("gamesInfo")).getId();
        assertTrue(suggested().contains(id));

        click(game.findViewById(R.id.add_completed_layout));
        // Waits for the completion toast, then expects the backend to stop suggesting the game.
        AppHost.idleUntil(() -> "Tamamland\u0131".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(suggested().contains(id));

        click(game.findViewById(R.id.video_detail_back_icon));
        // Going back starts HomeActivity and finishes this page, which is how home reloads.
        assertEquals(HomeActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertTrue(game.isFinishing());
    }

    @Test
    public void freeUserIsAskedToGoPremiumToCompleteOrSave() {
        GameVideoActivity game = openFirstGame(false);
        int id = ((Games) game.getIntent().getSerializableExtra("gamesInfo")).getId();
        click(game.findViewById(R.id.add_completed_layout));
        assertEquals("gamePage", HomeActivityTest.premiumDialog(game).getString("from"));
        click(game.findViewById(R.id.add_saved_layout));
        assertEquals(game.getString(R.string.to_save_game), HomeActivityTest.premiumDialog(game).getString("message"));
        // Neither tap changed the backend: nothing is saved and the game is still suggested.
        assertTrue(saved().isEmpty());
        assertTrue(suggested().contains(id));
    }

    @Test
    public void rateAGame() {
        GameVideoActivity game = openFirstGame(false);
        Games shown = (Games) game.getIntent().getSerializableExtra("gamesInfo");
        MaterialRatingBar stars = game.findViewById(R.id.rating_bar);
        // The rate button sends the bar's current value, so the stars are set before the tap.
        stars.setRating(4);
        click(game.findViewById(R.id.rate_iv));
        // The bar disappearing marks the rating as accepted.
        AppHost.idleUntil(() -> stars.getVisibility() == View.GONE);

        assertEquals(View.GONE, game.findViewById(R.id.rate_iv).getVisibility());
        // The cast binds to the sum, so the division is done in floats: a rate point of 10 and a
        // rate count of 3 give (10 + 4) / 4 = 3.5, shown as "3.5".
        assertEquals("" + (float) (shown.getRatePoint() + 4) / (shown.getRateCount() + 1), text(game, R.id.rate_tv));
        // The cached rated-game list holds the value given, 4, under the game's id.
        assertEquals(Integer.valueOf(4), cache().getObject(Constants.RATED_GAME_LIST, RatedGames.class).getList().get(shown.getId()));
        Games stored = null;
        for (Games each : AppHost.api().homeRequest(new HomeRequest(babyId(), -30, "free")).blockingFirst().getGames()) {
            // Keeps the backend's entry whose id matches the game shown, so its stored sum and
            // count can be compared.
            stored = each.getId() == shown.getId() ? each : stored;
        }
        assertEquals(shown.getRatePoint() + 4, stored.getRatePoint());
        assertEquals(shown.getRateCount() + 1, stored.getRateCount());

        // A new page built from the same intent hides the bar, because the cached list already
        // records the rating.
        GameVideoActivity again = Robolectric.buildActivity(GameVideoActivity.class, game.getIntent()).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.rating_bar).getVisibility());
    }

    @Test
    public void premiumUserSavesAGameToTheCollection() {
        GameVideoActivity game = openFirstGame(true);
        int id = ((Games) game.getIntent().getSerializableExtra("gamesInfo")).getId();
        click(game.findViewById(R.id.add_saved_layout));
        AppHost.idleUntil(() -> game.getString(R.string.saved).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Collections.singletonList(id), saved());
    }

    /** The server's message, which names no field, is shown for a failed save, completion and rating. */
    @Test
    public void saveCompleteAndRateErrorsFromTheServerAreShown() {
        GameVideoActivity game = openFirstGame(true);
        // Swapped after the page has opened, so each of the three requests below carries a token
        // the backend refuses.
        cache().putObject(Constants.TOKEN, "expired");
        for (int button : new int[]{R.id.add_saved_layout, R.id.add_completed_layout, R.id.rate_iv}) {
            ((MaterialRatingBar) game.findViewById(R.id.rating_bar)).setRating(4);
            click(game.findViewById(button));
            // Requiring isShowing keeps the wait from being satisfied by the previous, already
            // dismissed dialog.
            AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            assertEquals("Please log in again.", message.getText().toString());
            // Dismissed so that the next button's dialog is the one awaited.
            ShadowDialog.getLatestDialog().dismiss();
        }
    }
}
