/*
 * Shows a pager driven by three text tabs, each styled as selected or unselected. A tap and a
 * swipe end in the same styling: a tap styles the tabs and moves the pager, and every page change
 * reported to onPageSelected restyles them from the new index. A cached premium flag read through
 * CacheHelper gates both paths. Swiping is fixed once at creation, while each tap rereads the flag
 * and, when it is false, opens a premium dialog instead of switching pages.
 */
package com.talbetor.babyacademy.android.expertOpinion;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.adapters.ExpertOpinionViewPagerAdapter;
import com.talbetor.babyacademy.android.base.BaseActivity;
import com.talbetor.babyacademy.android.base.CacheHelper;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.ui.CustomViewPager;

public class ExpertOpinionActivity extends BaseActivity implements ExpertOpinionActivityContract.View, ViewPager.OnPageChangeListener {

    /**
     * Created and attached in initView; its contract declares no methods, so the activity calls
     * nothing else on it.
     */
    ExpertOpinionActivityPresenter presenter;
    @BindView(R.id.expert_opinion_back_icon)
    ImageView expertOpinionBackIcon;
    @BindView(R.id.expert_opinion_toolbar)
    Toolbar expertOpinionToolbar;
    @BindView(R.id.tab_today_text)
    TextView tabTodayText;
    @BindView(R.id.tab_saved_text)
    TextView tabSavedText;
    @BindView(R.id.tab_all_text)
    TextView tabAllText;
    @BindView(R.id.container)
    CustomViewPager mViewPager;
    ExpertOpinionViewPagerAdapter viewPagerAdapter;
    /**
     * Built in onCreate before initView, which reads the premium flag from it.
     */
    CacheHelper cacheHelper ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_opinion);
        ButterKnife.bind(this);
        // Must come before initView, because the swipe setting there reads the cache.
        cacheHelper = new CacheHelper(this);
        initView();
    }

    private void initView() {
        presenter = new ExpertOpinionActivityPresenter();
        presenter.attachView(this);

        // getSupportActionBar returns this toolbar only after setSupportActionBar, so the title
        // call has to follow it.
        setSupportActionBar(expertOpinionToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        viewPagerAdapter = new ExpertOpinionViewPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(viewPagerAdapter);
        // Registering the activity keeps the tab styling in step with swipes as well as taps.
        mViewPager.addOnPageChangeListener(this);
        // With a limit of 3, pages 0 to 2 all stay within range of whichever one is current, so
        // switching among the tabs keeps their pages instead of rebuilding them.
        mViewPager.setOffscreenPageLimit(3);

        // Only premium users may swipe between the tabs
        if(cacheHelper.getBool(Constants.IS_PREMIUM)){
            // The direction is set only here, so a change to the premium flag while the screen is
            // open affects taps but not swiping.
            mViewPager.setAllowedSwipeDirection(CustomViewPager.SwipeDirection.all);
        }else{
            mViewPager.setAllowedSwipeDirection(CustomViewPager.SwipeDirection.none);
        }
    }


    @OnClick({R.id.tab_today_text, R.id.tab_saved_text, R.id.tab_all_text})
    public void onViewClicked(View view) {
        // Reread on every tap; for a non-premium user no tab changes style and the pager stays
        // where it is.
        if (cacheHelper.getBool(Constants.IS_PREMIUM)) {
            switch (view.getId()) {
                case R.id.tab_today_text:
                    clickedText(tabTodayText);
                    unClickedText(tabSavedText);
                    unClickedText(tabAllText);
                    // Styling here also covers a tap on the page already shown, where
                    // setCurrentItem reports no page change; otherwise onPageSelected applies the
                    // same styling again.
                    mViewPager.setCurrentItem(0);
                    break;
                case R.id.tab_saved_text:
                    clickedText(tabSavedText);
                    unClickedText(tabAllText);
                    unClickedText(tabTodayText);

                    if(cacheHelper.getBool(Constants.IS_PREMIUM)){
                        mViewPager.setCurrentItem(1);
                    }

                    break;
                case R.id.tab_all_text:
                    clickedText(tabAllText);
                    unClickedText(tabTodayText);
                    unClickedText(tabSavedText);
                    if(cacheHelper.getBool(Constants.IS_PREMIUM)){
                        mViewPager.setCurrentItem(2);
                    }

                    break;
                default:
                    break;
            }
        } else {
            // Shown instead of switching tabs; the dialog comes from BaseActivity.
            getPremiumDialog(getString(R.string.to_save_premium), "expertOpinionPage");
        }
    }

    /**
     * Selected look: medium sans-serif, dark gray text and a white rounded background.
     */
    private void clickedText(TextView textView) {
        textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        textView.setTextColor(getResources().getColor(R.color.darkGray));
        textView.setBackground(getResources().getDrawable(R.drawable.white_rounded_text_bg));

    }

    /**
     * Unselected look, the counterpart of clickedText; each switch gives one tab this method's
     * partner and the other two this style.
     */
    private void unClickedText(TextView textView) {
        textView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        textView.setTextColor(getResources().getColor(R.color.transparanWhite2));
        textView.setBackground(getResources().getDrawable(R.drawable.expert_tab_bg));

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Indices 0, 1 and 2 map to the today, saved and all tabs; any other index leaves the
        // styling unchanged.
        switch (i) {
            case 0:
                clickedText(tabTodayText);
                unClickedText(tabSavedText);
                unClickedText(tabAllText);
                break;
            case 1:
                clickedText(tabSavedText);
                unClickedText(tabAllText);
                unClickedText(tabTodayText);
                break;
            case 2:
                clickedText(tabAllText);
                unClickedText(tabTodayText);
                unClickedText(tabSavedText);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * A separate no-argument overload, bound only to the back icon, that closes the screen.
     */
    @OnClick(R.id.expert_opinion_back_icon)
    public void onViewClicked() {
        finish();
    }

}
