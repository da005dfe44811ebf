/*
 * Collects a new baby's name, birthday, gender, preschool answer and optional photo, then hands
 * them to BabyProfileActivityPresenter, which validates, uploads and registers the baby and calls
 * back through the View methods here. Spinner choices are kept as fixed English codes in gender
 * and preSchool, and the birthday is kept as the text shown in its view. Between the upload and
 * the save, the uploaded photo's URL lives in CacheHelper under BABY_PICTURE_URL. A photo can only
 * be picked once a name is typed, because the presenter puts the name into the stored file's key.
 * Leaving by back asks for confirmation, and destroying the screen clears the cached photo URL.
 */
package com.talbetor.babyacademy.android.babyProfile;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.mobile.auth.core.IdentityHandler;
import com.amazonaws.mobile.auth.core.IdentityManager;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.myhexaville.smartimagepicker.ImagePicker;
import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.babyDevelopment.BabyDevelopmentActivity;
import com.talbetor.babyacademy.android.base.BaseActivity;
import com.talbetor.babyacademy.android.base.CacheHelper;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.base.MyApplication;
import com.talbetor.babyacademy.android.models.reponses.AddBabyResponse;
import com.talbetor.babyacademy.android.models.reponses.RegisterResponse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BabyProfileActivity extends BaseActivity implements BabyProfileActivityContract.View {
    /**
     * Labels are resolved once, when the class loads, from the application instance, so the order
     * here fixes the spinner positions the listeners map: index 0 is male or yes, index 1 is
     * female or no.
     */
    private static final String[] GENDER = {MyApplication.getInstance().getString(R.string.male), MyApplication.getInstance().getString(R.string.female)};
    private static final String[] YESNO = {MyApplication.getInstance().getString(R.string.yes_pre_school), MyApplication.getInstance().getString(R.string.no_pre_school)};
    @BindView(R.id.baby_profile_toolbar)
    Toolbar babyProfileToolbar;
    @BindView(R.id.baby_name_edit_text)
    EditText babyNameEditText;
    @BindView(R.id.baby_birthday_text_view)
    TextView babyBirthdayTextView;
    @BindView(R.id.baby_photo_upload_text_view)
    TextView babyPhotoUploadTextView;
    @BindView(R.id.gender_spinner)
    MaterialSpinner genderSpinner;
    @BindView(R.id.pre_chool_spinner)
    MaterialSpinner preChoolSpinner;
    @BindView(R.id.baby_profile_save_button)
    RelativeLayout registerSaveButton;
    BabyProfileActivityPresenter presenter;
    CacheHelper cacheHelper;
    Intent intent;
    DatePickerDialog.OnDateSetListener dateSetListener;
    ImagePicker imagePicker;
    /**
     * Stays empty until the user picks an item, and the presenter treats an empty value as an
     * unanswered field.
     */
    String gender = "";
    String preSchool = "";
    /**
     * Starts at now and is reset to now after each pick, so every date picker opens on today and
     * its limits are counted from today.
     */
    Calendar myCalendar = Calendar.getInstance();
    Calendar maxCalendar = Calendar.getInstance();
    Calendar minCalendar = Calendar.getInstance();
    Date date = new Date();
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_profile);
        // ButterKnife must bind before the toolbar and spinners below are touched, or those fields
        // are still null.
        ButterKnife.bind(this);
        intent = getIntent();
        presenter = new BabyProfileActivityPresenter();
        // The presenter reports back through this view, so it is attached before any click can
        // reach it.
        presenter.attachView(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        setSupportActionBar(babyProfileToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Starts the AWS mobile client, whose credentials and configuration the presenter's upload
        // uses; once it has started, the user identity is only logged.
        AWSMobileClient.getInstance().initialize(this, awsStartupResult -> IdentityManager.getDefaultIdentityManager().getUserID(new IdentityHandler() {
            @Override
            public void onIdentityId(String identityId) {
                Log.d("BabyProfileActivity", "Identity ID is: " + identityId);
                Log.d("BabyProfileActivity", "Cached Identity ID: " + IdentityManager.getDefaultIdentityManager().getCachedUserID());
            }

            @Override
            public void handleError(Exception exception) {
                Log.e("BabyProfileActivity", "Error in retrieving Identity ID: " + exception.getMessage());
            }
        })).execute();
        cacheHelper = new CacheHelper(this);
        genderSpinner.setItems(GENDER);
        genderSpinnerListener();
        preChoolSpinner.setItems(YESNO);
        preSchoolSpinnerListener();
        // DatePicker months are zero-based like Calendar.MONTH, so the values go in unchanged;
        // picking a day in March arrives as month 2.
        dateSetListener = (view, year, month, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, month);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateDateText();
        };
    }

    @OnClick(R.id.baby_profile_save_button)
    public void onSaveClicked() {
        // Passes the current field values for validation; gender and preSchool are still empty
        // strings if their spinner was never changed.
        presenter.checkValuesIsEmpty(babyNameEditText.getText().toString(), babyBirthdayTextView.getText().toString(), gender, preSchool, cacheHelper.getObject(Constants.BABY_PICTURE_URL, String.class));
    }

    @OnClick(R.id.baby_birthday_text_view)
    void onBirthdayClick() {
        openDatePicker();
    }

    @Override
    public void openBabyDevelopmentActivity() {
        startActivity(new Intent(this, BabyDevelopmentActivity.class));
        // finish removes this screen, so back from the development screen does not return to the
        // filled form.
        finish();
    }


    @Override
    public void genderSpinnerListener() {
        // Maps positions rather than labels to fixed codes, so translated labels do not change
        // what is sent; any other position leaves gender as it was.
        genderSpinner.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<String>) (view, position, id, item) -> {
            if (position == 0) {
                gender = "male";
            } else if (position == 1) {
                gender = "female";
            }
        });
    }

    @Override
    public void preSchoolSpinnerListener() {
        preChoolSpinner.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<String>) (view, position, id, item) -> {
            if (position == 0) {
                preSchool = "yes";
            } else if (position == 1) {
                preSchool = "no";
            }
        });
    }


    @Override
    public void updateDateText() {
        // Shows the pick as yyyy-MM-dd, so day 7 of month index 0 shows as YYYY-01-07, and this
        // text is what gets sent as the birthday. All three calendars then go back to now, so the
        // next picker opens on today.
        babyBirthdayTextView.setText(new SimpleDateFormat("yyyy-MM-dd").format(myCalendar.getTime()));
        myCalendar = Calendar.getInstance();
        maxCalendar = Calendar.getInstance();
        minCalendar = Calendar.getInstance();
    }


    @Override
    public void openDatePicker() {
        // The allowed range runs from four years to one year before today. Each bound copies
        // myCalendar's instant and lowers the year; Date.getYear and setYear both count from 1900,
        // so subtracting works directly, and dates within the last year cannot be chosen.
        date = new Date();
        date.setTime(myCalendar.getTimeInMillis());
        date.setYear(myCalendar.getTime().getYear() - 1);
        maxCalendar.setTime(date);
        date = new Date();
        date.setTime(myCalendar.getTimeInMillis());
        date.setYear(myCalendar.getTime().getYear() - 4);
        minCalendar.setTime(date);
        DatePickerDialog dialog = new DatePickerDialog(this, R.style.DialogTheme, dateSetListener,
                myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(maxCalendar.getTimeInMillis());
        dialog.getDatePicker().setMinDate(minCalendar.getTimeInMillis());
        dialog.show();
    }

    @Override
    public void setUploadImageText() {
        babyPhotoUploadTextView.setText(R.string.image_uploaded);
    }

    @Override
    public void sendFirebase(AddBabyResponse response) {
        Bundle bundle = new Bundle();
        // Assumes a cached user with a user object is present, since the id, first name and email
        // are read from it.
        bundle.putString("parentId", "" + cacheHelper.getObject(Constants.USER, RegisterResponse.class).getUser().getId());
        bundle.putString("parentName", cacheHelper.getObject(Constants.USER, RegisterResponse.class).getUser().getFirstName());
        bundle.putString("userEmail", cacheHelper.getObject(Constants.USER, RegisterResponse.class).getUser().getEmail());
        bundle.putString("babyName", response.getBaby().getFirstName());
        bundle.putString("babyBirthDate", response.getBaby().getBirthDate());
        mFirebaseAnalytics.logEvent("baby_added", bundle);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick(R.id.baby_photo_upload_text_view)
    void onUploadImage() {
        // The name is checked first because the presenter puts it into the upload key.
        if (!TextUtils.isEmpty(babyNameEditText.getText().toString())) {
            imagePicker = new ImagePicker(this, null, uri -> {
                File file = null;
                try {
                    // Every pick reuses one file in the app cache directory, and the file is
                    // replaced on each pick.
                    file = new File(getCacheDir(), "takenphoto.jpg");
                    if (file.exists()) {
                        file.delete();
                    }
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    //Convert bitmap to byte array
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    // The picture is recompressed as JPEG at quality 50 to shrink the upload,
                    // whatever format the original had.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos);
                    byte[] bitmapdata = bos.toByteArray();

                    //write the bytes in file
                    FileOutputStream fos = new FileOutputStream(file);
                    try {
                        fos.write(bitmapdata);
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // An unreadable picture or an unwritten file is not uploaded.
                    onError(e.getMessage());
                    return;
                }
                // Runs only after the file is fully written and closed. The name is read again
                // here, so a name changed during picking shows in the key.
                presenter.uploadWithTransferUtility(file, babyNameEditText.getText().toString());
            });
            imagePicker.choosePicture(true);
        } else {
            openInfoDialog(getString(R.string.enter_baby_name_before), getString(R.string.baby_namee));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker lost with a recreated screen leaves its result unused.
        if (imagePicker != null) {
            // The picker needs the activity result forwarded to finish choosing the picture.
            imagePicker.handleActivityResult(resultCode, requestCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (imagePicker != null) {
            // Permission answers go to the picker as well, so it can go on with picking once
            // access is granted.
            imagePicker.handlePermission(requestCode, grantResults);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is intercepted, and only the positive button runs the normal back behaviour, which
        // leaves the form along with its entered values.
        new MaterialDialog.Builder(this)
                .positiveText(R.string.yes)
                .negativeText(R.string.no)
                .title(R.string.are_you_sure)
                .onPositive((MaterialDialog dialog, DialogAction which) -> super.onBackPressed()
                )
                .onNegative((MaterialDialog dialog, DialogAction which) -> dialog.dismiss())
                .content(R.string.everything_will_go)
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the photo URL so a later profile screen does not send a picture uploaded here.
        cacheHelper.removeObject(Constants.BABY_PICTURE_URL);
    }
}
