/*
 * Shows a vertical list of suggested games for the user's default baby, and requests them only
 * when the cached premium flag is set. onCreateView binds the views, attaches a new presenter,
 * sets the list layout and reads the cached user. For premium users it then asks the presenter for
 * games by the default baby id. The presenter later calls back setSuggestedCollectionRecyclerView,
 * which either installs an adapter or reveals the empty-state text.
 */
package com.talbetor.babyacademy.android.home.collectionFragment.suggestedFragment;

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

public class SuggestedFragment extends BaseFragment implements SuggestedFragmentContract.View {

    SuggestedFragmentPresenter presenter;

    CacheHelper cacheHelper;

    RegisterResponse user;

    @BindView(R.id.empty_tv)
    TextView emptyTv;

    @BindView(R.id.collection_suggested_recycler_view)
    RecyclerView collectionSuggestedRecyclerView;

    /**
     * Builds the fragment with an empty argument bundle, so no state is passed in from the caller.
     */
    public static SuggestedFragment newInstance() {
        SuggestedFragment fragment=new SuggestedFragment();
        Bundle bundle=new Bundle();
        fragment.setArguments(bundle);
        return fragment;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_suggested, container, false);
        ButterKnife.bind(this, view);

        presenter=new SuggestedFragmentPresenter();
        presenter.attachView(this);

        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        collectionSuggestedRecyclerView.setLayoutManager(manager);

        cacheHelper=new CacheHelper(getContext());
        // The cached registration response supplies the default baby id used for the request
        // below.
        user=cacheHelper.getObject(Constants.USER,RegisterResponse.class);

        // Non-premium users send no request, so neither the list nor the empty-state text is
        // changed.
        if (cacheHelper.getBool(Constants.IS_PREMIUM))
            presenter.getSuggestedGamesByBabyId(user.getUser().getDefaultBabyId());

        return view;
    }

    @Override
    public void setSuggestedCollectionRecyclerView(ArrayList<Games> games) {
        // A non-empty list gets an adapter and leaves the empty text untouched; an empty list
        // shows that text and sets no adapter.
        if (games.size()!=0) {
            AllGamesAdapter adapter=new AllGamesAdapter(games,getContext());
            collectionSuggestedRecyclerView.setAdapter(adapter);
        }else
            emptyTv.setVisibility(View.VISIBLE);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
