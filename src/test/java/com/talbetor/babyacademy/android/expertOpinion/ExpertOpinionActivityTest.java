/*
 * Tests the expert opinion screen, whose today tab shows one question and answer. Opened from
 * Home, it shows the question Home cached. Opened without that cache, it fetches one and keeps it
 * under a key of today's date plus a suffix, showing the same question on later openings. Free
 * users get the premium fragment instead of saving or opening the all tab. Premium users save an
 * opinion once into the Room database and read the saved and all tabs, whose lists sit in the
 * second and third fragments of the support fragment manager.
 */
package com.talbetor.babyacademy.android.expertOpinion;

import android.app.Activity;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.AppHost;
import com.talbetor.babyacademy.android.base.CacheHelper;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.home.HomeActivity;
import com.talbetor.babyacademy.android.models.Games;
import com.talbetor.babyacademy.android.models.roomDatabase.ExpertOpinionDatabase;
import com.talbetor.babyacademy.android.ui.CustomViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.talbetor.babyacademy.android.AppHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ExpertOpinionActivityTest {

    /**
     * Built on the test application, this helper reads and clears the cache entries the screens
     * write.
     */
    private final CacheHelper cache = new CacheHelper(RuntimeEnvironment.getApplication());

    @Test
    public void todaysOpinionComesFromHomeOrIsFetchedAndKeptForTheDay() {
        AppHost.signIn(false, 20);
        Activity home = AppHost.launch();
        assertTrue(home instanceof HomeActivity);
        // Home fills the cached question in the background, so the button is tapped only once that
        // entry exists.
        AppHost.idleUntil(() -> cache.getObject(Constants.EXPERT_QUESTION, Games.ExpertQuestions.class) != null);
        click(home, R.id.expert_opinion_button);
        Activity fromHome = AppHost.next(home);
        assertTrue(fromHome instanceof ExpertOpinionActivity);
        assertEquals(cache.getObject(Constants.EXPERT_QUESTION, Games.ExpertQuestions.class).getQuestion(), title(fromHome));

        // With Home's cached question gone, the screen opened directly must fetch its own.
        cache.removeObject(Constants.EXPERT_QUESTION);
        Activity first = open();
        AppHost.idleUntil(() -> !title(first).isEmpty());
        // The fetched opinion is kept under today's date in dd-MM-yyyy form followed by 1; the
        // test rebuilds that key to read it back.
        Games.ExpertQuestions kept = cache.getObject(new SimpleDateFormat("dd-MM-yyyy").format(new Date()) + "1", Games.ExpertQuestions.class);
        assertEquals(kept.getQuestion(), title(first));
        assertEquals(kept.getResponse(), ((TextView) first.findViewById(R.id.expert_opinion_today_content)).getText().toString());
        // Three more openings must each show the same kept question.
        for (int i = 0; i < 3; i++) {
            Activity again = open();
            AppHost.idleUntil(() -> !title(again).isEmpty());
            assertEquals(kept.getQuestion(), title(again));
        }
    }

    /** The server's message, which names no field, is shown when today's opinion can't be fetched. */
    @Test
    public void fetchErrorFromTheServerIsShown() {
        AppHost.signIn(false, 20);
        // An invalid token makes the fetch fail, so the server's message reaches the dialog.
        cache.putObject(Constants.TOKEN, "expired");
        open();
        AppHost.idleUntil(() -> "Please log in again.".equals(AppHost.dialogText()));
    }

    @Test
    public void freeUserCanReadTodayButNotSaveOrOpenOtherTabs() {
        AppHost.signIn(false, 20);
        Activity activity = open();
        AppHost.idleUntil(() -> !title(activity).isEmpty());

        click(activity, R.id.expert_opinion_save_button);
        // A free user's save tap adds the fragment tagged premium and writes nothing to the
        // database.
        assertNotNull(activity.getFragmentManager().findFragmentByTag("premium"));
        assertEquals(0, ExpertOpinionDatabase.getInstance(activity).expertOpinionDao().getSavedExpertOpinions().size());

        // The premium fragment is removed, so the next check sees one added by the all tab.
        activity.getFragmentManager().beginTransaction().remove(activity.getFragmentManager().findFragmentByTag("premium")).commitNow();
        click(activity, R.id.tab_all_text);
        assertNotNull(activity.getFragmentManager().findFragmentByTag("premium"));
        // The pager stays on the today page, at index 0, and the all list is never filled.
        assertEquals(0, ((CustomViewPager) activity.findViewById(R.id.container)).getCurrentItem());
        assertNull(allList(activity).getExpandableListAdapter());
    }

    @Test
    public void premiumUserSavesTodaysOpinionOnceAndFindsItInSavedTab() {
        AppHost.signIn(true, 20);
        Activity activity = open();
        AppHost.idleUntil(() -> !title(activity).isEmpty());
        String title = title(activity);

        click(activity, R.id.expert_opinion_save_button);
        click(activity, R.id.tab_saved_text);
        assertEquals(1, ((CustomViewPager) activity.findViewById(R.id.container)).getCurrentItem());
        assertEquals(1, savedList(activity).getExpandableListAdapter().getGroupCount());
        // Group titles are the question texts, so the saved entry is matched by its title.
        assertEquals(title, savedList(activity).getExpandableListAdapter().getGroup(0));

        // A second save of the same opinion is refused with a toast and leaves one row in the
        // database.
        click(activity, R.id.expert_opinion_save_button);
        assertEquals(activity.getString(R.string.already_save_game_warning), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ExpertOpinionDatabase.getInstance(activity).expertOpinionDao().getSavedExpertOpinions().size());
    }

    @Test
    public void premiumUserReadsAllOpinions() {
        AppHost.signIn(true, 20);
        Activity activity = open();
        click(activity, R.id.tab_all_text);
        assertEquals(2, ((CustomViewPager) activity.findViewById(R.id.container)).getCurrentItem());
        // The all list's adapter is set only after the opinions arrive, so it is awaited.
        AppHost.idleUntil(() -> allList(activity).getExpandableListAdapter() != null);
        assertEquals(8, allList(activity).getExpandableListAdapter().getGroupCount());
        assertEquals("How much play does a baby need each day?", allList(activity).getExpandableListAdapter().getGroup(0));
    }

    private static Activity open() {
        return Robolectric.buildActivity(ExpertOpinionActivity.class).setup().get();
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.today_title_text)).getText().toString();
    }

    private static ExpandableListView savedList(Activity activity) {
        // The indexes take the saved tab as the second fragment and the all tab as the third.
        return (ExpandableListView) ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager()
                .getFragments().get(1).getView().findViewById(R.id.list_view);
    }

    private static ExpandableListView allList(Activity activity) {
        return (ExpandableListView) ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager()
                .getFragments().get(2).getView().findViewById(R.id.list_view);
    }
}
