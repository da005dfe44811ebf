/*
 * Lets the user pick one age range and one development area, then requests matching games and
 * opens a results screen. The current choice lives in two string fields: ageRange as "low-high"
 * text and area as a one-letter code, starting at "10-12" and "b". A tap on an age chip or
 * category tile restyles all six members of its group, highlighting the tapped one and resetting
 * the other five, then stores that choice's value. The see-result tile turns the stored values
 * into a FilterRequest for the presenter, which calls openShowFilteredGamesActivity with the games
 * when any are found.
 */
package com.talbetor.babyacademy.android.gameFilter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.base.BaseActivity;
import com.talbetor.babyacademy.android.models.Games;
import com.talbetor.babyacademy.android.models.requests.FilterRequest;
import com.talbetor.babyacademy.android.showFilteredGames.ShowFilteredGamesActivity;

import java.util.ArrayList;

public class GameFilterActivity extends BaseActivity implements GameFilterActivityContract.View {

    @BindView(R.id.filter_back_icon)
    ImageView filterBackIcon;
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
    @BindView(R.id.age_layout_1)
    LinearLayout ageLayout1;
    @BindView(R.id.cognitive_icon)
    ImageView cognitiveIcon;
    @BindView(R.id.cognitive_text)
    TextView cognitiveText;
    @BindView(R.id.cognitive_layout)
    RelativeLayout cognitiveLayout;
    @BindView(R.id.emotional_icon)
    ImageView emotionalIcon;
    @BindView(R.id.emotional_text)
    TextView emotionalText;
    @BindView(R.id.emotional_layout)
    RelativeLayout emotionalLayout;
    @BindView(R.id.motor_icon)
    ImageView motorIcon;
    @BindView(R.id.motor_text)
    TextView motorText;
    @BindView(R.id.motor_layout)
    RelativeLayout motorLayout;
    @BindView(R.id.language_icon)
    ImageView languageIcon;
    @BindView(R.id.language_text)
    TextView languageText;
    @BindView(R.id.language_layout)
    RelativeLayout languageLayout;
    @BindView(R.id.self_care_icon)
    ImageView selfCareIcon;
    @BindView(R.id.self_care_text)
    TextView selfCareText;
    @BindView(R.id.self_care_layout)
    RelativeLayout selfCareLayout;
    @BindView(R.id.general_icon)
    ImageView generalIcon;
    @BindView(R.id.general_text)
    TextView generalText;
    @BindView(R.id.general_layout)
    RelativeLayout generalLayout;
    @BindView(R.id.see_result_layout)
    RelativeLayout seeResultLayout;

    GameFilterActivityPresenter presenter;
    /**
     * Must stay two integers joined by a single hyphen: onCategoryClicked splits on '-' and parses
     * both halves, so any other shape throws there.
     */
    String ageRange = "10-12";
    /**
     * Sent unchanged as the request's area; the category cases below set b, s, o, d, m or k.
     */
    String area = "b";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_filter);
        ButterKnife.bind(this);

        // The presenter is created and attached before any click handler can call it.
        presenter = new GameFilterActivityPresenter();
        presenter.attachView(this);

    }

    /**
     * One handler serves all six age chips and branches on the tapped view's id.
     */
    @OnClick({R.id.age_group_10_12, R.id.age_group_13_18, R.id.age_group_19_24, R.id.age_group_25_30, R.id.age_group_31_36, R.id.age_group_37_48})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each case marks the tapped chip selected and the other five unselected, so exactly
            // one chip looks selected after any tap; the call order within a case has no effect
            // because each call touches a different view.
            case R.id.age_group_10_12:
                selectedAgeColor(ageGroup1012);
                nonSelectedAgeColor(ageGroup1318);
                nonSelectedAgeColor(ageGroup1924);
                nonSelectedAgeColor(ageGroup2530);
                nonSelectedAgeColor(ageGroup3136);
                nonSelectedAgeColor(ageGroup3748);
                // The stored text mirrors the chip's label range, which is what the see-result
                // branch parses.
                ageRange = "10-12";
                break;

            case R.id.age_group_13_18:
                selectedAgeColor(ageGroup1318);
                nonSelectedAgeColor(ageGroup1012);
                nonSelectedAgeColor(ageGroup1924);
                nonSelectedAgeColor(ageGroup2530);
                nonSelectedAgeColor(ageGroup3136);
                nonSelectedAgeColor(ageGroup3748);
                ageRange = "13-18";
                break;

            case R.id.age_group_19_24:
                selectedAgeColor(ageGroup1924);
                nonSelectedAgeColor(ageGroup1318);
                nonSelectedAgeColor(ageGroup1012);
                nonSelectedAgeColor(ageGroup2530);
                nonSelectedAgeColor(ageGroup3136);
                nonSelectedAgeColor(ageGroup3748);
                ageRange = "19-24";
                break;

            case R.id.age_group_25_30:
                selectedAgeColor(ageGroup2530);
                nonSelectedAgeColor(ageGroup1318);
                nonSelectedAgeColor(ageGroup1924);
                nonSelectedAgeColor(ageGroup1012);
                nonSelectedAgeColor(ageGroup3136);
                nonSelectedAgeColor(ageGroup3748);
                ageRange = "25-30";
                break;

            case R.id.age_group_31_36:
                selectedAgeColor(ageGroup3136);
                nonSelectedAgeColor(ageGroup1318);
                nonSelectedAgeColor(ageGroup1924);
                nonSelectedAgeColor(ageGroup2530);
                nonSelectedAgeColor(ageGroup1012);
                nonSelectedAgeColor(ageGroup3748);
                ageRange = "31-36";
                break;

            case R.id.age_group_37_48:
                selectedAgeColor(ageGroup3748);
                nonSelectedAgeColor(ageGroup1318);
                nonSelectedAgeColor(ageGroup1924);
                nonSelectedAgeColor(ageGroup2530);
                nonSelectedAgeColor(ageGroup1012);
                nonSelectedAgeColor(ageGroup3136);
                ageRange = "37-48";
                break;
        }
    }

    /**
     * The see-result tile shares this handler with the six category tiles, so it is told apart by
     * id like the others.
     */
    @OnClick({R.id.cognitive_layout, R.id.emotional_layout, R.id.self_care_layout, R.id.language_layout, R.id.motor_layout, R.id.general_layout, R.id.see_result_layout})
    public void onCategoryClicked(View view){

        switch (view.getId()) {
            case R.id.see_result_layout:
                // For example, "19-24" splits into "19" and "24", giving FilterRequest(19, 24,
                // area).
                String[] split = ageRange.split("-");

                // If the user never tapped a chip or tile, the defaults 10-12 and "b" are sent.
                presenter.filterRequest(new FilterRequest(Integer.parseInt(split[0]), Integer.parseInt(split[1]), area));
                break;
            // Like the age cases, each category case highlights the tapped tile, resets the other
            // five, and stores that tile's letter.
            case R.id.cognitive_layout:

                selectedCategory(cognitiveIcon, cognitiveLayout, cognitiveText);
                nonSelectedCategory(emotionalIcon, emotionalLayout, emotionalText);
                nonSelectedCategory(motorIcon, motorLayout, motorText);
                nonSelectedCategory(languageIcon, languageLayout, languageText);
                nonSelectedCategory(selfCareIcon, selfCareLayout, selfCareText);
                nonSelectedCategory(generalIcon, generalLayout, generalText);
                area = "b";
                break;

            case R.id.emotional_layout:
                selectedCategory(emotionalIcon, emotionalLayout, emotionalText);
                nonSelectedCategory(cognitiveIcon, cognitiveLayout, cognitiveText);
                nonSelectedCategory(motorIcon, motorLayout, motorText);
                nonSelectedCategory(languageIcon, languageLayout, languageText);
                nonSelectedCategory(selfCareIcon, selfCareLayout, selfCareText);
                nonSelectedCategory(generalIcon, generalLayout, generalText);
                area = "s";
                break;

            // Here the selected call sits in the middle of the list; the result is the same
            // because every call styles a separate tile.
            case R.id.self_care_layout:
                nonSelectedCategory(cognitiveIcon, cognitiveLayout, cognitiveText);
                nonSelectedCategory(emotionalIcon, emotionalLayout, emotionalText);
                nonSelectedCategory(motorIcon, motorLayout, motorText);
                nonSelectedCategory(languageIcon, languageLayout, languageText);
                selectedCategory(selfCareIcon, selfCareLayout, selfCareText);
                nonSelectedCategory(generalIcon, generalLayout, generalText);
                area = "o";
                break;

            case R.id.language_layout:
                selectedCategory(languageIcon, languageLayout, languageText);
                nonSelectedCategory(cognitiveIcon, cognitiveLayout, cognitiveText);
                nonSelectedCategory(emotionalIcon, emotionalLayout, emotionalText);
                nonSelectedCategory(motorIcon, motorLayout, motorText);
                nonSelectedCategory(selfCareIcon, selfCareLayout, selfCareText);
                nonSelectedCategory(generalIcon, generalLayout, generalText);
                area = "d";
                break;

            case R.id.motor_layout:
                selectedCategory(motorIcon, motorLayout, motorText);
                nonSelectedCategory(cognitiveIcon, cognitiveLayout, cognitiveText);
                nonSelectedCategory(emotionalIcon, emotionalLayout, emotionalText);
                nonSelectedCategory(languageIcon, languageLayout, languageText);
                nonSelectedCategory(selfCareIcon, selfCareLayout, selfCareText);
                nonSelectedCategory(generalIcon, generalLayout, generalText);
                area = "m";
                break;

            case R.id.general_layout:
                // General resets the five specific categories and selects itself, so it is just
                // another single choice, not a select-all.
                nonSelectedCategory(selfCareIcon, selfCareLayout, selfCareText);
                nonSelectedCategory(cognitiveIcon, cognitiveLayout, cognitiveText);
                nonSelectedCategory(emotionalIcon, emotionalLayout, emotionalText);
                nonSelectedCategory(motorIcon, motorLayout, motorText);
                nonSelectedCategory(languageIcon, languageLayout, languageText);
                selectedCategory(generalIcon, generalLayout, generalText);
                area = "k";
                break;
        }
    }

    @OnClick(R.id.filter_back_icon)
    void onBackclicked(){
        finish();
    }

    /**
     * Highlights a tile with the check icon, the same selected background the age chips use, and
     * white text, keeping both groups visually consistent.
     */
    private void selectedCategory(ImageView iconView, RelativeLayout background, TextView textView){
        iconView.setImageDrawable(getResources().getDrawable(R.drawable.check));
        background.setBackground(getResources().getDrawable(R.drawable.selected_age_bg));
        textView.setTextColor(getResources().getColor(R.color.whiteColor));
    }

    /**
     * Reverses selectedCategory: empty check icon, unselected background, dark gray text.
     */
    private void nonSelectedCategory(ImageView iconView, RelativeLayout background, TextView textView){
        iconView.setImageDrawable(getResources().getDrawable(R.drawable.check_empty_icon));
        background.setBackground(getResources().getDrawable(R.drawable.non_selected_age_bg));
        textView.setTextColor(getResources().getColor(R.color.darkGray));
    }

    /**
     * Called from onViewClicked; declared in the contract, so a presenter could also drive the age
     * chip styling.
     */
    @Override
    public void selectedAgeColor(TextView view) {
        view.setBackground(getResources().getDrawable(R.drawable.selected_age_bg));
        view.setTextColor(getResources().getColor(R.color.whiteColor));
    }

    @Override
    public void nonSelectedAgeColor(TextView view) {
        view.setBackground(getResources().getDrawable(R.drawable.non_selected_age_bg));
        view.setTextColor(getResources().getColor(R.color.darkGray));
    }

    @Override
    public void openShowFilteredGamesActivity(ArrayList<Games> gameList) {
        // ArrayList is Serializable, so this uses the Serializable overload of putExtra and the
        // list's elements are serialized with it; the results screen must read the same "games"
        // key.
        startActivity(new Intent(this, ShowFilteredGamesActivity.class).putExtra("games", gameList));
    }


}
