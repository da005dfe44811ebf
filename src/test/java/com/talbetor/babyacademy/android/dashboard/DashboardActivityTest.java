/*
 * Exercises the entry screen. A fresh install launched through AppHost lands on the Dashboard,
 * with one testimonial row per entry in the seed file, and a testimonial card without a photo
 * replaces a recycled one. Google or Facebook sign-in either sends an unknown user to a prefilled
 * registration form or logs a known one into Home. The social tests run in order: sign up through
 * the form, confirm the backend refuses a login carrying only the public account id, sign out,
 * then log in again from a new Dashboard. answerGoogle, signUpWithPrefilledForm and
 * assertLoggedInToHome hold the shared steps.
 */
package com.talbetor.babyacademy.android.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.support.v7.widget.RecyclerView;

import com.facebook.AccessToken;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.AppHost;
import com.talbetor.babyacademy.android.EntryTestKit;
import com.talbetor.babyacademy.android.adapters.DashboardCommentsAdapter;
import com.talbetor.babyacademy.android.babyProfile.BabyProfileActivity;
import com.talbetor.babyacademy.android.base.CacheHelper;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.home.HomeActivity;
import com.talbetor.babyacademy.android.models.reponses.RegisterResponse;
import com.talbetor.babyacademy.android.models.reponses.TestimonialsResponse;
import com.talbetor.babyacademy.android.models.requests.FacebookLoginRequest;
import com.talbetor.babyacademy.android.models.requests.GoogleLoginRequest;
import com.talbetor.babyacademy.android.register.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.UUID;

import retrofit2.HttpException;

import static com.talbetor.babyacademy.android.AppHost.api;
import static com.talbetor.babyacademy.android.AppHost.cache;
import static com.talbetor.babyacademy.android.AppHost.click;
import static com.talbetor.babyacademy.android.AppHost.dialogText;
import static com.talbetor.babyacademy.android.EntryTestKit.facebookMe;
import static com.talbetor.babyacademy.android.EntryTestKit.facebookToken;
import static com.talbetor.babyacademy.android.EntryTestKit.googleAnswer;
import static com.talbetor.babyacademy.android.EntryTestKit.googleCancelled;
import static com.talbetor.babyacademy.android.EntryTestKit.pick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    @Test
    public void newInstallStartsAtSplashAndShowsTestimonialsOnDashboard() throws IOException {
        AppHost.backend();
        // The expected count comes from the seed file rather than a fixed number, so it follows
        // that file's testimonials.
        int testimonials = seed().getAsJsonArray("testimonials").size();
        Activity reached = AppHost.launch();
        assertTrue(reached instanceof DashboardActivity);

        RecyclerView list = reached.findViewById(R.id.dashboard_recycler_view);
        // The adapter is set only after the screen is created, so it is awaited before its count
        // is read.
        AppHost.idleUntil(() -> list.getAdapter() != null);
        assertEquals(testimonials, list.getAdapter().getItemCount());
    }

    /** A testimonial without a photo, bound to a recycled card, shows the sample photo, not the card's last one. */
    @Test
    public void testimonialWithoutPhotoDropsTheRecycledCardsPhoto() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ArrayList<TestimonialsResponse.Testimonials> testimonials = new ArrayList<>();
        testimonials.add(new Gson().fromJson("{\"content\":\"Hi\",\"fullName\":\"No Photo\"}", TestimonialsResponse.Testimonials.class));
        // The adapter is built by hand, so one card can be created, given an old photo and rebound
        // without a RecyclerView layout pass.
        DashboardCommentsAdapter adapter = new DashboardCommentsAdapter(dashboard, testimonials, null);
        DashboardCommentsAdapter.ViewHolder card = adapter.onCreateViewHolder(dashboard.findViewById(R.id.dashboard_recycler_view), 0);
        ImageView photo = card.itemView.findViewById(R.id.dashboard_item_profile_picture);
        photo.setImageDrawable(new ColorDrawable(Color.RED)); // the photo of the testimonial it showed before

        // Binding an entry with no photo field must set the sample_photo resource; the drawable's
        // source resource id proves the red drawable is gone.
        adapter.onBindViewHolder(card, 0);
        assertEquals(R.drawable.sample_photo, shadowOf(photo.getDrawable()).getCreatedFromResId());
    }

    /**
     * J06 and J04: an unknown Google user is sent to a registration form prefilled from Google;
     * once signed up, the same Google account logs in from the Dashboard to Home.
     */
    @Test
    public void unknownGoogleUserSignsUpThenLogsInWithGoogle() {
        // Random ids and e-mails make the account unknown to the backend on every run, so the
        // sign-up path is taken.
        String googleId = "g-" + UUID.randomUUID();
        String email = UUID.randomUUID() + "@gmail.example";
        AppHost.backend();
        DashboardActivity dashboard = (DashboardActivity) AppHost.launch();
        answerGoogle(dashboard, googleAnswer(googleId, "Ada", "Parent", email));

        // The registration screen starts only after the backend answers, so the wait is on that
        // started intent; the dialog explaining why is up by then.
        AppHost.idleUntil(() -> shadowOf(dashboard).peekNextStartedActivity() != null);
        assertEquals("No account is linked to this Google account yet. Please sign up.", dialogText());
        RegisterActivity register = (RegisterActivity) AppHost.next(dashboard);
        // No referral code is typed for the Google sign-up, hence the empty string.
        signUpWithPrefilledForm(register, "Ada", "Parent", email, "");
        // The account is linked by Google's ID token; the public account id alone logs nobody in.
        assertThrows(HttpException.class, () -> api().googleLoginRequest(new GoogleLoginRequest(email, googleId)).blockingFirst());

        EntryTestKit.signOut();
        DashboardActivity again = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The same Google answer fed to a fresh Dashboard must now log in rather than lead to
        // registration.
        answerGoogle(again, googleAnswer(googleId, "Ada", "Parent", email));
        assertLoggedInToHome(again, email, false);
    }

    /**
     * J06 and J04 for Facebook: an unknown user signs up on the prefilled form with a referral
     * code; the next Facebook login reaches Home with the membership the server reports.
     */
    @Test
    public void unknownFacebookUserSignsUpThenLogsInWithFacebook() throws Exception {
        String code = "FRIEND-" + UUID.randomUUID();
        // The referral code is registered with the backend first, so the sign-up that enters it
        // succeeds.
        AppHost.backend().addReferralCode(code);
        AccessToken token = facebookToken("fb-" + UUID.randomUUID());
        String email = UUID.randomUUID() + "@facebook.example";
        DashboardActivity dashboard = (DashboardActivity) AppHost.launch();
        // The Facebook button only starts the SDK's login screen here; its result is handed to the
        // presenter directly two lines below.
        click(dashboard.dashboardFbLoginButton);
        shadowOf(dashboard).getNextStartedActivity(); // Facebook's login screen; its answer follows
        // facebookDatas takes the profile and token as the SDK callback would, so no real Facebook
        // round trip is needed.
        dashboard.presenter.facebookDatas(facebookMe("Can", "Parent", email), token);

        AppHost.idleUntil(() -> shadowOf(dashboard).peekNextStartedActivity() != null);
        RegisterActivity register = (RegisterActivity) AppHost.next(dashboard);
        signUpWithPrefilledForm(register, "Can", "Parent", email, code);
        // The account is linked by Facebook's access token; the public user id alone logs nobody in.
        assertThrows(HttpException.class, () -> api().facebookLoginRequest(new FacebookLoginRequest(email, token.getUserId())).blockingFirst());

        EntryTestKit.signOut();
        DashboardActivity again = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        again.presenter.facebookDatas(facebookMe("Can", "Parent", email), token);
        // The last argument is the IS_PREMIUM value the cache must hold: true for this Facebook
        // account, false for the Google one.
        assertLoggedInToHome(again, email, true);
    }

    /** J06: a cancelled Google sign-in and a Facebook account without an e-mail are refused. */
    @Test
    public void refusesCancelledGoogleAndFacebookWithoutEmail() throws Exception {
        AppHost.backend();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        answerGoogle(dashboard, googleCancelled());
        // A cancelled Google answer is refused at once, so the dialog is read without waiting.
        assertEquals(dashboard.getString(R.string.login_fail), dialogText());

        dashboard.presenter.facebookDatas(facebookMe("Can", "Parent", null), facebookToken("fb-" + UUID.randomUUID()));
        assertEquals(dashboard.getString(R.string.couldnt_find_fb_account_warning), dialogText());
        // Neither refusal may start a screen or cache a user, so nothing was registered or logged
        // in.
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        assertNull(cache().getObject(Constants.USER, RegisterResponse.class));
    }

    /** Taps the Google button and hands the app what Google's sign-in screen returned. */
    private static void answerGoogle(DashboardActivity dashboard, Intent answer) {
        click(dashboard.dashboardGoogleLoginButton);
        // The sign-in intent is taken off the queue so receiveResult can match the answer to that
        // request.
        Intent signIn = shadowOf(dashboard).getNextStartedActivity();
        shadowOf(dashboard).receiveResult(signIn, Activity.RESULT_OK, answer);
    }

    private static void signUpWithPrefilledForm(RegisterActivity register, String firstName, String lastName,
                                                String email, String code) {
        // The form must arrive filled with the social profile's names and e-mail; only the
        // referral code, role and agreement box are entered by hand.
        assertEquals(firstName, ((EditText) register.findViewById(R.id.name_edit_text)).getText().toString());
        assertEquals(lastName, ((EditText) register.findViewById(R.id.surname_edit_text)).getText().toString());
        assertEquals(email, ((EditText) register.findViewById(R.id.email_edit_text)).getText().toString());
        ((EditText) register.findViewById(R.id.referral_code_edit_text)).setText(code);
        // The role is chosen by its shown text, so the choice follows the mother string resource.
        pick(register.findViewById(R.id.role_spinner), register.getString(R.string.mother));
        ((CheckBox) register.findViewById(R.id.student_user_aggrement_check_box)).setChecked(true);
        click(register.findViewById(R.id.register_save_button));
        // A successful sign-up finishes the form and starts the baby profile screen, which the
        // next check reads.
        AppHost.idleUntil(register::isFinishing);
        assertEquals(BabyProfileActivity.class.getName(),
                shadowOf(register).getNextStartedActivity().getComponent().getClassName());
    }

    private static void assertLoggedInToHome(DashboardActivity dashboard, String email, boolean premium) {
        // The Dashboard finishes once the login succeeds; the started intent must target Home, and
        // the cache must hold the user and membership.
        AppHost.idleUntil(dashboard::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        CacheHelper cache = cache();
        assertEquals(email, cache.getObject(Constants.USER, RegisterResponse.class).getUser().getEmail());
        assertEquals(premium, cache.getBool(Constants.IS_PREMIUM));
    }

    private static JsonObject seed() throws IOException {
        // The path is resolved against the working directory the tests run in.
        return new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), "UTF-8")).getAsJsonObject();
    }
}
