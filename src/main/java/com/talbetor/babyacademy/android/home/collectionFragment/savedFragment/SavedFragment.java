/*
 * Shows the saved collection games for the cached user's default baby and reloads them whenever a
 * SaveEvent is posted on the default EventBus. Setup in onCreateView binds views, attaches a fresh
 * presenter and, for premium users only, requests the collection. The fragment registers for
 * events in onStart and unregisters in onDestroy, so events posted after onStop but before
 * destruction still trigger reloads. Every load ends in setSavedCollectionRecyclerVew, which drops
 * entries that have no game before building the adapter.
 */
package com.talbetor.babyacademy.android.home.collectionFragment.savedFragment;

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
import com.talbetor.babyacademy.android.adapters.SavedCollectionAdapter;
import com.talbetor.babyacademy.android.base.BaseFragment;
import com.talbetor.babyacademy.android.base.CacheHelper;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.events.SaveEvent;
import com.talbetor.babyacademy.android.models.reponses.CollectionGamesResponse;
import com.talbetor.babyacademy.android.models.reponses.RegisterResponse;
import com.talbetor.babyacademy.android.models.requests.CollectionGameRequest;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SavedFragment extends BaseFragment implements SavedFragmentContract.View {

    @BindView(R.id.collection_saved_recycler_view)
    RecyclerView collectionSavedRecyclerView;
    SavedFragmentPresenter presenter;

    @BindView(R.id.empty_tv)
    TextView emptyTv;

    RegisterResponse user;
    CacheHelper cacheHelper;

    /**
     * Attaches an empty argument bundle; the shown code reads no arguments from it.
     */
    public static SavedFragment newInstance() {
        SavedFragment fragment = new SavedFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_saved, container, false);
        // Views must be bound before the layout manager is set or the label is touched.
        ButterKnife.bind(this, view);
        presenter = new SavedFragmentPresenter();
        presenter.attachView(this);
        cacheHelper = new CacheHelper(getContext());
        user = cacheHelper.getObject(Constants.USER, RegisterResponse.class);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        collectionSavedRecyclerView.setLayoutManager(layoutManager);
        // The premium flag gates the initial load; event-driven reloads in onMessageEvent do not
        // check it.
        if (cacheHelper.getBool(Constants.IS_PREMIUM)){
            // The baby id travels as a string in the request body, so id 7 is sent as "7".
            presenter.getCollectionsByBabyId(new CollectionGameRequest(String.valueOf(user.getUser().getDefaultBabyId())));
        }

        return view;
    }

    @Override
    public void setSavedCollectionRecyclerVew(ArrayList<CollectionGamesResponse.SavedGames> arrayList) {
        // The size check runs on the unfiltered list. For example, two entries that both lack a
        // game produce an adapter with no rows, and the label stays hidden.
        if (arrayList.size() != 0) {
            for (int i = 0; i < arrayList.size(); i++) { //loop to remove entries without a game
                if ( arrayList.get(i).getGame() == null) {
                    arrayList.remove(i);
                    // After a removal the next entry shifts into index i, so stepping back makes
                    // the loop recheck it. With [A, null, null, B], i=1 removes, the list becomes
                    // [A, null, B], i returns to 1, that entry is removed, and B is then kept.
                    i--;
                }
            }
            SavedCollectionAdapter adapter = new SavedCollectionAdapter(arrayList, getContext());
            collectionSavedRecyclerView.setAdapter(adapter);
        }else {
            emptyTv.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times in a fragment's life, and EventBus throws if a subscriber
        // registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SaveEvent event) {
        // The label is hidden before reloading so that a refreshed non-empty list is not shown
        // under it; an empty result makes it visible again.
        if (emptyTv.getVisibility() == View.VISIBLE){
            emptyTv.setVisibility(View.GONE);
        }
        // Reuses the user read in onCreateView, so the reload targets the same default baby as the
        // first load.
        presenter.getCollectionsByBabyId(new CollectionGameRequest(String.valueOf(user.getUser().getDefaultBabyId())));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onStart; this is the only place the subscription is
        // removed.
        EventBus.getDefault().unregister(this);
    }

}
