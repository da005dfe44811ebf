/*
 * Edits a baby through its profile screen: fromProfile opens ProfileActivity with the baby in its
 * intent and taps edit to reach the edit form. The first test checks that the form starts from the
 * stored baby, then changes the name, birthday and pre-school answer and saves. It reads the
 * result from both the session and Babies.user and expects Home to be started. The second test
 * checks that a blank name is refused locally, and that after the baby is deleted through the API,
 * the server's error is shown.
 */
package com.talbetor.babyacademy.android.editBaby;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.AppHost;
import com.talbetor.babyacademy.android.Babies;
import com.talbetor.babyacademy.android.home.HomeActivity;
import com.talbetor.babyacademy.android.models.reponses.AddBabyResponse;
import com.talbetor.babyacademy.android.models.requests.DeleteBabyRequest;
import com.talbetor.babyacademy.android.profile.ProfileActivity;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.talbetor.babyacademy.android.AppHost.click;
import static com.talbetor.babyacademy.android.AppHost.session;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditBabyActivityTest {

    @Test
    public void editsTheBabyFromItsProfile() {
        AppHost.signIn(false, 20);
        // The signed-in user's first child is the baby both tests edit; its fields are compared
        // with the form.
        AddBabyResponse.Baby naz = session().getUser().getChildren().get(0);
        Activity edit = fromProfile(naz);

        EditText name = edit.findViewById(R.id.account_info_name_edit_text);
        assertEquals("Naz", name.getText().toString());
        // Only the date part of the stored birth date is shown, so the first ten characters are
        // compared.
        assertEquals(naz.getBirthDate().substring(0, 10), ((TextView) edit.findViewById(R.id.baby_birthday_text_view)).getText().toString());
        assertEquals(edit.getString(R.string.female), ((MaterialSpinner) edit.findViewById(R.id.gender_spinner)).getText().toString());

        name.setText("Nora");
        click(edit, R.id.baby_birthday_text_view);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate birthday = LocalDate.now().minusMonths(30);
        // DatePickerDialog counts months from 0 and Joda from 1, so a March date is passed as
        // month 2.
        picker.updateDate(birthday.getYear(), birthday.getMonthOfYear() - 1, birthday.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's button click reaches its listener through the main looper, so the looper is
        // drained before the form is saved.
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialSpinner) edit.findViewById(R.id.pre_chool_spinner)).getListView().performItemClick(null, 0, 0);
        click(edit, R.id.account_info_save_button);

        // Saving is asynchronous, so the wait is on the session's copy of the first child taking
        // the new name.
        AppHost.idleUntil(() -> "Nora".equals(session().getUser().getChildren().get(0).getFirstName()));
        AddBabyResponse.Baby stored = Babies.user().getChildren().get(0);
        assertEquals("Nora", stored.getFirstName());
        assertEquals(birthday.toString(), stored.getBirthDate().substring(0, 10));
        assertEquals("female", stored.getGender());
        // Gender was not touched, so it must keep the female value it started with.
        assertEquals("yes", stored.getPreSchool());
        assertEquals(HomeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyNameIsRefusedAndTheServersAnswerIsShown() {
        AppHost.signIn(false, 20);
        AddBabyResponse.Baby naz = session().getUser().getChildren().get(0);
        Activity edit = fromProfile(naz);

        ((EditText) edit.findViewById(R.id.account_info_name_edit_text)).setText("  ");
        click(edit, R.id.account_info_save_button);
        // The blank-name warning is a MaterialDialog shown before any request, so it is read at
        // once.
        assertEquals(edit.getString(R.string.empty_baby_name_warning),
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());

        // Deleting the baby straight through the API makes the next save fail on the server with a
        // not-found message.
        AppHost.api().deleteBaby(new DeleteBabyRequest(naz.getId())).blockingFirst();
        ((EditText) edit.findViewById(R.id.account_info_name_edit_text)).setText("Nora");
        click(edit, R.id.account_info_save_button);
        // Server errors come in a support AlertDialog rather than a MaterialDialog, so the wait is
        // for that dialog type.
        AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("Baby " + naz.getId() + " not found.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    /** Opens the baby's profile as the profile tab does and taps its edit button. */
    private static Activity fromProfile(AddBabyResponse.Baby baby) {
        Activity profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra("baby", baby)).setup().get();
        click(profile, R.id.profile_edit_layout);
        return AppHost.next(profile);
    }
}
