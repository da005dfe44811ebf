/*
 * Shows the full list of expert questions in an expandable list, but only when the cached premium
 * flag is set. On view creation it binds views, creates a presenter and attaches itself, then asks
 * the presenter to load all opinions. The presenter calls setExpandableListView with the
 * questions, and they are wrapped in an adapter.
 */
package com.talbetor.babyacademy.android.expertOpinion.allFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.adapters.AllOpinionsAdapter;
import com.talbetor.babyacademy.android.base.BaseFragment;
import com.talbetor.babyacademy.android.base.CacheHelper;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.models.reponses.AllExpertOpinionResponse;

import java.util.ArrayList;

public class ExpertOpinionAllFragment extends BaseFragment implements ExpertOpinionAllFragmentContract.View {

    ExpertOpinionAllFragmentPresenter presenter;
    @BindView(R.id.list_view)
    ExpandableListView expandableListView;

    //for caching
    CacheHelper cacheHelper;

    public static ExpertOpinionAllFragment newInstance() {
        ExpertOpinionAllFragment fragment = new ExpertOpinionAllFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expert_opinion_all, container, false);
        ButterKnife.bind(this, view);
        // The presenter is attached before any request, because its callbacks report back through
        // the attached view.
        presenter = new ExpertOpinionAllFragmentPresenter();
        presenter.attachView(this);
        cacheHelper = new CacheHelper(getContext());

        // When the flag is false, no request is made and the list is left without an adapter.
        if (cacheHelper.getBool(Constants.IS_PREMIUM)) {
            presenter.getAllExpertOpinions();
        }
        return view;
    }

    @Override
    public void setExpandableListView(ArrayList<AllExpertOpinionResponse.Question> questions) {
        // A new adapter is built on each call and replaces any adapter already set.
        AllOpinionsAdapter allOpinionsAdapter = new AllOpinionsAdapter(getContext(), questions);
        expandableListView.setAdapter(allOpinionsAdapter);
    }
}
