/*
 * Settings screen that turns each row tap into another screen, a share chooser, an exit
 * confirmation, the premium dialog, or an update check handed to SettingActivityPresenter.
 * onCreate must bind views and attach the presenter before any click arrives, because the click
 * handlers call into the presenter and cacheHelper. The presenter answers through the
 * SettingActivityContract.View methods here: openGooglePlay or an info dialog after the version
 * check, and openDashboardActivity after sign-out.
 */
package com.talbetor.babyacademy.android.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.accountInfo.AccountInfoActivity;
import com.talbetor.babyacademy.android.base.BaseActivity;
import com.talbetor.babyacademy.android.base.CacheHelper;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.changePassword.ChangePasswordActivity;
import com.talbetor.babyacademy.android.dashboard.DashboardActivity;
import com.talbetor.babyacademy.android.help.HelpActivity;
import com.talbetor.babyacademy.android.referralCode.ReferralCodeActivity;
import com.talbetor.babyacademy.android.userAgreement.UserAgreementActivity;

public class SettingActivity extends BaseActivity implements SettingActivityContract.View {


    @BindView(R.id.setting_toolbar)
    Toolbar settingToolbar;
    @BindView(R.id.setting_back_icon)
    ImageView settingBackIcon;
    @BindView(R.id.raise_membership_layout)
    LinearLayout raiseMembershipLayout;
    @BindView(R.id.account_info_layout)
    LinearLayout accountInfoLayout;
    @BindView(R.id.password_info_layout)
    LinearLayout passwordInfoLayout;
    @BindView(R.id.update_app_layout)
    LinearLayout updateAppLayout;
    @BindView(R.id.agreement_layout)
    LinearLayout agreementLayout;
    @BindView(R.id.suggest_friend_layout)
    LinearLayout suggestFriendLayout;
    @BindView(R.id.help_layout)
    LinearLayout helpLayout;
    @BindView(R.id.exit_layout)
    LinearLayout exitLayout;
    @BindView(R.id.setting_text)
    TextView settingText;
    @BindView(R.id.setting_cloud_image)
    ImageView settingCloudImage;
    @BindView(R.id.referral_code_layout)
    LinearLayout referralCodeLayout;

    /**
     * Created and attached in onCreate; the click handlers rely on it being non-null.
     */
    SettingActivityPresenter presenter;
    /**
     * Read only by the referral-code branch, to check the premium flag.
     */
    CacheHelper cacheHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // Fills the @BindView fields and wires the @OnClick handlers; setSupportActionBar below
        // needs settingToolbar to be set already.
        ButterKnife.bind(this);

        presenter = new SettingActivityPresenter();
        presenter.attachView(this);

        setSupportActionBar(settingToolbar);
        // getSupportActionBar returns the toolbar just installed, so it is non-null here; hiding
        // the title leaves only the layout's own views in the bar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        cacheHelper = new CacheHelper(this);
    }

    /**
     * One handler serves ten views and dispatches on the clicked view's id; an id added to this
     * list also needs its own case, or its click does nothing.
     */
    @OnClick({R.id.setting_back_icon, R.id.raise_membership_layout, R.id.account_info_layout, R.id.password_info_layout, R.id.update_app_layout, R.id.agreement_layout, R.id.suggest_friend_layout, R.id.help_layout, R.id.exit_layout, R.id.referral_code_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_back_icon:
                finish();
                break;
            case R.id.raise_membership_layout:
                getPremiumDialog("settingsPage");
                break;
            case R.id.account_info_layout:
                startActivity(new Intent(this, AccountInfoActivity.class));
                break;
            case R.id.password_info_layout:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.update_app_layout:
                // Starts the asynchronous version check; the presenter later calls openGooglePlay
                // or shows an info dialog.
                presenter.listRequest();
                break;
            case R.id.agreement_layout:
                startActivity(new Intent(this, UserAgreementActivity.class));
                break;
            case R.id.suggest_friend_layout:
                startShareIntent();
                break;
            case R.id.help_layout:
                startActivity(new Intent(this, HelpActivity.class));
                break;
            case R.id.exit_layout:
                openExitDialog();
                break;
            case R.id.referral_code_layout:
                // Premium users only get an info dialog; everyone else is taken to the referral
                // code screen.
                if (Boolean.valueOf(cacheHelper.getBool(Constants.IS_PREMIUM)))
                    openInfoDialog(getString(R.string.ref_code_alert), getString(R.string.ref_code));
                else
                    openReferralCodeActivity();
                break;
        }
    }

    @Override
    public void openExitDialog() {
        // Sign-out happens only on the positive button; the negative button just dismisses the
        // dialog.
        new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.exit_warning_text))
                .negativeText(getResources().getString(R.string.no))
                .positiveText(getResources().getString(R.string.yes))
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                })
                .onPositive((dialog, which) -> {
                    // The presenter clears cached state and ends by calling openDashboardActivity
                    // on this view.
                    presenter.signout();
                })
                .show();
    }

    @Override
    public void startShareIntent() {
        try {
            // ACTION_SEND with text/plain, wrapped in a chooser, lets the user pick any app that
            // accepts shared text; the message is the share text directly followed by the store
            // URL, with no separator added here.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));

            String shareMessage = getString(R.string.share_app_text) + getString(R.string.default_play_store_url);
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(shareIntent, getString(R.string.chose_one)));
        } catch (Exception e) {
        }
    }

    @Override
    public void openDashboardActivity() {
        // finishAffinity closes this activity and those below it in the task with the same
        // affinity, so after sign-out Back cannot return to settings; the dashboard then starts as
        // a fresh screen.
        finishAffinity();
        Intent intent = new Intent(this, DashboardActivity.class);
        startActivity(intent);
    }

    @Override
    public void openReferralCodeActivity() {
        startActivity(new Intent(SettingActivity.this, ReferralCodeActivity.class));
    }

    @OnClick(R.id.powered_iv)
    public void onPoweredClicked() {
        // Hands the address to whichever app handles ACTION_VIEW for it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.studio.example")));
    }

    @Override
    public void openGooglePlay() {
        // Reached from presenter.controlVersion when the server reports a version above 6; opens
        // this package's store page.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.talbetor.babyacademy")));
    }
}
