package com.talbetor.babyacademy.android.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void signedInUserStartsAtHomeWithTodaysGames() {
        AppHost.signIn(false, 20);
        Activity reached = AppHost.launch();
        assertTrue(reached instanceof HomeActivity);

        AppHost.idleUntil(() -> {
            RecyclerView games = reached.findViewById(R.id.main_page_games_recycler_view);
            return games != null && games.getAdapter() != null && games.getAdapter().getItemCount() > 0;
        });
    }
}
