/*
 * Shows the collection screen as a three-page ViewPager with three text tabs above it, and keeps
 * the tab styling and the current page in step. Tapping a tab calls setCurrentItem, and the pager
 * then reports the change through onPageSelected, which highlights one tab and resets the other
 * two. Swipes also go through onPageSelected, so tab taps and page swipes share the same styling
 * path. Views are bound in onCreateView, and the presenter and the cache helper are created there
 * as well.
 */
package com.talbetor.babyacademy.android.home.collectionFragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.adapters.CollectionPagerAdapter;
import com.talbetor.babyacademy.android.base.BaseFragment;
import com.talbetor.babyacademy.android.base.CacheHelper;
import com.talbetor.babyacademy.android.models.requests.CollectionGameRequest;

public class CollectionFragment extends BaseFragment implements CollectionFragmentContract.View ,
        ViewPager.OnPageChangeListener {


    /**
     * Created and attached to this view in onCreateView, so it is null until the view has been
     * created.
     */
    CollectionFragmentPresenter presenter;
    @BindView(R.id.collection_suggested_text)
    TextView collectionSuggestedText;
    @BindView(R.id.collection_saved_text)
    TextView collectionSavedText;
    @BindView(R.id.collection_all_text)
    TextView collectionAllText;
    @BindView(R.id.container_collection)
    ViewPager viewPager;

    private CollectionPagerAdapter pagerAdapter;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public CollectionFragment(){

    }

    /**
     * The arguments bundle is empty; it is set so that getArguments() returns a bundle rather than
     * null.
     */
    public static CollectionFragment newInstance() {
        CollectionFragment fragment = new CollectionFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    CacheHelper cacheHelper;

    CollectionGameRequest collectionGameRequest;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_collection, container, false);
        ButterKnife.bind(this, v);

        presenter = new CollectionFragmentPresenter();
        presenter.attachView(this);


        // The pages are nested fragments inside this fragment, so they are managed by the child
        // fragment manager.
        pagerAdapter = new CollectionPagerAdapter (getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(this);
        // A limit of 3 keeps pages on both sides of the current one alive, so none of the three
        // pages is destroyed when switching tabs.
        viewPager.setOffscreenPageLimit(3);

        cacheHelper = new CacheHelper(getContext());


        return v;
    }

     @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page order is saved (0), suggested (1), all (2), which differs from the order of the
        // fields; for example, a swipe to position 1 highlights the suggested tab. Any other
        // position leaves the styling unchanged.
        switch (position){
            case 0:
                clickedText(collectionSavedText);
                unClickedText(collectionSuggestedText);
                unClickedText(collectionAllText);
                break;
            case 1:
                clickedText(collectionSuggestedText);
                unClickedText(collectionSavedText);
                unClickedText(collectionAllText);
                break;
            case 2:
                clickedText(collectionAllText);
                unClickedText(collectionSuggestedText);
                unClickedText(collectionSavedText);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Marks a tab as selected by using purple text on a white rounded background.
     */
    private void clickedText(TextView textView){
        textView.setTypeface(Typeface.create("sans-serif-normal", Typeface.NORMAL));
        textView.setTextColor(getResources().getColor(R.color.purple));
        textView.setBackground(getResources().getDrawable(R.drawable.white_rounded_text_bg));
    }

    /**
     * Returns a tab to its idle look of white text on the tab background.
     */
    private void unClickedText(TextView textView){
        textView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        textView.setTextColor(getResources().getColor(R.color.whiteColor));
        textView.setBackground(getResources().getDrawable(R.drawable.collection_tab_bg));
    }

    @OnClick({R.id.collection_suggested_text, R.id.collection_saved_text, R.id.collection_all_text})
    public void onViewClicked(View view) {
        // Each tab is mapped to the same page index that onPageSelected uses, so tapping a tab
        // highlights that same tab. Tapping the page already shown does not change the page, so
        // the styling stays as it is.
        switch (view.getId()) {
            case R.id.collection_suggested_text:
                viewPager.setCurrentItem(1);
                break;
            case R.id.collection_saved_text:
                viewPager.setCurrentItem(0);
                break;
            case R.id.collection_all_text:
                viewPager.setCurrentItem(2);
                break;
        }
    }
}
