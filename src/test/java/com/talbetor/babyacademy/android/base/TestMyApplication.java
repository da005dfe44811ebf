package com.talbetor.babyacademy.android.base;

import android.Manifest;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.talbetor.babyacademy.android.models.roomDatabase.ExpertOpinionDatabase;

import org.greenrobot.eventbus.EventBus;
import com.talbetor.babyacademy.android.AppHost;

import org.robolectric.Robolectric;
import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import static org.robolectric.Shadows.shadowOf;

/**
 * The application as Robolectric hosts it. A device grants the manifest's normal permissions and
 * creates its content providers before Application.onCreate; Robolectric does neither, and the
 * SDK start-up in MyApplication checks INTERNET while Picasso reads its provider's context. Each
 * test is a new process with its own files, yet static fields outlive it: the opinion database
 * that an earlier test opened is closed and forgotten, the screens of earlier tests leave the
 * default EventBus, and ButterKnife's click debouncer is let go. After a test, the backend's
 * answers still on their way reach that test's screens, not the next test's.
 */
public class TestMyApplication extends MyApplication implements TestLifecycleApplication {
    @Override
    @SuppressWarnings("unchecked")
    public void onCreate() {
        // All resetting runs before super.onCreate, so MyApplication's start-up sees the granted
        // permissions and live providers, and it rebuilds its statics on cleared fields.
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        try {
            for (ProviderInfo info : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                // Every provider in the manifest must be on the test classpath; a missing class
                // stops start-up through the catch below.
                Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(info.name), info.authority);
            }
            Field opinions = ExpertOpinionDatabase.class.getDeclaredField("database");
            opinions.setAccessible(true);
            // Close before clearing, or the earlier test's connection stays open with nothing left
            // to close it. Null means no earlier test opened it.
            if (opinions.get(null) != null) {
                ((ExpertOpinionDatabase) opinions.get(null)).close();
                opinions.set(null, null);
            }
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // With the field cleared, the next EventBus.getDefault() builds a new bus that no
            // earlier screen is registered on.
            bus.set(null, null);
            Field debouncer = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            debouncer.setAccessible(true);
            // A debounced click from an earlier test can leave this false. The first click in this
            // test would then be dropped.
            debouncer.set(null, true);
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            // Any failure stops start-up rather than running a test on half-reset statics.
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    /**
     * Nothing to do per test: onCreate does the resetting for each new application.
     */
    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        // Idles for 500 ms of wall time: a test ending at t ends its wait once the clock passes t
        // + 500.
        long settled = System.currentTimeMillis() + 500;
        AppHost.idleUntil(() -> System.currentTimeMillis() > settled);
    }
}
