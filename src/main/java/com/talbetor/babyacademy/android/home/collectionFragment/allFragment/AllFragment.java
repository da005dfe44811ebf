/*
 * Shows the games for the cached user's default baby in a vertical list, or an empty-state label
 * when the server returns none. On view creation the fragment binds its views, creates and
 * attaches its own presenter, and reads the cached user and premium flag. Only premium users
 * trigger a load. The presenter then calls setAllGamesAdapter back on the main thread. For
 * non-premium users no request is made, so the list stays empty and the label keeps its layout
 * visibility.
 */
package com.talbetor.babyacademy.android.home.collectionFragment.allFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.adapters.AllGamesAdapter;
import com.talbetor.babyacademy.android.base.BaseFragment;
import com.talbetor.babyacademy.android.base.CacheHelper;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.models.Games;
import com.talbetor.babyacademy.android.models.reponses.RegisterResponse;

import java.util.ArrayList;

public class AllFragment extends BaseFragment implements AllFragmentContract.View {


    @BindView(R.id.all_games_recycler_view)
    RecyclerView allGamesRecyclerView;

    AllFragmentPresenter presenter;

    @BindView(R.id.empty_tv)
    TextView emptyTv;

    RegisterResponse user;
    CacheHelper cacheHelper;

    /**
     * Attaches an empty argument bundle; the shown code reads no arguments from it.
     */
    public static AllFragment newInstance() {
        AllFragment fragment = new AllFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all, container, false);
        // Binding must come before any use of allGamesRecyclerView or emptyTv, which stay null
        // until ButterKnife fills them from this view.
        ButterKnife.bind(this, view);
        presenter = new AllFragmentPresenter();
        // Attaching before any request lets the presenter's callbacks reach this fragment through
        // getView().
        presenter.attachView(this);

        cacheHelper = new CacheHelper(getContext());
        // The cached registration response supplies the default baby id that decides whose games
        // are fetched.
        user = cacheHelper.getObject(Constants.USER, RegisterResponse.class);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        allGamesRecyclerView.setLayoutManager(layoutManager);
        // The premium flag gates the only network load this fragment makes.
        if (cacheHelper.getBool(Constants.IS_PREMIUM)) {
            presenter.getAllGamesByBabyId(user.getUser().getDefaultBabyId());
        }
        return view;
    }

    @Override
    public void setAllGamesAdapter(ArrayList<Games> arrayList) {
        // A non-empty list gets a new adapter. An empty one leaves any previous adapter in place
        // and only makes the empty label visible.
        if (arrayList.size() != 0) {
            AllGamesAdapter adapter = new AllGamesAdapter(arrayList, getContext());
            allGamesRecyclerView.setAdapter(adapter);

        }else {
            emptyTv.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
