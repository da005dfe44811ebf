package com.talbetor.babyacademy.android;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.talbetor.babyacademy.android.base.BaseContract;
import com.talbetor.babyacademy.android.base.BasePresenter;
import com.talbetor.babyacademy.android.base.CacheHelper;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.base.RestService;
import com.talbetor.babyacademy.android.models.RatedGames;
import com.talbetor.babyacademy.android.models.reponses.RegisterResponse;
import com.talbetor.babyacademy.android.models.requests.AddBabyRequest;
import com.talbetor.babyacademy.android.models.requests.RegisterRequest;
import com.talbetor.babyacademy.android.models.requests.UpdateRequest;

import org.joda.time.LocalDate;

import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric as a device would: the stub backend on the address setting's port,
 * the launcher activity named by the manifest, and each activity the app starts after it.
 */
public final class AppHost {

    private AppHost() {
    }

    public static BackendServer backend() {
        return BackendServer.start(BackendServer.defaultPort());
    }

    /**
     * Signs a new user up on the backend with one baby of the given age and keeps the session as
     * the app's login does. A premium user signs up with a referral code that this call adds to
     * the backend, the only way a user becomes premium.
     */
    public static RegisterResponse signIn(boolean premium, int babyAgeInMonths) {
        BackendServer backend = backend();
        String code = null;
        if (premium) {
            code = "TEST-" + UUID.randomUUID();
            backend.addReferralCode(code);
        }
        CacheHelper cache = new CacheHelper(RuntimeEnvironment.getApplication());
        RestService api = new Api().retrofit();
        String email = UUID.randomUUID() + "@example.com";
        RegisterResponse registered = api.registerRequest(new RegisterRequest("Ada", "Parent", email, "secret1",
                true, "mother", "free", "", "", 0, "", null, null, code)).blockingFirst();
        cache.putObject(Constants.TOKEN, registered.getToken());
        int babyId = api.addBabyRequest(new AddBabyRequest("Naz", "female",
                LocalDate.now().minusMonths(babyAgeInMonths).toString(), "", "no")).blockingFirst().getBaby().getId();
        RegisterResponse user = api.updateRequest(new UpdateRequest(String.valueOf(registered.getUser().getId()),
                String.valueOf(babyId))).blockingFirst();
        user.setToken(registered.getToken());
        cache.putObject(Constants.USER, user);
        cache.putObject(Constants.IS_PREMIUM, premium);
        cache.putObject(Constants.RATED_GAME_LIST, new RatedGames());
        cache.putObject(Constants.USER_REGISTERED, true);
        cache.putObject(Constants.BABY_ADDED, true);
        cache.putObject(Constants.PASS_DEVELOPMENT_PAGE, true);
        return user;
    }

    private static class Api extends BasePresenter<BaseContract.View> {
        RestService retrofit() {
            return retrofit.create(RestService.class);
        }
    }

    /** Starts the manifest's launcher activity and lets the splash timer fire. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(launcher);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return next(splash);
    }

    /** Sets up the activity that {@code from} started last. */
    public static Activity next(Activity from) {
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** Runs the main looper until the condition holds, or fails after ten seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not get there in 10 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
