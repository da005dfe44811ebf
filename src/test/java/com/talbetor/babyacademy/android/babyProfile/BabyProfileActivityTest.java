/*
 * Fills in the add-baby screen in Robolectric and checks the baby it creates, the photo upload and
 * the order of its warnings. open builds the screen for the signed-in user, and the helpers tap
 * the photo link, the birthday picker and the two spinners as a user would. Uploads are finished
 * by hand with AppHost.completeUploads on the presenter's S3 client, which also decides whether
 * the picture is public. Results are read from the cached user, from dialog text and from the
 * activity the screen starts.
 */
package com.talbetor.babyacademy.android.babyProfile;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.AppHost;
import com.talbetor.babyacademy.android.Babies;
import com.talbetor.babyacademy.android.babyDevelopment.BabyDevelopmentActivity;
import com.talbetor.babyacademy.android.base.CacheHelper;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.models.reponses.AddBabyResponse;
import com.talbetor.babyacademy.android.models.reponses.RegisterResponse;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.talbetor.babyacademy.android.AppHost.click;
import static com.talbetor.babyacademy.android.AppHost.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BabyProfileActivityTest {

    @Test
    public void addsBabyWithPhotoMakesItDefaultAndOpensQuestions() throws Exception {
        AppHost.signIn(false, 20);
        // Camera permission is granted in advance, so the test does not have to answer a
        // permission request when it taps the photo link.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        BabyProfileActivity screen = open();

        ((EditText) screen.findViewById(R.id.baby_name_edit_text)).setText("Mia");
        // The answer carries a 4 by 4 bitmap in the "data" extra, the form in which a camera
        // capture returns its thumbnail.
        pickPhoto(screen, new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        // S3 answers: the upload has completed and the picture is made public.
        assertEquals(1, AppHost.completeUploads(screen.presenter, "amazonS3Client", true));
        // The upload result reaches the screen after completeUploads returns, so the test waits
        // for the link's text to change.
        AppHost.idleUntil(() -> screen.getString(R.string.image_uploaded).equals(
                ((TextView) screen.findViewById(R.id.baby_photo_upload_text_view)).getText().toString()));

        // The date is 30 months back, and the saved birth date must match it to the day.
        LocalDate birthday = LocalDate.now().minusMonths(30);
        pickBirthday(screen, birthday);
        // Per the assertions below, gender position 1 is saved as "female" and preschool position
        // 0 as "yes".
        pick(screen, R.id.gender_spinner, 1);
        pick(screen, R.id.pre_chool_spinner, 0);
        click(screen, R.id.baby_profile_save_button);

        // Saving goes through the server first, so the test polls for the started activity.
        AppHost.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(BabyDevelopmentActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        RegisterResponse user = new CacheHelper(screen).getObject(Constants.USER, RegisterResponse.class);
        // Index 1 is used because the signed-in user already has one child, so the new baby comes
        // second.
        AddBabyResponse.Baby mia = user.getUser().getChildren().get(1);
        assertEquals("Mia", mia.getFirstName());
        // The new baby becomes the default.
        assertEquals(mia.getId(), (int) user.getUser().getDefaultBabyId());
        // Only the first ten characters, the yyyy-MM-dd part that LocalDate.toString gives, are
        // compared, so any time part is ignored.
        assertEquals(birthday.toString(), mia.getBirthDate().substring(0, 10));
        assertEquals("female", mia.getGender());
        assertEquals("yes", mia.getPreSchool());
        // The key begins with the baby's name and an underscore; the rest is not checked.
        assertTrue(mia.getImageUrl(), mia.getImageUrl().startsWith("https://s3.eu-central-1.amazonaws.com/babyacademymobile/ProfileImages/Mia_"));
        assertTrue(new CacheHelper(screen).getBool(Constants.BABY_ADDED));
    }

    /** A photo that S3 keeps private is reported and not kept for the baby. */
    @Test
    public void photoThatS3DoesNotMakePublicIsNotKept() throws Exception {
        AppHost.signIn(false, 20);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        BabyProfileActivity screen = open();
        ((EditText) screen.findViewById(R.id.baby_name_edit_text)).setText("Mia");

        pickPhoto(screen, new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        assertEquals(1, AppHost.completeUploads(screen.presenter, "amazonS3Client", false));
        AppHost.idleUntil(() -> dialogText() != null && dialogText().contains("Access Denied"));
        // A refused picture leaves no baby picture URL in the cache and puts the link back to its
        // prompt text.
        assertNull(new CacheHelper(screen).getObject(Constants.BABY_PICTURE_URL, String.class));
        assertEquals(screen.getString(R.string.baby_profile_photo_upload),
                ((TextView) screen.findViewById(R.id.baby_photo_upload_text_view)).getText().toString());
    }

    @Test
    public void asksForEachMissingValueInTurnAndShowsTheServersRefusal() {
        AppHost.signIn(false, 20);
        Activity screen = open();

        // The photo link is refused until a name is entered. Each save then reports the first
        // missing value in the order name, birth date, sex, preschool, and each fix moves the
        // warning to the next one.
        click(screen, R.id.baby_photo_upload_text_view);
        assertEquals(screen.getString(R.string.enter_baby_name_before), dialogText());
        click(screen, R.id.baby_profile_save_button);
        assertEquals(screen.getString(R.string.empty_baby_name_warning), dialogText());
        ((EditText) screen.findViewById(R.id.baby_name_edit_text)).setText("  ");
        click(screen, R.id.baby_profile_save_button);
        assertEquals(screen.getString(R.string.empty_birthdate_warning), dialogText());
        pickBirthday(screen, LocalDate.now().minusMonths(30));
        click(screen, R.id.baby_profile_save_button);
        assertEquals(screen.getString(R.string.empty_sex_warning), dialogText());
        pick(screen, R.id.gender_spinner, 0);
        click(screen, R.id.baby_profile_save_button);
        assertEquals(screen.getString(R.string.empty_preschool_info_warning), dialogText());
        pick(screen, R.id.pre_chool_spinner, 1);
        click(screen, R.id.baby_profile_save_button);

        // The server's refusal arrives in an AlertDialog, and the test waits for one.
        AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("Please enter the baby's name.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // Nothing was added and no screen was started.
        assertEquals(1, Babies.user().getChildren().size());
        assertEquals(null, shadowOf(screen).peekNextStartedActivity());

        // a refusal that names no field shows the server's message
        ((EditText) screen.findViewById(R.id.baby_name_edit_text)).setText("Mia");
        // With an unusable token the server refuses without naming a field, and the screen shows
        // the server's own text.
        new CacheHelper(screen).putObject(Constants.TOKEN, "expired");
        click(screen, R.id.baby_profile_save_button);
        AppHost.idleUntil(() -> "Please log in again.".equals(dialogText()));
    }

    /** Taps the photo link and hands the app the picker's answer. */
    private static void pickPhoto(Activity screen, Intent answer) {
        click(screen, R.id.baby_photo_upload_text_view);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, answer);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static BabyProfileActivity open() {
        return Robolectric.buildActivity(BabyProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BabyProfileActivity.class).putExtra("fromProfile", "no")).setup().get();
    }

    private static void pickBirthday(Activity screen, LocalDate day) {
        click(screen, R.id.baby_birthday_text_view);
        // Dialogs shown earlier stay in the list, so reduce keeps the last date picker, the one
        // this tap opened.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getShownDialogs().stream()
                .filter(shown -> shown instanceof DatePickerDialog).reduce((first, last) -> last).get();
        // Joda months run from 1 to 12 and DatePickerDialog months from 0 to 11, so March, which
        // is 3, is passed as 2.
        dialog.updateDate(day.getYear(), day.getMonthOfYear() - 1, day.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pick(Activity screen, int spinnerId, int position) {
        MaterialSpinner spinner = screen.findViewById(spinnerId);
        // The item is clicked without expanding the spinner and without a view, and the position
        // also serves as the item id.
        spinner.getListView().performItemClick(null, position, position);
    }
}
