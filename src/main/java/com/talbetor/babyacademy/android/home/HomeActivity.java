/*
 * Runs the home screen: a pager with home, profile and collection pages, switched only by the
 * bottom tabs because swiping is turned off. On create it reads the cached user, attaches a
 * HomeActivityPresenter and calls refreshFreeOrPremium to request the home data. The presenter
 * answers through setExpertQuestion and setViewPager. setViewPager installs the adapter and
 * restyles the tabs through onPageSelected. The cached premium flag decides whether the collection
 * tab and the filter button open or show a premium dialog. Pull-to-refresh and a result of
 * Constants.UPDATE_HOME re-run the same request.
 */
package com.talbetor.babyacademy.android.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.adapters.HomeSectionPagerAdapter;
import com.talbetor.babyacademy.android.babyDevelopment.BabyDevelopmentActivity;
import com.talbetor.babyacademy.android.babyProfile.BabyProfileActivity;
import com.talbetor.babyacademy.android.base.BaseActivity;
import com.talbetor.babyacademy.android.base.CacheHelper;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.dashboard.DashboardActivity;
import com.talbetor.babyacademy.android.gameFilter.GameFilterActivity;
import com.talbetor.babyacademy.android.models.Games;
import com.talbetor.babyacademy.android.models.reponses.HomeResponse;
import com.talbetor.babyacademy.android.models.reponses.RegisterResponse;
import com.talbetor.babyacademy.android.models.requests.CollectionGameRequest;
import com.talbetor.babyacademy.android.models.requests.HomeRequest;
import com.talbetor.babyacademy.android.setting.SettingActivity;
import com.talbetor.babyacademy.android.ui.NonSwipeableViewPager;

import java.util.ArrayList;

/**
 * Serves as the contract view the presenter calls back into, and listens to its own pager so the
 * tab styling follows the selected page.
 */
public class HomeActivity extends BaseActivity implements HomeActivityContract.View, ViewPager.OnPageChangeListener {

    @BindView(R.id.home_icon)
    ImageView homeIcon;
    @BindView(R.id.home_text)
    TextView homeText;
    @BindView(R.id.collection_icon)
    ImageView collectionIcon;
    @BindView(R.id.collection_text)
    TextView collectionText;
    @BindView(R.id.profile_icon)
    ImageView profileIcon;
    @BindView(R.id.profile_text)
    TextView profileText;
    /**
     * Pages change only through setCurrentItem calls from the tab clicks, since setViewPager turns
     * paging off.
     */
    @BindView(R.id.container_home)
    NonSwipeableViewPager mViewPager;
    @BindView(R.id.collection_fragment_tab)
    LinearLayout collectionFragmentTab;
    @BindView(R.id.profile_fragment_tab)
    LinearLayout profileFragmentTab;
    @BindView(R.id.home_fragment_tab)
    LinearLayout homeFragmentTab;
    @BindView(R.id.home_bottom)
    CardView homeBottom;
    @BindView(R.id.main_title_text)
    TextView mainTitleText;
    @BindView(R.id.settings_iv)
    ImageView settingsIv;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.filter_iv)
    ImageView filterImage;
    @BindView(R.id.root)
    RelativeLayout root;

    HomeActivityPresenter presenter;
    private HomeSectionPagerAdapter mSectionsPagerAdapter;
    /**
     * Cached user; onCreate and refreshFreeOrPremium load it, and setChildTitle reads the default
     * baby from it.
     */
    RegisterResponse registerResponse;
    CacheHelper cacheHelper;
    CollectionGameRequest collectionGameRequest;
    boolean isSaved = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        ButterKnife.bind(this);
        mViewPager.addOnPageChangeListener(this);
        // The presenter is attached before refreshFreeOrPremium runs below, because its response
        // callbacks call getView() on this activity.
        presenter = new HomeActivityPresenter();
        presenter.attachView(this);
        cacheHelper = new CacheHelper(this);
        registerResponse = cacheHelper.getObject(Constants.USER, RegisterResponse.class);
        // A reminder tapped after log-out finds no cached user: go to the dashboard instead.
        if (registerResponse == null) {
            startActivity(new Intent(this, DashboardActivity.class));
            finish();
            return;
        }
        // Reads the user from the cache again rather than using registerResponse, and passes the
        // default baby id as a string.
        collectionGameRequest = new CollectionGameRequest(
                String.valueOf(cacheHelper.getObject(Constants.USER, RegisterResponse.class).getUser().getDefaultBabyId()));

        refreshFreeOrPremium();
        swipeRefresh.setColorSchemeResources(R.color.green, R.color.pink, R.color.purple);
        // Only registers a layout listener; the title width is checked after the first layout
        // pass.
        controlMainTitleWidth();

        // The spinner is stopped at once; progress for the request itself comes from the
        // presenter's showProgress and hideProgress.
        swipeRefresh.setOnRefreshListener(() -> {
            refreshFreeOrPremium();
            swipeRefresh.setRefreshing(false);
        });

        // With a babyId extra, this screen stays underneath and the development screen opens on
        // top with that id, or with -1 if the extra holds no int.
        if (getIntent().hasExtra("babyId")) {
            Intent intent = new Intent(this, BabyDevelopmentActivity.class);
            intent.putExtra("babyId", getIntent().getIntExtra("babyId", -1));
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so a user whose children list has become empty is sent to the
        // baby form and this screen closes.
        RegisterResponse response = cacheHelper.getObject(Constants.USER, RegisterResponse.class);
        // A null cached user is passed over here; onCreate handles that case.
        if (response != null) {
            if (response.getUser().getChildren().size() == 0) {
                Intent intent = new Intent(this, BabyProfileActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, and any other result code leaves the page as it is.
        if (resultCode == Constants.UPDATE_HOME)
            refreshFreeOrPremium();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * For page 0, 1 or 2 (home, profile, collection), gives that tab the blue icon and text and
     * resets the other two to white. The title shows the child's name on page 0 and a fixed string
     * on the others. Any other position changes nothing.
     */
    @Override
    public void onPageSelected(int position) {

        switch (position) {
            case 0:
                homeIcon.setImageDrawable(getResources().getDrawable(R.drawable.house_blue_icon));
                homeText.setTextColor(getResources().getColor(R.color.blue));

                profileIcon.setImageDrawable(getResources().getDrawable(R.drawable.profile_icon));
                profileText.setTextColor(getResources().getColor(R.color.whiteColor));

                collectionIcon.setImageDrawable(getResources().getDrawable(R.drawable.collection_icon));
                collectionText.setTextColor(getResources().getColor(R.color.whiteColor));
                setChildTitle();
                break;
            case 1:

                homeIcon.setImageDrawable(getResources().getDrawable(R.drawable.house_icon));
                homeText.setTextColor(getResources().getColor(R.color.whiteColor));

                profileIcon.setImageDrawable(getResources().getDrawable(R.drawable.profile_blue_icon));
                profileText.setTextColor(getResources().getColor(R.color.blue));

                collectionIcon.setImageDrawable(getResources().getDrawable(R.drawable.collection_icon));
                collectionText.setTextColor(getResources().getColor(R.color.whiteColor));
                mainTitleText.setText(getString(R.string.profilee));
                break;
            case 2:

                homeIcon.setImageDrawable(getResources().getDrawable(R.drawable.house_icon));
                homeText.setTextColor(getResources().getColor(R.color.whiteColor));

                profileIcon.setImageDrawable(getResources().getDrawable(R.drawable.profile_icon));
                profileText.setTextColor(getResources().getColor(R.color.whiteColor));

                collectionIcon.setImageDrawable(getResources().getDrawable(R.drawable.collection_blue_icon));
                collectionText.setTextColor(getResources().getColor(R.color.blue));
                mainTitleText.setText(getString(R.string.collection));
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick({R.id.home_fragment_tab, R.id.collection_fragment_tab, R.id.profile_fragment_tab})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_fragment_tab:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.collection_fragment_tab:
                // A user without the premium flag gets the dialog and stays on the current page.
                if (!cacheHelper.getBool(Constants.IS_PREMIUM))
                    getPremiumDialog(getString(R.string.to_reach_collection), "homePage");
                else mViewPager.setCurrentItem(2);
                break;
            case R.id.profile_fragment_tab:
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void setViewPager(HomeResponse response) {
        mSectionsPagerAdapter = new HomeSectionPagerAdapter(
                getSupportFragmentManager(), response);
        mViewPager.setPagingEnabled(false);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // setAdapter goes back to page 0 without telling the page listener, so the tabs are set here.
        onPageSelected(mViewPager.getCurrentItem());
        // Keeps up to three pages on each side of the current one in memory, so switching tabs
        // does not rebuild them.
        mViewPager.setOffscreenPageLimit(3);
    }

    @OnClick(R.id.settings_iv)
    void onSettingsClick() {
        presenter.handleSettingsClick();
    }


    @OnClick(R.id.filter_iv)
    void onFilterClicked() {
        if (cacheHelper.getBool(Constants.IS_PREMIUM)) {
            Intent intent = new Intent(this, GameFilterActivity.class);
            startActivity(intent);
        } else
            getPremiumDialog(getString(R.string.to_filter_premium), "filterPage");
    }

    @Override
    public void openSettings() {
        Intent intent = new Intent(this, SettingActivity.class);
        startActivity(intent);
    }

    @Override
    public void refreshFreeOrPremium() {

        if (cacheHelper.getObject(Constants.SKILL_POINT, Integer.class) != null) {
            // Only this branch reloads the user from the cache; the other branch uses the field as
            // it stands.
            registerResponse = cacheHelper.getObject(Constants.USER, RegisterResponse.class);
            if (registerResponse.getUser().getChildren().size() != 0) {
                presenter.mainPageRequest(new HomeRequest(
                        cacheHelper.getObject(Constants.USER, RegisterResponse.class).getUser().getDefaultBabyId(),
                        cacheHelper.getObject(Constants.SKILL_POINT, Integer.class),
                        (cacheHelper.getBool(Constants.IS_PREMIUM)) ? "premium" : "free"
                ));
            }
        } else {
            if (registerResponse.getUser().getChildren().size() != 0) {
                presenter.mainPageRequest(new HomeRequest(
                        cacheHelper.getObject(Constants.USER, RegisterResponse.class).getUser().getDefaultBabyId(),-30,
                        (cacheHelper.getBool(Constants.IS_PREMIUM)) ? "premium" : "free"
                ));
            }
        }
        setChildTitle();
    }

    @Override
    public void setChildTitle() {
        if (registerResponse.getUser().getDefaultBaby() != null) {
            String name = registerResponse.getUser().getDefaultBaby().getFirstName();
            // Upper-cases only the first letter, so "mia" becomes "Mia"; substring(0, 1) needs a
            // name of at least one character.
            String capitalizedName = name.substring(0, 1).toUpperCase() + name.substring(1);
            mainTitleText.setText(capitalizedName + getString(R.string.for_today));
        } else {
            // Without a default baby, a fixed name is shown in the title.
            mainTitleText.setText("Naz" + getString(R.string.for_today));
        }
    }

    @Override
    public void setExpertQuestion(ArrayList<Games> games) {
        // Looks at no more than the first three games and caches the first expert question of the
        // first game that has one. With five games where only the fourth has questions, nothing is
        // cached and any earlier cached value stays.
        int length = games.size();
        if (games.size() > 3) {
            length = 3;
        }
        for (int i = 0; i < length; i++) {
            if (games.get(i).getExpertQuestions().size() != 0) {
                cacheHelper.putObject(Constants.EXPERT_QUESTION, games.get(i).getExpertQuestions().get(0));
                break;
            }
        }
    }

    @Override
    public void controlMainTitleWidth() {
        // A one-element array, so the anonymous listener can write the measured width.
        final int[] mainTextWidth = new int[1];
        mainTitleText.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @SuppressWarnings("deprecation")
                    @Override
                    public void onGlobalLayout() {

                        // Removed first so the check runs once, on the first layout pass.
                        mainTitleText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        mainTextWidth[0] = mainTitleText.getWidth();

                        // Adds right padding when the title width plus 30dp reaches the screen
                        // width minus 100dp. For example, if 30dp and 100dp convert to 90 and 300
                        // pixels on a 1080-pixel screen, any title 690 pixels or wider gets the
                        // padding.
                        if (mainTextWidth[0]+convertDpToPixel(30f) >= getScreenWidth()-(int) convertDpToPixel(100f)) {
                            mainTitleText.setPadding(0,0,(int) convertDpToPixel(65f),0);
                        }
                    }
                });
    }

    @Override
    public int getScreenWidth() {
        // Full width in pixels of the default display, used by the title width check.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
