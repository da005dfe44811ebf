/*
 * Shows a list of games handed over by another screen, and closes when the back image is tapped.
 * onCreate binds the views and attaches a presenter. It then reads the serializable "games" extra.
 * When the extra is present, setAdapter shows the list in a vertical RecyclerView through
 * AllGamesAdapter. When the extra is missing or the list is empty, no adapter is set and the list
 * area stays blank.
 */
package com.talbetor.babyacademy.android.showFilteredGames;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.adapters.AllGamesAdapter;
import com.talbetor.babyacademy.android.base.BaseActivity;
import com.talbetor.babyacademy.android.models.Games;

import java.util.ArrayList;

public class ShowFilteredGamesActivity extends BaseActivity implements ShowFilteredGamesActivityContract.View {

    @BindView(R.id.filtered_games_recycler_view)
    RecyclerView filteredGamesRecyclerView;

    @BindView(R.id.back_iv)
    ImageView backIv;

    ShowFilteredGamesActivityPresenter presenter;

    ArrayList<Games> gamesArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_filtered_games);
        ButterKnife.bind(this);
        presenter = new ShowFilteredGamesActivityPresenter();
        presenter.attachView(this);
        gamesArrayList = new ArrayList<>();
        if(getIntent().getSerializableExtra("games")!=null) {
            gamesArrayList = (ArrayList<Games>) getIntent().getSerializableExtra("games");
            setAdapter();
        }
    }

    @OnClick(R.id.back_iv)
    void onBackClick(){
        finish();
    }

    @Override
    public void setAdapter() {
        // An empty list leaves the RecyclerView with no layout manager and no adapter at all,
        // rather than an empty adapter.
        if (gamesArrayList.size() != 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            filteredGamesRecyclerView.setLayoutManager(layoutManager);
            AllGamesAdapter gamesAdapter = new AllGamesAdapter(gamesArrayList, this,"fromFilterlist");
            filteredGamesRecyclerView.setAdapter(gamesAdapter);
        }
    }
}
