/*
 * Collects the current password and the new one twice, then hands them to the presenter, which
 * validates them and sends the change request. The activity itself only binds views, sets up the
 * toolbar and wires two click handlers.
 */
package com.talbetor.babyacademy.android.changePassword;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.base.BaseActivity;

/**
 * Changes the signed-in user's password: current password, new password twice, save.
 */
public class ChangePasswordActivity extends BaseActivity implements ChangePasswordActivityContract.View {

    Toolbar changePasswordToolbar;
    ImageView changePasswordBackIcon;
    EditText oldPasswordEditText;
    EditText newPasswordEditText;
    EditText newPasswordAgainEditText;
    RelativeLayout changePasswordSaveButton;

    ChangePasswordActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        changePasswordToolbar = findViewById(R.id.change_password_toolbar);
        changePasswordBackIcon = findViewById(R.id.change_password_back_icon);
        oldPasswordEditText = findViewById(R.id.old_password_edit_text);
        newPasswordEditText = findViewById(R.id.new_password_edit_text);
        newPasswordAgainEditText = findViewById(R.id.new_password_again_edit_text);
        changePasswordSaveButton = findViewById(R.id.change_password_save_button);

        // Attach the presenter before any click can reach it, because it reports its dialogs and
        // progress through this view.
        presenter = new ChangePasswordActivityPresenter();
        presenter.attachView(this);

        setSupportActionBar(changePasswordToolbar);
        // getSupportActionBar is non-null only after setSupportActionBar above, so these two lines
        // must keep this order.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        changePasswordBackIcon.setOnClickListener(v -> finish());
        // Values are trimmed before validation. Input made only of spaces counts as empty, and
        // leading or trailing spaces never become part of a password.
        changePasswordSaveButton.setOnClickListener(v -> presenter.checkPasswords(
                oldPasswordEditText.getText().toString().trim(),
                newPasswordEditText.getText().toString().trim(),
                newPasswordAgainEditText.getText().toString().trim()));
    }
}
