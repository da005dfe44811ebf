/*
 * Robolectric tests of sign-up in RegisterActivity: by e-mail with a referral code, the form's
 * checks in order, the server's refusals, sign-up through a Google account, and the user agreement
 * dialog. fill sets the six text fields in one call, pick from EntryTestKit chooses the role, and
 * googleAnswer builds the result handed back to the Google sign-in intent. Successful sign-ups are
 * checked through assertOpenedBabyForm and by logging in again through AppHost.api(), so the
 * account must exist on the backend and not only in the cache. Random UUIDs keep e-mails, ids and
 * codes distinct between tests.
 */
package com.talbetor.babyacademy.android.register;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.AppHost;
import com.talbetor.babyacademy.android.babyProfile.BabyProfileActivity;
import com.talbetor.babyacademy.android.base.CacheHelper;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.models.reponses.RegisterResponse;
import com.talbetor.babyacademy.android.models.requests.GoogleLoginRequest;
import com.talbetor.babyacademy.android.models.requests.MailLoginRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

import static com.talbetor.babyacademy.android.AppHost.api;
import static com.talbetor.babyacademy.android.AppHost.cache;
import static com.talbetor.babyacademy.android.AppHost.click;
import static com.talbetor.babyacademy.android.AppHost.dialogText;
import static com.talbetor.babyacademy.android.AppHost.dialogTitle;
import static com.talbetor.babyacademy.android.EntryTestKit.googleAnswer;
import static com.talbetor.babyacademy.android.EntryTestKit.googleIdToken;
import static com.talbetor.babyacademy.android.EntryTestKit.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /** J03: sign-up by e-mail with a referral code, from the Dashboard's button to the baby form. */
    @Test
    public void signsUpByEmailWithReferralCodeAndOpensBabyForm() {
        // A random suffix makes the code unique on the backend for each run.
        String code = "FRIEND-" + UUID.randomUUID();
        AppHost.backend().addReferralCode(code);
        Activity dashboard = AppHost.launch();
        click(dashboard.findViewById(R.id.dashboard_register_button));
        RegisterActivity register = (RegisterActivity) AppHost.next(dashboard);
        String email = UUID.randomUUID() + "@example.com";

        fill(register, email, "Ada", "Parent", code, "secret1", "secret1");
        // The role spinner and the agreement box are not text fields, so fill leaves them to be
        // set here.
        pick(register.roleSpinner, register.getString(R.string.father));
        register.studentUserAggrementCheckBox.setChecked(true);
        click(register.registerSaveButton);

        // isFinishing turning true marks the end of sign-up; only then is the started activity
        // read.
        AppHost.idleUntil(register::isFinishing);
        assertOpenedBabyForm(register);
        CacheHelper cache = cache();
        // A sign-up with a valid code must cache the user as registered and as premium.
        assertTrue(cache.getBool(Constants.USER_REGISTERED));
        assertTrue(cache.getBool(Constants.IS_PREMIUM));
        // Logging in through the api with the same e-mail and password proves the account was
        // created on the backend with the given name and premium type.
        RegisterResponse account = api().loginRequest(new MailLoginRequest(email, "secret1")).blockingFirst();
        assertEquals("Ada", account.getUser().getFirstName());
        assertEquals("premium", account.getUser().getUserType());
    }

    /** J03: each missing or wrong field is named, in the form's order, and nothing is sent. */
    @Test
    public void checksTheFormInOrder() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Each row gives e-mail, name, surname, password and password again, and row i must raise
        // warnings[i]. For example, row 1 with ada@ fails the format check, row 5 lacks only the
        // repeated password, and row 6 with secret1 and secret2 fails the match check.
        String[][] steps = {
                {"", "", "", "", ""},
                {"ada@", "", "", "", ""},
                {"ada@example.com", "", "", "", ""},
                {"ada@example.com", "Ada", "", "", ""},
                {"ada@example.com", "Ada", "Parent", "", ""},
                {"ada@example.com", "Ada", "Parent", "secret1", ""},
                {"ada@example.com", "Ada", "Parent", "secret1", "secret2"},
                {"ada@example.com", "Ada", "Parent", "secret1", "secret1"},
        };
        // Eight warnings match the eight rows; the last row fills every text field, so the
        // unpicked role is what remains to refuse.
        int[] warnings = {R.string.empty_email_warning, R.string.email_format_warning, R.string.empty_name_warning,
                R.string.empty_surname_warning, R.string.empty_password_warning, R.string.empty_password_again_warning,
                R.string.password_match_warning, R.string.empty_role_warning};
        for (int i = 0; i < steps.length; i++) {
            String[] s = steps[i];
            // The referral code is left empty in every step.
            fill(register, s[0], s[1], s[2], "", s[3], s[4]);
            click(register.registerSaveButton);
            assertEquals(register.getString(warnings[i]), dialogText());
            // Every refusal shares the same dialog title.
            assertEquals(register.getString(R.string.fill_all_text_warning), dialogTitle());
        }
        // With a role picked and the agreement box still unchecked, the agreement warning is the
        // last one.
        pick(register.roleSpinner, register.getString(R.string.mother));
        click(register.registerSaveButton);
        assertEquals(register.getString(R.string.user_agreement_warning), dialogText());

        // No step may start an activity or cache a user.
        assertNull(shadowOf(register).getNextStartedActivity());
        assertNull(cache().getObject(Constants.USER, RegisterResponse.class));
    }

    /** J03: the server's reason is shown for a taken e-mail (errors.email) and an unknown code (errors.code). */
    @Test
    public void showsWhyTheServerRefusedTheSignUp() {
        // Signing in first registers an e-mail, so using it again gives a taken e-mail.
        String taken = AppHost.signIn(false, 20).getUser().getEmail();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        pick(register.roleSpinner, register.getString(R.string.mother));
        register.studentUserAggrementCheckBox.setChecked(true);

        fill(register, taken, "Ada", "Parent", "", "secret1", "secret1");
        click(register.registerSaveButton);
        // Server refusals arrive after a reply, so each message is awaited by its exact text.
        AppHost.idleUntil(() -> "This e-mail address is already registered.".equals(dialogText()));

        // A fresh e-mail with an unknown code keeps the code refusal apart from the taken-e-mail
        // one.
        fill(register, UUID.randomUUID() + "@example.com", "Ada", "Parent", "NO-SUCH-CODE", "secret1", "secret1");
        click(register.registerSaveButton);
        AppHost.idleUntil(() -> "This referral code is not valid.".equals(dialogText()));

        assertFalse(register.isFinishing());
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    /** J04: Google's account fills the form; the account is then linked to Google on the backend. */
    @Test
    public void signsUpWithGoogleUsingTheProvidersNameAndEmail() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String googleId = "g-" + UUID.randomUUID();
        String email = UUID.randomUUID() + "@gmail.example";

        click(register.googleLoginButton);
        // The Google button starts a sign-in intent; receiveResult answers it with RESULT_OK and
        // the built account data, which the activity receives in onActivityResult.
        Intent signIn = shadowOf(register).getNextStartedActivity();
        shadowOf(register).receiveResult(signIn, Activity.RESULT_OK, googleAnswer(googleId, "Ada", "Parent", email));

        assertEquals("Ada", register.nameEditText.getText().toString());
        assertEquals("Parent", register.surnameEditText.getText().toString());
        assertEquals(email, register.emailEditText.getText().toString());
        // After a Google answer the e-mail field is disabled and the password field is GONE, so
        // neither is typed.
        assertFalse(register.emailEditText.isEnabled());
        assertEquals(View.GONE, register.passwordEditText.getVisibility());

        pick(register.roleSpinner, register.getString(R.string.mother));
        register.studentUserAggrementCheckBox.setChecked(true);
        click(register.registerSaveButton);

        AppHost.idleUntil(register::isFinishing);
        assertOpenedBabyForm(register);
        // Logging in with googleIdToken of the same id must return this e-mail and surname,
        // showing the account was linked.
        RegisterResponse linked = api().googleLoginRequest(new GoogleLoginRequest(email, googleIdToken(googleId))).blockingFirst();
        assertEquals(email, linked.getUser().getEmail());
        assertEquals("Parent", linked.getUser().getLastName());
    }

    /** J04: a Google account may have no family or given name; the form then gets it empty. */
    @Test
    public void googleAccountWithoutFamilyOrGivenNameStillFillsTheForm() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(register.googleLoginButton);
        Intent signIn = shadowOf(register).getNextStartedActivity();
        // A null family name must come out as an empty field.
        shadowOf(register).receiveResult(signIn, Activity.RESULT_OK,
                googleAnswer("g-" + UUID.randomUUID(), "Ada", null, "ada@gmail.example"));

        assertEquals("Ada", register.nameEditText.getText().toString());
        assertEquals("", register.surnameEditText.getText().toString());

        // A second fresh activity checks the reverse case, a null given name, so the two answers
        // do not mix.
        RegisterActivity again = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(again.googleLoginButton);
        shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivity(), Activity.RESULT_OK,
                googleAnswer("g-" + UUID.randomUUID(), null, "Parent", "parent@gmail.example"));
        assertEquals("", again.nameEditText.getText().toString());
        assertEquals("Parent", again.surnameEditText.getText().toString());
    }

    /** J08: the agreement link shows the agreement as plain text in a dialog. */
    @Test
    public void showsTheUserAgreement() {
        // AppHost.backend() is called before the screen is built; its return value is not used.
        AppHost.backend();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(register.userAgreementTv);
        AppHost.idleUntil(() -> dialogText() != null);
        assertEquals(register.getString(R.string.app_name), dialogTitle());
        // The agreement must arrive as plain text: a known sentence is present and no paragraph
        // tag is left.
        assertTrue(dialogText().contains("It does not replace the advice of a doctor."));
        assertFalse(dialogText().contains("<p>"));
    }

    /**
     * Sets all six text fields, overwriting earlier values, so each step starts from a known form.
     */
    private static void fill(RegisterActivity register, String email, String name, String surname, String code,
                             String password, String passwordAgain) {
        register.emailEditText.setText(email);
        register.nameEditText.setText(name);
        register.surnameEditText.setText(surname);
        register.referralCodeEditText.setText(code);
        register.passwordEditText.setText(password);
        register.passwordAgainEditText.setText(passwordAgain);
    }

    private static void assertOpenedBabyForm(Activity register) {
        // Reads and consumes the next started intent, which must open BabyProfileActivity with
        // fromProfile set to no.
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(BabyProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("no", next.getStringExtra("fromProfile"));
    }
}
