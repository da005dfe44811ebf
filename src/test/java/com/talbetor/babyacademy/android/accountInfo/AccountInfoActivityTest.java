/*
 * Drives the account screen in Robolectric and checks what each edit leaves in the CacheHelper
 * session. Each test first signs a user in through AppHost, then reaches the screen from settings
 * or builds it directly. save fills the three fields and taps save; the tests then wait for the
 * dialog the screen shows, because the server's answer comes after the main looper has idled.
 * Photo tests go through openPicker and pickedPhoto, then finish the upload by hand on the
 * presenter's S3 client, so each test decides whether the picture becomes public.
 */
package com.talbetor.babyacademy.android.accountInfo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.AppHost;
import com.talbetor.babyacademy.android.base.CacheHelper;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.models.reponses.RegisterResponse;
import com.talbetor.babyacademy.android.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import static com.talbetor.babyacademy.android.AppHost.dialogText;
import static com.talbetor.babyacademy.android.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountInfoActivityTest {

    @Test
    public void editedAccountIsSavedOnTheServerAndKeptInTheSession() {
        // The assertions below require this user's first name to read "Ada" and its email to fill
        // the email field.
        RegisterResponse signedIn = AppHost.signIn(false, 20);
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.account_info_layout).performClick();
        // The test reaches the screen through the settings row, as a user would; the activity
        // handed back must be the account screen.
        Activity account = AppHost.next(settings);
        assertTrue(account instanceof AccountInfoActivity);
        assertEquals("Ada", text(account, R.id.account_info_name_edit_text));
        assertEquals(signedIn.getUser().getEmail(), text(account, R.id.account_info_email_edit_text));

        String email = "new." + signedIn.getUser().getEmail();
        // The name has spaces on both sides, and the stored first name is "Grace", so the value is
        // trimmed before it is kept.
        save(account, " Grace ", "Hopper", email);
        // The server answers after the click's work has run, so the test polls for the dialog
        // before reading it.
        AppHost.idleUntil(() -> dialogText() != null);
        assertEquals(account.getString(R.string.profile_updated), dialogText());
        RegisterResponse stored = new CacheHelper(account).getObject(Constants.USER, RegisterResponse.class);
        assertEquals("Grace", stored.getUser().getFirstName());
        assertEquals("Hopper", stored.getUser().getLastName());
        assertEquals(email, stored.getUser().getEmail());
        // The token is compared too, because the session must keep the old token after its user
        // record is replaced.
        assertEquals(signedIn.getToken(), stored.getToken());
    }

    @Test
    public void fieldsAreCheckedAndATakenEmailIsRefused() {
        // Signing in a second time makes another user current, and the first user's email becomes
        // one the server must refuse.
        String taken = AppHost.signIn(false, 20).getUser().getEmail();
        AppHost.signIn(false, 20);
        Activity account = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        // The screen checks the name, then the email format, then the surname; each call fixes the
        // previous fault so the next warning shows.
        save(account, "", "Hopper", "grace@example.com");
        assertEquals(account.getString(R.string.empty_name_warning), dialogText());
        save(account, "Grace", "Hopper", "grace@example");
        assertEquals(account.getString(R.string.email_format_warning), dialogText());
        // A surname of two spaces counts as empty.
        save(account, "Grace", "  ", "grace@example.com");
        assertEquals(account.getString(R.string.empty_surname_warning), dialogText());

        save(account, "Grace", "Hopper", taken);
        // The surname warning is still the latest dialog text, so the wait has to skip past it
        // until the server's refusal replaces it.
        AppHost.idleUntil(() -> dialogText() != null && !account.getString(R.string.empty_surname_warning).equals(dialogText()));
        assertEquals("This e-mail address is already registered.", dialogText());
        // The cached user still has the signed-in name, so a refused save leaves the session
        // unchanged.
        assertEquals("Ada", new CacheHelper(account).getObject(Constants.USER, RegisterResponse.class).getUser().getFirstName());
    }

    @Test
    public void pickedPhotoIsUploadedAndSavedWithTheAccount() throws Exception {
        RegisterResponse signedIn = AppHost.signIn(false, 20);
        AccountInfoActivity account = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        Intent chooser = openPicker(account);
        // The picked image is handed to the screen as the answer to the chooser it started, and
        // idling lets the screen start the upload.
        shadowOf(account).receiveResult(chooser, Activity.RESULT_OK, pickedPhoto(account));
        shadowOf(Looper.getMainLooper()).idle();

        // S3 answers: the upload the app started has completed and the picture is made public.
        assertEquals(1, AppHost.completeUploads(account.presenter, "s3Client", true));
        // The URL shows up in the cache only after the upload is answered, so the test polls for
        // it.
        AppHost.idleUntil(() -> new CacheHelper(account).getObject(Constants.USER_PICTURE_URL, String.class) != null);
        String url = new CacheHelper(account).getObject(Constants.USER_PICTURE_URL, String.class);
        // The object key starts with the user's id and an underscore; the rest of the key is not
        // checked.
        assertTrue(url, url.startsWith("https://s3.eu-central-1.amazonaws.com/babyacademymobile/ProfileImages/" + signedIn.getUser().getId() + "_"));

        // Saving after the upload must send the uploaded URL as the profile image.
        save(account, "Ada", "Parent", signedIn.getUser().getEmail());
        AppHost.idleUntil(() -> dialogText() != null);
        assertEquals(url, new CacheHelper(account).getObject(Constants.USER, RegisterResponse.class).getUser().getProfileImage());
    }

    /** A picture S3 keeps private is reported and its URL is not kept for the account. */
    @Test
    public void photoThatS3DoesNotMakePublicIsNotKept() throws Exception {
        AppHost.signIn(false, 20);
        AccountInfoActivity account = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        shadowOf(account).receiveResult(openPicker(account), Activity.RESULT_OK, pickedPhoto(account));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, AppHost.completeUploads(account.presenter, "s3Client", false));
        AppHost.idleUntil(() -> dialogText() != null);
        // The refusal text from S3 reaches the user in a dialog.
        assertTrue(dialogText(), dialogText().contains("Access Denied"));
        assertNull(new CacheHelper(account).getObject(Constants.USER_PICTURE_URL, String.class));
    }

    /** The picker's answer may reach the screen after it was recreated (rotation); it is left unused. */
    @Test
    public void pickerAnswerAfterTheScreenWasRecreatedIsIgnored() throws Exception {
        AppHost.signIn(false, 20);
        ActivityController<AccountInfoActivity> screen = Robolectric.buildActivity(AccountInfoActivity.class).setup();
        openPicker(screen.get());
        // recreate replaces the activity and its presenter, and the old chooser's answer now
        // reaches the new instance.
        screen.recreate();

        // The result is delivered straight to the new instance, with the request code given as a
        // bare number.
        screen.get().onActivityResult(231, Activity.RESULT_OK, pickedPhoto(screen.get()));
        shadowOf(Looper.getMainLooper()).idle();
        // No upload was started on the new presenter, so there is nothing to complete.
        assertEquals(0, AppHost.completeUploads(screen.get().presenter, "s3Client", true));
    }

    /** Taps the picture and returns the chooser the app started. */
    private static Intent openPicker(Activity account) {
        // CAMERA is granted first so that no permission request stands between the tap and the
        // chooser.
        shadowOf(account.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        account.findViewById(R.id.account_info_profile_picture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The chooser is the next started activity, and the caller answers exactly that intent.
        return shadowOf(account).getNextStartedActivity();
    }

    /** The gallery's answer: a PNG picture. */
    private static Intent pickedPhoto(Activity account) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8 by 8 bitmap is turned into real PNG bytes that the screen can decode.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://com.example.gallery/photos/7");
        // Registering the stream on the shadow content resolver lets the screen open this gallery
        // URI.
        shadowOf(account.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        return new Intent().setData(picked);
    }

    private static void save(Activity account, String name, String surname, String email) {
        ((EditText) account.findViewById(R.id.account_info_name_edit_text)).setText(name);
        ((EditText) account.findViewById(R.id.account_info_surname_edit_text)).setText(surname);
        ((EditText) account.findViewById(R.id.account_info_email_edit_text)).setText(email);
        account.findViewById(R.id.account_info_save_button).performClick();
        // Idling runs the work the click posted, so a local warning dialog is already showing when
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
