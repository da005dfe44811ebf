/*
 * Form for editing the child record passed in the "baby" intent extra. It fills the fields from
 * that object, keeps gender and preschool as fixed server strings, limits the birth date to
 * between one and four years back, and hands saving and photo upload to the presenter. A picked
 * photo is recompressed into a cache file and uploaded under the child's id. The AWS mobile client
 * is initialised on create and logs the identity id. The order in onCreate matters: views are
 * bound, the presenter attached and the spinners filled before the extra is read and shown.
 */
package com.talbetor.babyacademy.android.editBaby;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amazonaws.mobile.auth.core.IdentityHandler;
import com.amazonaws.mobile.auth.core.IdentityManager;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.myhexaville.smartimagepicker.ImagePicker;
import com.squareup.picasso.Picasso;
import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.base.BaseActivity;
import com.talbetor.babyacademy.android.base.CacheHelper;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.base.MyApplication;
import com.talbetor.babyacademy.android.models.reponses.AddBabyResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Edits the name, birth date, gender, preschool answer and photo of the "baby" extra.
 */
public class EditBabyActivity extends BaseActivity implements EditBabyActivityContract.View {
    /**
     * Built once when the class loads, from the application's resources, so MyApplication must
     * already be created. Index 0 is male and 1 is female, matching the listener and initValues.
     */
    private static final String[] GENDER = {MyApplication.getInstance().getString(R.string.male), MyApplication.getInstance().getString(R.string.female)};
    /**
     * Index 0 is the yes answer and 1 the no answer, the same mapping the preschool listener and
     * initValues use.
     */
    private static final String[] YESNO = {MyApplication.getInstance().getString(R.string.yes_pre_school), MyApplication.getInstance().getString(R.string.no_pre_school)};

    @BindView(R.id.account_info_back_icon)
    ImageView accountInfoBackIcon;
    @BindView(R.id.account_info_profile_picture)
    CircleImageView accountInfoProfilePicture;
    @BindView(R.id.change_profile_text)
    TextView changeProfileText;
    @BindView(R.id.change_profile_info_text)
    TextView changeProfileInfoText;
    @BindView(R.id.change_profile_layout)
    RelativeLayout changeProfileLayout;
    @BindView(R.id.account_info_name_edit_text)
    EditText accountInfoNameEditText;
    @BindView(R.id.baby_birthday_text_view)
    TextView babyBirthdayTextView;
    @BindView(R.id.gender_spinner)
    MaterialSpinner genderSpinner;
    @BindView(R.id.pre_chool_spinner)
    MaterialSpinner preChoolSpinner;
    @BindView(R.id.account_info_save_button)
    RelativeLayout accountInfoSaveButton;
    @BindView(R.id.login_scroll)
    ScrollView loginScroll;

    EditBabyActivityPresenter presenter;
    CacheHelper cacheHelper;
    AddBabyResponse.Baby baby;
    ImagePicker imagePicker;
    DatePickerDialog.OnDateSetListener dateSetListener;
    /**
     * Stay empty until the extra or a spinner selection sets them. They are sent as
     * "male"/"female" and "yes"/"no", not as the translated labels.
     */
    String gender = "";
    String preSchool = "";
    /**
     * myCalendar sets the picker's starting date; maxCalendar and minCalendar hold its limits,
     * recomputed on each click.
     */
    Calendar myCalendar = Calendar.getInstance();
    Calendar maxCalendar = Calendar.getInstance();
    Calendar minCalendar = Calendar.getInstance();
    Date date = new Date();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_baby);
        ButterKnife.bind(this);
        presenter = new EditBabyActivityPresenter();
        presenter.attachView(this);
        cacheHelper = new CacheHelper(this);
        // Initialisation runs asynchronously and only logs the identity id or the error; nothing
        // on this screen waits for it.
        AWSMobileClient.getInstance().initialize(this, awsStartupResult -> IdentityManager.getDefaultIdentityManager().getUserID(new IdentityHandler() {
            @Override
            public void onIdentityId(String identityId) {
                Log.d("EditBabyActivity", "Identity ID is: " + identityId);
            }

            @Override
            public void handleError(Exception exception) {
                Log.e("EditBabyActivity", "Error in retrieving Identity ID: " + exception.getMessage());
            }
        })).execute();

        genderSpinner.setItems(GENDER);
        genderSpinnerListener();
        preChoolSpinner.setItems(YESNO);
        preSchoolSpinnerListener();
        dateSetListener = (view, year, month, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, month);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateDateText();
        };

        // Read before initValues, which uses it at once, so the screen needs this extra to be
        // present.
        baby = (AddBabyResponse.Baby) getIntent().getSerializableExtra("baby");
        initValues();
    }

    private void initValues() {
        accountInfoNameEditText.setText(baby.getFirstName());
        // The server's birth date may carry a time part; only yyyy-MM-dd is shown and sent.
        if (baby.getBirthDate() != null && baby.getBirthDate().length() >= 10) {
            // Runs only for ten or more characters; a null or shorter value leaves the field
            // showing its layout text.
            babyBirthdayTextView.setText(baby.getBirthDate().substring(0, 10));
        }
        // Any gender other than exactly "male" or "female" leaves the spinner at its default and
        // gender empty; the same holds for preschool below.
        if ("male".equals(baby.getGender())) {
            genderSpinner.setSelectedIndex(0);
            gender = "male";
        } else if ("female".equals(baby.getGender())) {
            genderSpinner.setSelectedIndex(1);
            gender = "female";
        }
        if ("yes".equals(baby.getPreSchool())) {
            preChoolSpinner.setSelectedIndex(0);
            preSchool = "yes";
        } else if ("no".equals(baby.getPreSchool())) {
            preChoolSpinner.setSelectedIndex(1);
            preSchool = "no";
        }
        // Picasso loads asynchronously into the round image, and only when a URL exists; otherwise
        // the layout's picture stays.
        if (!TextUtils.isEmpty(baby.getImageUrl())) {
            Picasso.get().load(baby.getImageUrl()).into(accountInfoProfilePicture);
        }
    }

    void genderSpinnerListener() {
        genderSpinner.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<String>) (view, position, id, item) -> {
            if (position == 0) {
                gender = "male";
            } else if (position == 1) {
                gender = "female";
            }
        });
    }

    void preSchoolSpinnerListener() {
        preChoolSpinner.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<String>) (view, position, id, item) -> {
            if (position == 0) {
                preSchool = "yes";
            } else if (position == 1) {
                preSchool = "no";
            }
        });
    }

    void updateDateText() {
        // Shows the picked date as yyyy-MM-dd, the same form initValues shows and save sends. All
        // three calendars are then reset to now, so the next picker opens at today rather than at
        // the last pick.
        babyBirthdayTextView.setText(new SimpleDateFormat("yyyy-MM-dd").format(myCalendar.getTime()));
        myCalendar = Calendar.getInstance();
        maxCalendar = Calendar.getInstance();
        minCalendar = Calendar.getInstance();
    }

    @OnClick(R.id.account_info_back_icon)
    void onBackClick() {
        finish();
    }

    @OnClick(R.id.baby_birthday_text_view)
    void onBirthdayClick() {
        // Same range as the add-baby form: one to four years old.
        date = new Date();
        // getYear counts from 1900, so subtracting one keeps month, day and time and moves the
        // date a year back. That becomes the latest selectable day.
        date.setTime(myCalendar.getTimeInMillis());
        date.setYear(myCalendar.getTime().getYear() - 1);
        maxCalendar.setTime(date);
        date = new Date();
        date.setTime(myCalendar.getTimeInMillis());
        // Four years back becomes the earliest selectable day.
        date.setYear(myCalendar.getTime().getYear() - 4);
        minCalendar.setTime(date);
        // Opens at myCalendar's date; setMaxDate and setMinDate then bound what can be picked.
        DatePickerDialog dialog = new DatePickerDialog(this, R.style.DialogTheme, dateSetListener,
                myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(maxCalendar.getTimeInMillis());
        dialog.getDatePicker().setMinDate(minCalendar.getTimeInMillis());
        dialog.show();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick(R.id.account_info_profile_picture)
    void onUploadImage() {
        imagePicker = new ImagePicker(this, null, uri -> {
            accountInfoProfilePicture.setImageURI(uri);
            File file = null;
            try {
                // Each pick overwrites the single takenphoto.jpg in the cache directory, so only
                // the latest photo stays on disk.
                file = new File(getCacheDir(), "takenphoto.jpg");
                if (file.exists()) {
                    file.delete();
                }
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // Re-encodes the picked image as JPEG at quality 50 before writing it to the file.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos);
                byte[] bitmapdata = bos.toByteArray();

                FileOutputStream fos = new FileOutputStream(file);
                fos.write(bitmapdata);
                fos.flush();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Called after the try block, so it runs even if reading or writing the image threw.
            // The child's id is passed as the file name prefix.
            presenter.uploadWithTransferUtility(file, String.valueOf(baby.getId()));
        });
        imagePicker.choosePicture(true);
    }

    @OnClick(R.id.account_info_save_button)
    void onSaveClicked() {
        // Gender and preschool come from the fields, not from the spinners' text, and the existing
        // image URL is passed unchanged.
        presenter.checkValuesIsEmpty(baby.getId(), accountInfoNameEditText.getText().toString().trim(),
                babyBirthdayTextView.getText().toString(), gender, preSchool, baby.getImageUrl());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both picture results and permission answers are routed to the picker created in
        // onUploadImage.
        imagePicker.handleActivityResult(resultCode, requestCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        imagePicker.handlePermission(requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the cached baby picture URL each time this screen is destroyed, so no value from
        // it stays in the cache.
        cacheHelper.removeObject(Constants.BABY_PICTURE_URL);
    }
}
