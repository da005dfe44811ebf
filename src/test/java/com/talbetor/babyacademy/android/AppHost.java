package com.talbetor.babyacademy.android;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.AmazonServiceException;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric as a device would: the stub backend on the address setting's port,
 * the launcher activity named by the manifest, and each activity the app starts after it; and
 * what every test uses to look at or act on it: the backend's API, the cache, a tap, the dialog.
 */
public final class AppHost {

    private AppHost() {
    }

    /**
     * Starts the stub on its default port. The helpers below call this first so the backend is up
     * before any request.
     */
    public static BackendServer backend() {
        return BackendServer.start(BackendServer.defaultPort());
    }

    /** The backend's API (started first), through the app's own Retrofit setup. */
    public static RestService api() {
        backend();
        // An anonymous subclass reaches the presenter's retrofit, so requests go through the app's
        // own Retrofit setup and not a copy of it.
        return new BasePresenter<BaseContract.View>() {
            RestService create() {
                return retrofit.create(RestService.class);
            }
        }.create();
    }

    /** The app's cache (its shared preferences), where it keeps the session. */
    public static CacheHelper cache() {
        return new CacheHelper(RuntimeEnvironment.getApplication());
    }

    /** The signed-in user as the app keeps it in the session. */
    public static RegisterResponse session() {
        return cache().getObject(Constants.USER, RegisterResponse.class);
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
            // A random code per call, so premium sign-ups never share one.
            code = "TEST-" + UUID.randomUUID();
            backend.addReferralCode(code);
        }
        CacheHelper cache = cache();
        RestService api = api();
        // A random address, so each call signs up a new user and never meets an existing one.
        String email = UUID.randomUUID() + "@example.com";
        RegisterResponse registered = api.registerRequest(new RegisterRequest("Ada", "Parent", email, "secret1",
                true, "mother", "free", "", "", 0, "", null, null, code)).blockingFirst();
        // Cached before the baby is added, so the next two calls run with the new user's token.
        cache.putObject(Constants.TOKEN, registered.getToken());
        // With babyAgeInMonths 6, the baby is born six months before today. Joda moves a day the
        // target month lacks, such as the 31st, to that month's last day.
        int babyId = api.addBabyRequest(new AddBabyRequest("Naz", "female",
                LocalDate.now().minusMonths(babyAgeInMonths).toString(), "", "no")).blockingFirst().getBaby().getId();
        // UpdateRequest takes both ids as Strings; its answer is the refreshed user.
        RegisterResponse user = api.updateRequest(new UpdateRequest(String.valueOf(registered.getUser().getId()),
                String.valueOf(babyId))).blockingFirst();
        // The cached user must hold the token, so the one from sign-up is copied onto it.
        user.setToken(registered.getToken());
        cache.putObject(Constants.USER, user);
        cache.putObject(Constants.IS_PREMIUM, premium);
        // Stores what the app's own sign-up steps leave in the cache, so launch() starts past
        // those steps.
        cache.putObject(Constants.RATED_GAME_LIST, new RatedGames());
        cache.putObject(Constants.USER_REGISTERED, true);
        cache.putObject(Constants.BABY_ADDED, true);
        cache.putObject(Constants.PASS_DEVELOPMENT_PAGE, true);
        return user;
    }

    /** Starts the manifest's launcher activity and lets the splash timer fire. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the manifest, so changing the launcher activity needs no
        // change here.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(launcher);
        // The 3 s must cover the splash delay. If nothing has started by then, next() gets no
        // intent and start() throws NullPointerException.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return next(splash);
    }

    /** Sets up the activity that {@code from} started last. */
    public static Activity next(Activity from) {
        // getNextStartedActivity takes the intent off the queue, so each started activity is set
        // up only once.
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** Runs the main looper until the condition holds, or fails after ten seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        // A wall-clock deadline; the looper time advanced below does not count toward it.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not get there in 10 s");
            }
            // Advances the looper's clock by 50 ms so that posted and delayed work runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The real sleep lets work on other threads, such as HTTP calls to the backend,
                // finish in the meantime.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps a view and lets the main looper run (ButterKnife ignores a second tap until it has). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the activity's view with this id and lets the main looper run. */
    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The text of the activity's TextView with this id. */
    public static String text(Activity activity, int id) {
        // Throws NullPointerException if the id is not in the layout, and ClassCastException if
        // the view is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The app's latest info (MaterialDialog) or error (AlertDialog) dialog if it shows now, else
     * null. The progress HUD and the "no Google Play services" notice of this test device are
     * neither.
     */
    private static Dialog appDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches newest first and stops at the first app dialog. If that one is dismissed, the
        // result is null even when an older one still shows.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            if (dialog instanceof MaterialDialog || dialog instanceof AlertDialog) {
                return dialog.isShowing() ? dialog : null;
            }
        }
        return null;
    }

    /** The message of the app's info or error dialog on screen, or null while none is. */
    public static String dialogText() {
        Dialog dialog = appDialog();
        if (dialog instanceof MaterialDialog) {
            // MaterialDialog keeps its message in its own content view, not in
            // android.R.id.message.
            return ((MaterialDialog) dialog).getContentView().getText().toString();
        }
        // An AlertDialog keeps its message in the platform's android.R.id.message view.
        return dialog == null ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The title of the app's info dialog on screen. */
    public static String dialogTitle() {
        // Throws ClassCastException if the dialog on screen is an AlertDialog, and
        // NullPointerException if none shows.
        return ((MaterialDialog) appDialog()).getTitleView().getText().toString();
    }

    /**
     * S3's answers to the uploads a presenter started: the S3 client it keeps in clientField
     * accepts or refuses the ACL change, then the SDK hands each transfer's COMPLETED state to the
     * presenter's listeners. Returns how many transfers there were.
     */
    @SuppressWarnings("unchecked")
    public static int completeUploads(Object presenter, String clientField, boolean aclAccepted) throws Exception {
        Field client = presenter.getClass().getDeclaredField(clientField);
        client.setAccessible(true);
        // The replacement client answers setObjectAcl itself: it does nothing when accepted and
        // throws AmazonServiceException otherwise.
        client.set(presenter, new AmazonS3Client(new BasicAWSCredentials("test", "test")) {
            @Override
            public void setObjectAcl(String bucketName, String key, CannedAccessControlList acl) {
                if (!aclAccepted) {
                    throw new AmazonServiceException("Access Denied");
                }
            }
        });
        // Reads the SDK's private static listener map by class and field name; the map goes from
        // each transfer id to its listeners.
        Field listeners = Class.forName("com.amazonaws.mobileconnectors.s3.transferutility.TransferStatusUpdater").getDeclaredField("LISTENERS");
        listeners.setAccessible(true);
        int transfers = 0;
        for (Map.Entry<Integer, List<TransferListener>> transfer : ((Map<Integer, List<TransferListener>>) listeners.get(null)).entrySet()) {
            // Iterates over a copy, because a listener may remove itself from the list inside
            // onStateChanged.
            for (TransferListener listener : new ArrayList<>(transfer.getValue())) {
                // The name prefix keeps only the presenter's own inner listeners, and the outer
                // check drops those of another presenter of the same class.
                if (listener.getClass().getName().startsWith(presenter.getClass().getName() + "$")
                        && outer(listener) == presenter) {
                    transfers++;
                    // Each matching listener counts once, so two listeners on one transfer count
                    // as two.
                    listener.onStateChanged(transfer.getKey(), TransferState.COMPLETED);
                }
            }
        }
        return transfers;
    }

    /** The presenter whose anonymous listener this is. */
    private static Object outer(Object listener) throws Exception {
        // Throws NoSuchFieldException when the listener class has no this$0 field.
        Field outer = listener.getClass().getDeclaredField("this$0");
        outer.setAccessible(true);
        return outer.get(listener);
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) {
        try {
            // The intent must name its component, and that class must be an Activity on the test
            // classpath.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() runs create, start, post-create and resume, then makes the activity visible.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
