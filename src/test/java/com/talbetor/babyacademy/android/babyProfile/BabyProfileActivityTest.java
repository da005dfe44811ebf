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

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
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

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import static com.talbetor.babyacademy.android.AppHost.click;
import static com.talbetor.babyacademy.android.AppHost.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BabyProfileActivityTest {

    @Test
    public void addsBabyWithPhotoMakesItDefaultAndOpensQuestions() throws Exception {
        AppHost.signIn(false, 20);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity screen = open();

        ((EditText) screen.findViewById(R.id.baby_name_edit_text)).setText("Mia");
        transferListeners().clear();
        click(screen, R.id.baby_photo_upload_text_view);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        for (Map.Entry<Integer, List<TransferListener>> transfer : transferListeners().entrySet()) {
            for (TransferListener listener : transfer.getValue()) {
                listener.onStateChanged(transfer.getKey(), TransferState.COMPLETED);
            }
        }
        assertEquals(screen.getString(R.string.image_uploaded),
                ((TextView) screen.findViewById(R.id.baby_photo_upload_text_view)).getText().toString());

        LocalDate birthday = LocalDate.now().minusMonths(30);
        pickBirthday(screen, birthday);
        pick(screen, R.id.gender_spinner, 1);
        pick(screen, R.id.pre_chool_spinner, 0);
        click(screen, R.id.baby_profile_save_button);

        AppHost.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(BabyDevelopmentActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        RegisterResponse user = new CacheHelper(screen).getObject(Constants.USER, RegisterResponse.class);
        AddBabyResponse.Baby mia = user.getUser().getChildren().get(1);
        assertEquals("Mia", mia.getFirstName());
        assertEquals(mia.getId(), (int) user.getUser().getDefaultBabyId());
        assertEquals(birthday.toString(), mia.getBirthDate().substring(0, 10));
        assertEquals("female", mia.getGender());
        assertEquals("yes", mia.getPreSchool());
        assertTrue(mia.getImageUrl(), mia.getImageUrl().startsWith("https://s3.eu-central-1.amazonaws.com/babyacademymobile/ProfileImages/Mia_"));
        assertTrue(new CacheHelper(screen).getBool(Constants.BABY_ADDED));
    }

    @Test
    public void asksForEachMissingValueInTurnAndShowsTheServersRefusal() {
        AppHost.signIn(false, 20);
        Activity screen = open();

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

        AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("Please enter the baby's name.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(1, Babies.user().getChildren().size());
        assertEquals(null, shadowOf(screen).peekNextStartedActivity());
    }

    private static Activity open() {
        return Robolectric.buildActivity(BabyProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BabyProfileActivity.class).putExtra("fromProfile", "no")).setup().get();
    }

    private static void pickBirthday(Activity screen, LocalDate day) {
        click(screen, R.id.baby_birthday_text_view);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getShownDialogs().stream()
                .filter(shown -> shown instanceof DatePickerDialog).reduce((first, last) -> last).get();
        dialog.updateDate(day.getYear(), day.getMonthOfYear() - 1, day.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pick(Activity screen, int spinnerId, int position) {
        MaterialSpinner spinner = screen.findViewById(spinnerId);
        spinner.getListView().performItemClick(null, position, position);
    }

    /**
     * Where S3's answers reach the app: the SDK hands each transfer's state to the listeners
     * registered on it.
     */
    @SuppressWarnings("unchecked")
    private static Map<Integer, List<TransferListener>> transferListeners() throws Exception {
        Field field = Class.forName("com.amazonaws.mobileconnectors.s3.transferutility.TransferStatusUpdater").getDeclaredField("LISTENERS");
        field.setAccessible(true);
        return (Map<Integer, List<TransferListener>>) field.get(null);
    }
}
