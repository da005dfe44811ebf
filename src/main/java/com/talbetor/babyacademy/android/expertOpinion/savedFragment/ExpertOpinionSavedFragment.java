/*
 * Lists the opinions the user has saved in the local database, or shows an empty-state text when
 * there are none. On view creation it sets up the presenter and database and then loads the list.
 * It also reloads whenever a SaveExpertOpinionEvent is posted. It receives these events only while
 * started, because it registers with the default EventBus in onStart and unregisters in onStop.
 */
package com.talbetor.babyacademy.android.expertOpinion.savedFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.adapters.savedOpinionsAdapter;
import com.talbetor.babyacademy.android.base.BaseFragment;
import com.talbetor.babyacademy.android.events.SaveExpertOpinionEvent;
import com.talbetor.babyacademy.android.models.roomDatabase.ExpertOpinionDatabase;
import com.talbetor.babyacademy.android.models.roomDatabase.SavedExpertOpinion;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExpertOpinionSavedFragment extends BaseFragment implements ExpertOpinionSavedFragmentContract.View {

    ExpertOpinionSavedFragmentPresenter presenter;
    /**
     * Static, so the database instance is shared by every instance of this fragment. It is
     * assigned in initView before any query runs.
     */
    private static ExpertOpinionDatabase database;
    List<SavedExpertOpinion> expertOpinions;

    @BindView(R.id.empty_tv)
    TextView emptyTv;
    @BindView(R.id.list_view)
    ExpandableListView expandableListView;

    savedOpinionsAdapter adapter;

    public static ExpertOpinionSavedFragment newInstance() {
        ExpertOpinionSavedFragment fragment = new ExpertOpinionSavedFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expert_opinion_saved, container, false);
        ButterKnife.bind(this, view);
        // initView must run before setsavedOpinion, because the query uses the database field that
        // initView sets.
        initView();
        setsavedOpinion();
        return view;
    }

    @Override
    public void initView() {
        presenter = new ExpertOpinionSavedFragmentPresenter();
        presenter.attachView(this);
        database = ExpertOpinionDatabase.getInstance(getContext());

    }

    @Override
    public void setsavedOpinion() {
        // The query runs directly on the calling thread, which is the main thread here and in the
        // event handler.
        expertOpinions = database.expertOpinionDao().getSavedExpertOpinions();
        // A new adapter is built on each load, even when it will not be attached.
        adapter = new savedOpinionsAdapter(getContext(), expertOpinions);

        // For an empty list no adapter is set, and only the empty-state text is made visible.
        if (expertOpinions.size() != 0) {
            expandableListView.setAdapter(adapter);
            emptyTv.setVisibility(View.GONE);
        } else {
            emptyTv.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Delivered on the main thread so that views can be updated. The today screen posts this event
     * after it inserts a record.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SaveExpertOpinionEvent event) {
        setsavedOpinion();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop, so events are not delivered while
        // the fragment is stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

}
