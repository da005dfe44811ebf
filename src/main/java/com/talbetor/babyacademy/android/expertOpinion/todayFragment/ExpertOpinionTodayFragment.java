/*
 * Shows one expert question with its answer and lets premium users save it to the local database.
 * On view creation it first looks for a question cached under Constants.EXPERT_QUESTION. If one is
 * found it is shown at once; otherwise the presenter fetches one by a random number and then calls
 * init with it. Saving checks the stored list for the same title, inserts a dated record and posts
 * a SaveExpertOpinionEvent so the saved-opinions screen reloads. Non-premium users get a premium
 * dialog instead.
 */
package com.talbetor.babyacademy.android.expertOpinion.todayFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.base.BaseFragment;
import com.talbetor.babyacademy.android.base.CacheHelper;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.events.SaveExpertOpinionEvent;
import com.talbetor.babyacademy.android.models.Games;
import com.talbetor.babyacademy.android.models.requests.FetchExpertRequest;
import com.talbetor.babyacademy.android.models.roomDatabase.ExpertOpinionDatabase;
import com.talbetor.babyacademy.android.models.roomDatabase.SavedExpertOpinion;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExpertOpinionTodayFragment extends BaseFragment implements ExpertOpinionTodayFragmentContract.View {

    ExpertOpinionTodayFragmentPresenter presenter;

    @BindView(R.id.today_title_text)
    TextView expertopinionTitle;
    @BindView(R.id.expert_opinion_today_content)
    TextView expertOpninionContent;
    @BindView(R.id.expert_opinion_save_button)
    RelativeLayout expertOpinionSaveButton;

    /**
     * Set at the end of onCreateView and first used when the save button is clicked.
     */
    ExpertOpinionDatabase expertOpinionDatabase;
    /**
     * Replaced by a new record on each save.
     */
    SavedExpertOpinion expertOpinion;
    List<SavedExpertOpinion> expertOpinionsList;

    Games.ExpertQuestions expertQuestions;

    //for caching
    CacheHelper cacheHelper;

    public static ExpertOpinionTodayFragment newInstance() {
        ExpertOpinionTodayFragment fragment = new ExpertOpinionTodayFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expert_opinion_today, container, false);
        ButterKnife.bind(this, view);
        presenter = new ExpertOpinionTodayFragmentPresenter();
        presenter.attachView(this);
        cacheHelper = new CacheHelper(getContext());
        // Returns null when nothing is cached under this key, which sends control to the network
        // branch below.
        expertQuestions = cacheHelper.getObject(Constants.EXPERT_QUESTION, Games.ExpertQuestions.class);
        expertOpinion = new SavedExpertOpinion();

        if (expertQuestions != null) {
            init(expertQuestions);
        } else {
            // The request takes a list of numbers, but only one random value from getRandNumber is
            // sent.
            ArrayList<Integer> numbers = new ArrayList<Integer>();
            numbers.add(getRandNumber());
            presenter.fethExpert(new FetchExpertRequest(numbers));
        }
        expertOpinionDatabase = ExpertOpinionDatabase.getInstance(getContext());

        return view;
    }


    @OnClick(R.id.expert_opinion_save_button)
    void onExpertSaveClicked() {
        boolean isFavorite = false;
        // Premium status is read from the cache on every click, not once at creation.
        if (cacheHelper.getBool(Constants.IS_PREMIUM)) {
            String title = expertopinionTitle.getText().toString();
            String content = expertOpninionContent.getText().toString();
            // The whole saved list is reloaded on each click, so the duplicate check sees the
            // current stored state.
            expertOpinionsList = expertOpinionDatabase.expertOpinionDao().getSavedExpertOpinions();

            for (int i = 0; i < expertOpinionsList.size(); i++) {

                // Duplicates are judged by title only, and content is not compared. If a stored
                // record has the same question text as the one shown, the loop stops there and the
                // warning toast is shown.
                if (title.equals(expertOpinionsList.get(i).getTitle())) {
                    isFavorite = true;
                    break;
                }
            }
            if (isFavorite) {
                Toast.makeText(getContext(), getString(R.string.already_save_game_warning), Toast.LENGTH_SHORT).show();
            } else {
                saveExpertOpinion(title, content);
            }
        } else {
            // The second argument is passed along with the premium prompt to name the page it came
            // from.
            getPremiumDialog(getString(R.string.to_save_premium), "expertOpinionPage");
        }
    }

    @Override
    public void saveExpertOpinion(String title, String content) {
        // The stored date uses day/month/year with slashes, unlike the hyphenated cache keys in
        // the presenter.
        String date = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        expertOpinion = new SavedExpertOpinion(title, content, date);
        expertOpinionDatabase.expertOpinionDao().insertExpertOpinion(expertOpinion);
        // The list field is refreshed after the insert, so it matches the database.
        expertOpinionsList = expertOpinionDatabase.expertOpinionDao().getSavedExpertOpinions();
        // Posted after the insert, so the saved screen's reload, which queries the database,
        // already sees the new record.
        EventBus.getDefault().post(new SaveExpertOpinionEvent());
    }

    @Override
    public void init(Games.ExpertQuestions expertQuestions) {
        // The question becomes the title and the response becomes the content. These texts are
        // what a later save stores.
        expertopinionTitle.setText(expertQuestions.getQuestion());
        expertOpninionContent.setText(expertQuestions.getResponse());
    }
}
