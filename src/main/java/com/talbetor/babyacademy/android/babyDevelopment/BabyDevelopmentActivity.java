/*
 * Runs a baby-development questionnaire screen. On creation it binds the views, creates the
 * presenter and cache helper, locks the age group, picks the baby id from the "babyId" extra or
 * from the cached user's default baby, and asks the presenter for questions. The presenter answers
 * through the contract's View methods: it fills the list, sets and advances the progress bar, and
 * shows info dialogs. The skip dialog sends a skip request built from cached completed-question
 * ids. openHomeActivity may schedule a repeating reminder, clears the task and starts
 * HomeActivity. initVariabe runs before the cached user is read, so the age group is chosen before
 * questionRequest exists.
 */
package com.talbetor.babyacademy.android.babyDevelopment;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.adapters.QuestionAdapter;
import com.talbetor.babyacademy.android.base.BaseActivity;
import com.talbetor.babyacademy.android.base.CacheHelper;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.home.HomeActivity;
import com.talbetor.babyacademy.android.models.reponses.QuestionsResponse;
import com.talbetor.babyacademy.android.models.reponses.RegisterResponse;
import com.talbetor.babyacademy.android.models.requests.QuestionRequest;
import com.talbetor.babyacademy.android.models.requests.SkipQuestionsRequest;
import com.talbetor.babyacademy.android.utils.NotificationPublisher;

import java.util.ArrayList;

public class BabyDevelopmentActivity extends
        BaseActivity implements BabyDevelopmentActivityContract.View {

    @BindView(R.id.baby_development_back_icon)
    ImageView babyDevelopmentBackIcon;
    @BindView(R.id.baby_development_toolbar)
    Toolbar babyDevelopmentToolbar;
    @BindView(R.id.age_group_10_12)
    TextView ageGroup1012;
    @BindView(R.id.age_group_13_18)
    TextView ageGroup1318;
    @BindView(R.id.age_group_19_24)
    TextView ageGroup1924;
    @BindView(R.id.age_group_25_30)
    TextView ageGroup2530;
    @BindView(R.id.age_group_31_36)
    TextView ageGroup3136;
    @BindView(R.id.age_group_37_48)
    TextView ageGroup3748;
    @BindView(R.id.pass_survey_text)
    TextView passSurveyText;
    @BindView(R.id.question_recycler_view)
    RecyclerView questionRecyclerView;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.no_question_text)
    TextView noQuestionText;
    @BindView(R.id.progress_text)
    TextView progressText;
    CacheHelper cacheHelper;
    RegisterResponse registerResponse;
    BabyDevelopmentActivityPresenter presenter;
    QuestionRequest questionRequest;
    SkipQuestionsRequest skipQuestionsRequest;
    /**
     * Defaults to 4 until setProgressMax replaces it. Both the seekbar maximum and the
     * "current/total" label read it.
     */
    int progressMax = 4;
    /**
     * Only wrongAnswers has an explicit initializer, but both start at 0 because int fields
     * default to zero.
     */
    int rightAnswers,wrongAnswers = 0;
    /**
     * Set to false when the launching intent carries the "shouldScheduleNotification" extra,
     * whatever its value. openHomeActivity then skips the 30-day reminder.
     */
    boolean shouldScheduleNotification = true;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_development);
        ButterKnife.bind(this);
        // Must come after ButterKnife.bind because it touches the bound seekbar, toolbar and age
        // views. It also creates the presenter and cacheHelper that the rest of onCreate uses.
        initVariabe();
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress counts the answered questions while the label shows the current one,
                // so progress 0 with progressMax 4 shows "1/4" and the last answer stays at "4/4".
                progressText.setText(Math.min(progress + 1, progressMax) + "/" + progressMax);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Read after initVariabe because cacheHelper is created there. The user is needed for the
        // default baby here and later for the reminder's id and text.
        registerResponse = cacheHelper.getObject(Constants.USER, RegisterResponse.class);

        if(getIntent().hasExtra("babyId")){
            // getIntExtra returns -1 only if the extra exists but is not an int, since hasExtra
            // has already been checked.
            questionRequest = new QuestionRequest(getIntent().getIntExtra("babyId", -1));
        }else{
            questionRequest = new QuestionRequest(registerResponse.getUser().getDefaultBabyId());
        }

        // Only the presence of the extra matters. Its value is never read.
        if(getIntent().hasExtra("shouldScheduleNotification")){
            shouldScheduleNotification = false;
        }

        // The results come back asynchronously through the View callbacks, such as setProgressMax
        // and setQuestionRecyclerView.
        presenter.getQuestions(questionRequest);

        // Writes -30 under SKILL_POINT every time the screen is created, overwriting any earlier
        // value.
        cacheHelper.putObject(Constants.SKILL_POINT, -30);
    }

    @OnClick(R.id.baby_development_back_icon)
    public void onBackClicked() {
        finish();
    }

    /**
     * Each case highlights the tapped group and resets the other five, so exactly one group looks
     * selected. selectAgeRange also calls this with a view, so it is not only driven by taps.
     */
    @OnClick({R.id.age_group_10_12, R.id.age_group_13_18, R.id.age_group_19_24, R.id.age_group_25_30, R.id.age_group_31_36, R.id.age_group_37_48})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.age_group_10_12:
                onAgeSelected(ageGroup1012);
                onAgeNonSelected(ageGroup1318);
                onAgeNonSelected(ageGroup1924);
                onAgeNonSelected(ageGroup2530);
                onAgeNonSelected(ageGroup3136);
                onAgeNonSelected(ageGroup3748);
                break;
            case R.id.age_group_13_18:
                onAgeSelected(ageGroup1318);
                onAgeNonSelected(ageGroup1012);
                onAgeNonSelected(ageGroup1924);
                onAgeNonSelected(ageGroup2530);
                onAgeNonSelected(ageGroup3136);
                onAgeNonSelected(ageGroup3748);
                break;
            case R.id.age_group_19_24:
                onAgeSelected(ageGroup1924);
                onAgeNonSelected(ageGroup1318);
                onAgeNonSelected(ageGroup1012);
                onAgeNonSelected(ageGroup2530);
                onAgeNonSelected(ageGroup3136);
                onAgeNonSelected(ageGroup3748);
                break;
            case R.id.age_group_25_30:
                onAgeSelected(ageGroup2530);
                onAgeNonSelected(ageGroup1318);
                onAgeNonSelected(ageGroup1924);
                onAgeNonSelected(ageGroup1012);
                onAgeNonSelected(ageGroup3136);
                onAgeNonSelected(ageGroup3748);
                break;
            case R.id.age_group_31_36:
                onAgeSelected(ageGroup3136);
                onAgeNonSelected(ageGroup1318);
                onAgeNonSelected(ageGroup1924);
                onAgeNonSelected(ageGroup2530);
                onAgeNonSelected(ageGroup1012);
                onAgeNonSelected(ageGroup3748);
                break;
            case R.id.age_group_37_48:
                onAgeSelected(ageGroup3748);
                onAgeNonSelected(ageGroup1318);
                onAgeNonSelected(ageGroup1924);
                onAgeNonSelected(ageGroup2530);
                onAgeNonSelected(ageGroup1012);
                onAgeNonSelected(ageGroup3136);
                break;
        }

    }

    @OnClick(R.id.pass_survey_text)
    public void onPassSurveyClicked() {
        openSkipDialog();
    }

    @Override
    public void openSkipDialog() {

        // A plain Dialog using the dialog_menu layout. OK sends the skip request and then
        // dismisses; cancel only dismisses.
        Dialog dialog = new Dialog(BabyDevelopmentActivity.this);
        dialog.setContentView(R.layout.dialog_menu);

        TextView okeyButton = dialog.findViewById(R.id.dialog_okey_button);
        TextView cancelButton = dialog.findViewById(R.id.dialog_cancel_button);

        okeyButton.setOnClickListener(v -> {
            // COMPLETED_QUESTIONS is cached as comma-separated ids, so "3,7,12" becomes {3, 7,
            // 12}. A piece that is not a plain integer, such as " 7" with a space, makes
            // Integer.valueOf throw NumberFormatException, and the dialog stays open.
            String completedQuestionString = cacheHelper.getObject(Constants.COMPLETED_QUESTIONS, String.class);
            if(completedQuestionString != null) {

                String[] stringArray = completedQuestionString.split(",");
                int[] intArray = new int[stringArray.length];
                for (int i = 0; i < stringArray.length; i++) {
                    intArray[i] = Integer.valueOf(stringArray[i]);
                }

                // The skip request is for the baby whose questions are shown.
                skipQuestionsRequest = new SkipQuestionsRequest(questionRequest.getBabyId(), intArray);
                presenter.skipQuestionsRequest(skipQuestionsRequest);
            }else {
                // With no cached list, the request carries a null id array rather than an empty
                // one.
                skipQuestionsRequest = new SkipQuestionsRequest(questionRequest.getBabyId(), null);
                presenter.skipQuestionsRequest(skipQuestionsRequest);
            }
            dialog.dismiss();
        });

        cancelButton.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public void openHomeActivity() {
        // Skipped when the screen was opened with the "shouldScheduleNotification" extra.
        if(shouldScheduleNotification) {
            scheduleNotification(getNotification());
        }
        // finishAffinity closes this activity and the ones below it in the task, so Back from
        // HomeActivity does not return to the questionnaire.
        finishAffinity();
        startActivity(new Intent(BabyDevelopmentActivity.this, HomeActivity.class));
    }

    /**
     * Schedules a broadcast to NotificationPublisher that carries the built notification. The
     * default baby's id serves as both the notification id and the request code. With
     * FLAG_UPDATE_CURRENT and the same request code, a later call for the same baby updates the
     * extras and replaces the existing alarm instead of adding a second one. The id comes from the
     * default baby even when the questions were for a baby passed in the extra.
     */
    private void scheduleNotification(Notification notification)
    {
        Intent notificationIntent = new Intent(this, NotificationPublisher.class);
        notificationIntent.putExtra(NotificationPublisher.NOTIFICATION_ID, registerResponse.getUser().getDefaultBabyId());
        notificationIntent.putExtra(NotificationPublisher.NOTIFICATION, notification);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, registerResponse.getUser().getDefaultBabyId(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // 30 days, computed as long so it does not overflow
        long futureInMillis = SystemClock.elapsedRealtime() + 1000L * 60 * 60 * 24 * 30;
        AlarmManager alarmManager = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        // The repeat period is the same 30 days: 2,592,000,000 ms, which is above int's
        // 2,147,483,647. ELAPSED_REALTIME_WAKEUP counts from boot and wakes the device when the
        // alarm fires.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, futureInMillis, 1000L * 60 * 60 * 24 * 30, pendingIntent);
    }

    /**
     * Builds the reminder that opens HomeActivity with the default baby's id as "babyId". That id
     * also serves as the request code, so each baby gets its own PendingIntent. Auto-cancel
     * removes the notification once it is tapped, and the Turkish text is personalized with the
     * baby's first name.
     */
    private Notification getNotification() {

        Intent notificationIntent = new Intent(this, HomeActivity.class);
        notificationIntent.putExtra("babyId", registerResponse.getUser().getDefaultBaby().getId());

        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                registerResponse.getUser().getDefaultBaby().getId(), notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        Notification.Builder builder = new Notification.Builder(this);
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);
        builder.setContentTitle("BabyAcademy - Gelişim Soruları");
        builder.setContentText(registerResponse.getUser().getDefaultBaby().getFirstName() + " bebeğinizin gelişim sorularını yanıtlamanın vakti geldi!" +
                " En doğru içerik için hemen yanıtlamaya başlayın.");
        builder.setSmallIcon(R.drawable.baby_academy_icon);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.baby_academy_icon));
        return builder.build();
    }

    /**
     * Also resets the label to "1/N", because progress starts at 0 and the label shows progress +
     * 1.
     */
    @Override
    public void setProgressMax(int progressMax) {
        this.progressMax = progressMax;
        seekbar.setMax(progressMax);
        progressText.setText("1" +"/"+progressMax);
    }

    @Override
    public void updateProgress(int progress) {
        // SeekBar only calls onProgressChanged when the value actually changes, and that callback
        // is what refreshes the label.
        seekbar.setProgress(progress);
    }

    @Override
    public void infoDialog(QuestionsResponse.Question question) {
        // Shows the question as the title and its description as the body. The text sizes are set
        // after show() so that the dialog's views already exist.
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .content(question.getDescription())
                .title(question.getQuestion())
                .positiveText(R.string.okey)
                .onPositive((dialog1, which) -> dialog1.dismiss())
                .show();

        dialog.getTitleView().setTextSize(16);
        dialog.getContentView().setTextSize(14);
    }

    @Override
    public void selectAgeRange() {
        // Maps the baby's age in months to one group. For example, 20 maps to 19–24 and 50 maps to
        // 37–48, while anything below 10, including negative values, falls back to 10–12.
        int month = presenter.getMonth();

            if (month >= 10 && month <= 12) {
                onViewClicked(ageGroup1012);
            } else if (month >= 13 && month <= 18) {
                onViewClicked(ageGroup1318);
            } else if (month >= 19 && month <= 24) {
                onViewClicked(ageGroup1924);
            } else if (month >= 25 && month <= 30) {
                onViewClicked(ageGroup2530);
            } else if (month >= 31 && month <= 36) {
                onViewClicked(ageGroup3136);
            } else if (month >= 37 && month <= 48) {
                onViewClicked(ageGroup3748);
            }else if (month > 48) {
                onViewClicked(ageGroup3748);
            } else {
                onViewClicked(ageGroup1012);
            }
                // Locks every group after the highlight so the user cannot change it. Disabled
                // views do not deliver clicks to onViewClicked.
                disableAgeRange();
    }

    @Override
    public void disableAgeRange() {
        ageGroup1012.setEnabled(false);
        ageGroup1318.setEnabled(false);
        ageGroup1924.setEnabled(false);
        ageGroup2530.setEnabled(false);
        ageGroup3136.setEnabled(false);
        ageGroup3748.setEnabled(false);
    }

    @Override
    public void onAgeNonSelected(TextView textView) {
        textView.setBackground(getResources().getDrawable(R.drawable.non_selected_age_bg));
        textView.setTextColor(getResources().getColor(R.color.darkGray));
    }

    @Override
    public void onAgeSelected(TextView textView) {
        textView.setBackground(getResources().getDrawable(R.drawable.selected_age_bg));
        textView.setTextColor(getResources().getColor(R.color.whiteColor));
    }

    /**
     * The presenter is created and attached first because selectAgeRange, the last step, calls
     * presenter.getMonth. The seekbar is disabled and its thumb hidden, so only updateProgress
     * moves it.
     */
    private void initVariabe() {
        presenter = new BabyDevelopmentActivityPresenter();
        presenter.attachView(this);
        cacheHelper = new CacheHelper(this);
        // mutate() gives this seekbar its own thumb drawable state, so the alpha change does not
        // affect other views that share the drawable.
        seekbar.getThumb().mutate().setAlpha(0);
        seekbar.setMax(progressMax);
        seekbar.setEnabled(false);
        setSupportActionBar(babyDevelopmentToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        questionRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        selectAgeRange();
    }

    /**
     * data must be non-null, or size() throws. Setting the view cache size to the list size keeps
     * every row's view in the cache instead of rebinding it when it scrolls off screen. An empty
     * list hides the list and shows the no-question text instead.
     */
    @Override
    public void setQuestionRecyclerView(ArrayList<QuestionsResponse.Question> data) {
        if(data.size() != 0) {
            questionRecyclerView.setItemViewCacheSize(data.size());
            questionRecyclerView.setVisibility(View.VISIBLE);
            noQuestionText.setVisibility(View.GONE);
            questionRecyclerView.setAdapter(new QuestionAdapter(data, this, questionRequest.getBabyId(), presenter));
        }else{
            noQuestionText.setVisibility(View.VISIBLE);
            questionRecyclerView.setVisibility(View.GONE);
        }
    }
}
