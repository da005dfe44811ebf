/*
 * Shows one baby's profile, read from the serialized "baby" intent extra, and turns taps into
 * presenter calls or launches of other activities. onCreate binds the views, attaches a new
 * presenter, fills in the name and optional photo, then picks the free or premium layout from the
 * cached premium flag. Only the premium layout asks the presenter for question statistics, and the
 * six circular bars show per-category percentages through updateSeekBar. Deleting goes to the
 * presenter either at once or after a confirmation dialog, depending on how many children the
 * cached user has. The premium banner opens a web page and logs an analytics event.
 */
package com.talbetor.babyacademy.android.profile;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.babyDevelopment.BabyDevelopmentActivity;
import com.talbetor.babyacademy.android.base.BaseActivity;
import com.talbetor.babyacademy.android.base.CacheHelper;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.base.MyApplication;
import com.talbetor.babyacademy.android.editBaby.EditBabyActivity;
import com.talbetor.babyacademy.android.models.reponses.AddBabyResponse;
import com.talbetor.babyacademy.android.models.reponses.RegisterResponse;
import com.talbetor.babyacademy.android.models.requests.DeleteBabyRequest;
import com.talbetor.babyacademy.android.models.requests.QuestionStatisticRequest;
import com.talbetor.babyacademy.android.setting.SettingActivity;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public class ProfileActivity extends BaseActivity implements ProfileActivityContract.View {


    @BindView(R.id.profile_back_icon)
    ImageView backIcon;
    @BindView(R.id.profile_toolbar)
    Toolbar profileToolbar;
    /**
     * Created and attached in onCreate before any click handler or initViewByUserType can reach
     * it.
     */
    ProfileActivityPresenter presenter;
    CacheHelper cacheHelper;
    /**
     * Set once from the intent in onCreate and reused for the request ids, the edit screen and
     * deletion, so it must not be null.
     */
    AddBabyResponse.Baby baby;
    QuestionStatisticRequest questionStatisticRequest;
    DeleteBabyRequest deleteBabyRequest;
    private FirebaseAnalytics mFirebaseAnalytics;

    //views
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.user_baby_text)
    TextView userBabyText;
    @BindView(R.id.profile_delete_layout)
    RelativeLayout deleteBabyLayout;
    @BindView(R.id.free_profile_layout)
    RelativeLayout freeProfileLayout;
    @BindView(R.id.premium_profile_layout)
    LinearLayout premiumProfileLayout;
    @BindView(R.id.progress_info_text)
    TextView progresInfoText;
    @BindView(R.id.profile_edit_layout)
    RelativeLayout profileEditLayout;
    @BindView(R.id.general_seekbar)
    CircularSeekBar generalSeekbar;

    @BindView(R.id.self_care_seekbar)
    CircularSeekBar selfCareSeekbar;

    @BindView(R.id.sosyo_seekbar)
    CircularSeekBar sosyoSeekbar;

    @BindView(R.id.cognitivel_seekbar)
    CircularSeekBar cognitivelSeekbar;

    @BindView(R.id.language_seekbar)
    CircularSeekBar languageSeekbar;

    @BindView(R.id.motor_seekbar)
    CircularSeekBar motorSeekbar;

    @BindView(R.id.complete_question_button)
    TextView completeQuestionButton;

    @BindView(R.id.settings_iv)
    ImageView settingsIv;

    @BindView(R.id.premium_rl)
    RelativeLayout premiumRl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        presenter = new ProfileActivityPresenter();
        presenter.attachView(this);

        setSupportActionBar(profileToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        cacheHelper = new CacheHelper(this);
        // The launching intent must carry a non-null "baby" extra, because getId is called right
        // after with no check.
        baby = (AddBabyResponse.Baby) getIntent().getSerializableExtra("baby");
        // Built before initViewByUserType because the premium branch sends this request straight
        // away.
        questionStatisticRequest = new QuestionStatisticRequest(baby.getId());
        // Picasso loads only when a URL is present; with an empty or null URL the layout's own
        // image stays.
        if (!TextUtils.isEmpty(baby.getImageUrl())) {
            Picasso.get().load(baby.getImageUrl()).into(profileImage);
        }
        userBabyText.setText(baby.getFirstName());
        // The premium flag comes from the cache, so the layout reflects what was last stored
        // rather than a fresh server value.
        initViewByUserType(cacheHelper.getBool(Constants.IS_PREMIUM));
        initSeekBarDefaultValue();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(MyApplication.getInstance());
    }

    @OnClick(R.id.profile_back_icon)
    void onBackClicked() {
        finish();
    }

    @OnClick(R.id.complete_question_button)
    void onCompleteQuestionsClick() {
        Intent intent = new Intent(this, BabyDevelopmentActivity.class);
        // The development screen is told not to schedule a notification and which baby to work on.
        intent.putExtra("shouldScheduleNotification", false);
        intent.putExtra("babyId", baby.getId());
        startActivity(intent);
    }

    @Override
    public void initViewByUserType(Boolean isPremiumUser) {
        // Exactly one of the free and premium layouts is visible after this, and the info text
        // changes to match.
        if (isPremiumUser) {
            freeProfileLayout.setVisibility(View.GONE);
            premiumProfileLayout.setVisibility(View.VISIBLE);
            progresInfoText.setText(getResources().getString(R.string.follow_progress_text));
            // Only premium users trigger the statistics request; free users keep the bars at their
            // defaults.
            presenter.questionStatistic(questionStatisticRequest);

        } else {
            freeProfileLayout.setVisibility(View.VISIBLE);
            premiumProfileLayout.setVisibility(View.GONE);
            progresInfoText.setText(getResources().getString(R.string.completed_game_category));
        }

    }

    @Override
    public void showToastMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void openDialog() {
        // Built anew on every call, so each confirmation has its own listeners.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_delete_baby);
        TextView deleteButton = dialog.findViewById(R.id.delete_button);
        TextView cancelButton = dialog.findViewById(R.id.cancel_button);
        deleteButton.setOnClickListener(v -> {
            // The request is built at confirm time from the current baby's id, then the dialog
            // closes; cancelling sends nothing.
            deleteBabyRequest = new DeleteBabyRequest(baby.getId());
            presenter.deleteBaby(deleteBabyRequest);
            dialog.dismiss();
        });
        cancelButton.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public void openEditBabyActivity() {
        startActivity(new Intent(this, EditBabyActivity.class).putExtra("baby", baby));
    }

    @Override
    public void openSettingsActivity() {
        startActivity(new Intent(this, SettingActivity.class));
    }

    @Override
    public void initSeekBarDefaultValue() {
        // Every bar gets a range of 0 to 100, so a percentage maps directly: 45 fills 45 of 100.
        generalSeekbar.setMax(100);
        generalSeekbar.setProgress(0);

        cognitivelSeekbar.setMax(100);
        cognitivelSeekbar.setProgress(0);

        languageSeekbar.setMax(100);
        languageSeekbar.setProgress(0);

        motorSeekbar.setMax(100);
        motorSeekbar.setProgress(0);

        selfCareSeekbar.setMax(100);
        selfCareSeekbar.setProgress(0);

        sosyoSeekbar.setMax(100);
        sosyoSeekbar.setProgress(0);

    }

    @Override
    public void updateSeekBar(int percentage, String type) {
        // Each letter code selects one bar, for example "M" sets the motor bar; any other code
        // changes nothing, and a null type throws NullPointerException from the String switch.
        switch (type) {
            case "B":
                cognitivelSeekbar.setProgress(percentage);
                break;

            case "S":
                sosyoSeekbar.setProgress(percentage);
                break;

            case "D":
                languageSeekbar.setProgress(percentage);
                break;

            case "M":
                motorSeekbar.setProgress(percentage);
                break;

            case "O":
                selfCareSeekbar.setProgress(percentage);
                break;

            case "K":
                generalSeekbar.setProgress(percentage);
                break;
        }
    }

    @OnClick(R.id.premium_rl)
    public void onPremiumClicked() {
        // The browser is opened before the event is logged.
        openUrl();

        Bundle bundle = new Bundle();
        // The id is turned into a String by concatenation and relies on a cached user being
        // present.
        bundle.putString("userId", "" + cacheHelper.getObject(Constants.USER, RegisterResponse.class).getUser().getId());
        bundle.putString("where", "profilePage");
        mFirebaseAnalytics.logEvent("premium_clicked", bundle);
    }

    void openUrl() {
        // ACTION_VIEW lets whichever installed app handles the link open it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://premium-info.example/projeler/babyacademy/detay"));
        startActivity(intent);
    }

    @OnClick(R.id.profile_delete_layout)
    void onDeleteClick() {
        // With zero or one child the presenter handles the last-baby case with no dialog; with two
        // or more the user must confirm in the dialog first.
        if (cacheHelper.getObject(Constants.USER, RegisterResponse.class).getUser().getChildren().size() < 2) {
            presenter.handleDeletingLastBaby();
        } else {
            openDialog();
        }
    }

    @OnClick(R.id.profile_edit_layout)
    public void onEditClicked() {
        openEditBabyActivity();
    }

    @OnClick(R.id.settings_iv)
    public void onSettingsClicked() {
        openSettingsActivity();
    }
}
