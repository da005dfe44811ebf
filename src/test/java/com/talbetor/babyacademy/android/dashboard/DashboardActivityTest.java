package com.talbetor.babyacademy.android.dashboard;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    @Test
    public void newInstallStartsAtSplashAndShowsTestimonialsOnDashboard() throws IOException {
        AppHost.backend();
        int testimonials = seed().getAsJsonArray("testimonials").size();
        Activity reached = AppHost.launch();
        assertTrue(reached instanceof DashboardActivity);

        RecyclerView list = reached.findViewById(R.id.dashboard_recycler_view);
        AppHost.idleUntil(() -> list.getAdapter() != null);
        assertEquals(testimonials, list.getAdapter().getItemCount());
    }

    private static JsonObject seed() throws IOException {
        return new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), "UTF-8")).getAsJsonObject();
    }
}
