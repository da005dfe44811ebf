package com.talbetor.babyacademy.android.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Patterns;

import com.afollestad.materialdialogs.MaterialDialog;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.home.HomeActivity;
import com.talbetor.babyacademy.android.ui.PremiumDialogFragment;

/**
 * Base of every screen: progress HUD, error and info dialogs, the premium dialog and the return to
 * a refreshed home. The static helpers are shared with PremiumDialogFragment.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseContract.View {

    private KProgressHUD progressHUD;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, so a subclass must call super.onCreate before it calls showProgress.
        progressHUD = createProgressHUD(this);
    }

    public static KProgressHUD createProgressHUD(Context context) {
        // Not cancellable: the user cannot dismiss it with back, and only hideProgress closes it.
        return KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Loading...")
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
    }

    public static void showErrorDialog(Context context, String error) {
        new AlertDialog.Builder(context)
                .setTitle("Error")
                .setMessage(error)
                .setPositiveButton("OK", (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * Starts HomeActivity with FLAG_ACTIVITY_CLEAR_TOP, so the screens above it close and it
     * loads again.
     */
    public static void openHome(Context context) {
        // The application context only names the target class; the context passed in starts the
        // activity.
        Intent i = new Intent(context.getApplicationContext(), HomeActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(i);
    }

    @Override
    public void showProgress() {
        // Each showProgress needs a matching hideProgress, or the non-cancellable HUD stays on
        // screen.
        progressHUD.show();
    }

    @Override
    public void hideProgress() {
        progressHUD.dismiss();
    }

    @Override
    public void onError(String message) {
        showErrorDialog(this, message);
    }

    @Override
    public void openInfoDialog(String message, String title) {
        // The returned dialog is not needed here.
        showInfoDialog(message, title);
    }

    /** The info dialog, returned so that a screen can act when it is dismissed. */
    public MaterialDialog showInfoDialog(String message, String title) {
        return new MaterialDialog.Builder(this)
                .title(title)
                .content(message)
                .positiveText(R.string.okey)
                .show();
    }

    @Override
    public boolean isValidEmail(String email) {
        // Null or empty input is rejected before the pattern runs.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    @Override
    public void restart() {
        openHome(this);
    }

    /**
     * PremiumDialogFragment is a framework DialogFragment, and its close button calls
     * getTag().equals("dont"), so it needs the framework manager and a tag other than "dont".
     */
    public void getPremiumDialog(String from) {
        PremiumDialogFragment.getInstance(from).show(getFragmentManager(), "premium");
    }

    public void getPremiumDialog(String message, String from) {
        PremiumDialogFragment.getInstance(message, from).show(getFragmentManager(), "premium");
    }

    /**
     * Converts using the density bucket, where 160 dpi is 1x. For example, 24 dp at 480 dpi gives
     * 72 px.
     */
    public float convertDpToPixel(float dp) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return dp * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }
}
