/*
 * Shows the signed-in user's name, surname, email and profile picture from the cached USER entry,
 * lets the user pick a new picture, and forwards edits to the presenter. onCreate binds the views,
 * attaches the presenter, loads the cached response and fills the fields. It also initializes the
 * AWS mobile client, and the presenter's upload later takes its credentials from that client. A
 * picked picture is re-encoded into a cached JPEG file and handed to the presenter for upload
 * under the user's id. Save checks the raw fields, then passes trimmed values to the presenter,
 * which checks them again and sends the update.
 */
package com.talbetor.babyacademy.android.accountInfo;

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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amazonaws.mobile.auth.core.IdentityHandler;
import com.amazonaws.mobile.auth.core.IdentityManager;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.myhexaville.smartimagepicker.ImagePicker;
import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.base.BaseActivity;
import com.talbetor.babyacademy.android.base.CacheHelper;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.models.reponses.RegisterResponse;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

public class AccountInfoActivity extends BaseActivity implements AccountInfoActivityContract.View {

    /**
     * Created and attached in onCreate; every presenter call from this screen goes through it.
     */
    AccountInfoActivityPresenter presenter;

    @BindView(R.id.account_info_back_icon)
    ImageView accountInfoBackIcon;

    @BindView(R.id.account_info_profile_picture)
    CircleImageView profilePictureIv;

    @BindView(R.id.account_info_toolbar)
    Toolbar accountInfoToolbar;

    @BindView(R.id.account_info_name_edit_text)
    EditText nameEditText;

    @BindView(R.id.account_info_surname_edit_text)
    EditText surnameEditText;

    @BindView(R.id.account_info_email_edit_text)
    EditText mailEditText;

    @BindView(R.id.account_info_save_button)
    RelativeLayout saveButton;

    Calendar myCalendar = Calendar.getInstance();

    Calendar maxCalendar = Calendar.getInstance();

    Date date = new Date();

    /**
     * Cached user response read in onCreate; its user id is used both as the upload file prefix
     * and in the save request.
     */
    RegisterResponse registerResponse;

    CacheHelper cacheHelper;

    /**
     * Replaced on each picture click; the activity-result and permission callbacks forward to it
     * only when it is non-null.
     */
    ImagePicker imagePicker;

    DatePickerDialog.OnDateSetListener datePickerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_info);
        ButterKnife.bind(this);
        presenter = new AccountInfoActivityPresenter();
        presenter.attachView(this);
        setSupportActionBar(accountInfoToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        cacheHelper = new CacheHelper(this);
        // Assumes a USER entry with a user inside was cached earlier; initValues dereferences it
        // without null checks.
        registerResponse = cacheHelper.getObject(Constants.USER,RegisterResponse.class);
        // The callback only logs the identity id or the error; nothing on this screen waits for
        // it.
        AWSMobileClient.getInstance().initialize(AccountInfoActivity.this,
                result -> IdentityManager.getDefaultIdentityManager().getUserID(new IdentityHandler() {
                    @Override
                    public void onIdentityId(String identityId) {
                        Log.d("AccountInfoActivity","Identity ID is: " + identityId); //Логируем полученный Identity ID.
                        Log.d("AccountInfoActivity","Cached Identity ID: " + IdentityManager.getDefaultIdentityManager().getCachedUserID());
                    }

                    @Override
                    public void handleError(Exception e) {
                        Log.e("AccountInfoActivity", "Error in retrieving Identity ID: " + e.getMessage());
                    }
                })).execute();
        initValues(registerResponse);

    }

    /**
     * An empty or null profile image URL shows the plus icon; otherwise Picasso loads the URL into
     * the circle view.
     */
    private void initValues(RegisterResponse response) {
        nameEditText.setText(response.getUser().getFirstName());
        surnameEditText.setText(response.getUser().getLastName());
        mailEditText.setText(response.getUser().getEmail());
        if(TextUtils.isEmpty(response.getUser().getProfileImage())){
            profilePictureIv.setImageResource(R.drawable.plus_icon);
        }else{
            Picasso.get().load(response.getUser().getProfileImage()).into(profilePictureIv);
        }
    }


    @OnClick(R.id.account_info_profile_picture)
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    void onImageClicked(){
        // The picker is created per click; the result callbacks below skip a picker that a
        // recreated screen no longer has.
        imagePicker = new ImagePicker(this, null, imageUri -> {
            // Shows the picked image at once, before the copy is written or uploaded.
            profilePictureIv.setImageURI(imageUri);
            File destination = null;
            try {
                // A fixed file name in the cache directory, so each pick replaces the previous
                // copy.
                destination = new File(getCacheDir(), "profilephoto.jpg");
                if (destination.exists()) {
                    destination.delete();
                }
                try {
                    destination.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri);
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // Re-encodes at JPEG quality 50, so the uploaded file is a JPEG whatever format
                // was picked.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bytes);
                byte[] bitmapdata = bytes.toByteArray();

                //write the bytes in file
                FileOutputStream fos = new FileOutputStream(destination);
                // The finally block closes the stream even when the write fails; the failure still
                // reaches the outer catch.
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
            // Reached only after the file was written; the user id string becomes the key prefix,
            // e.g. id 42 gives ProfileImages/42_<millis>.jpg in the presenter.
            presenter.uploadWithTransferUtility(destination,String.valueOf(registerResponse.getUser().getId()));
        });
        // Starts the picker flow; its results return through onActivityResult and
        // onRequestPermissionsResult below.
        imagePicker.choosePicture(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (imagePicker != null) {
            imagePicker.handleActivityResult(resultCode,requestCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (imagePicker != null) {
            imagePicker.handlePermission(requestCode, grantResults);
        }
    }

    @OnClick(R.id.account_info_back_icon)
    void onBackClicked(){
        AccountInfoActivity.this.finish();
    }

    @OnClick(R.id.account_info_save_button)
    public void onSaveClicked() {
        // Checks the raw text, so a field of only spaces passes here, is trimmed to empty, and is
        // then caught by the presenter's own check under a different dialog title.
        if (nameEditText.getText().toString().isEmpty()) {
            openInfoDialog(getResources().getString(R.string.empty_name_warning),
                    getResources().getString(R.string.account_info_text));
        } else if (surnameEditText.getText().toString().isEmpty()) {
            openInfoDialog(getResources().getString(R.string.empty_surname_warning),
                    getResources().getString(R.string.account_info_text));
        } else if (mailEditText.getText().toString().isEmpty()) {
            openInfoDialog(getResources().getString(R.string.empty_email_warning),
                    getResources().getString(R.string.account_info_text));
        } else {
            int userId = registerResponse.getUser().getId();
            String name = nameEditText.getText().toString().trim();
            String surname = surnameEditText.getText().toString().trim();
            String email = mailEditText.getText().toString().trim();
            // Checks here run name, surname, email; the presenter checks email first, including
            // its format.
            presenter.checkIsEmpty(userId,name,surname,email);
        }
    }
}
