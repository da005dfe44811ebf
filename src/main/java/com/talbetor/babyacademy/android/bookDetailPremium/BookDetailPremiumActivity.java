/*
 * Shows a two-column grid of premium books passed in through the intent, filtered by one chosen
 * age range in months. Six age chips each store a range in ageRange and call getFilteredBooks,
 * which parses that range, keeps the books whose month span overlaps it and hands them to
 * setAdapter. The suggested tab picks the chip from the baby's age in months, which the presenter
 * works out, and then hides the chips; the all tab shows them for a manual choice. ageRange is the
 * state shared by the chip handlers and the filter, and the presenter must be attached before
 * selectAgeRange runs.
 */
package com.talbetor.babyacademy.android.bookDetailPremium;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.adapters.PremiumBooksAdapter;
import com.talbetor.babyacademy.android.base.BaseActivity;
import com.talbetor.babyacademy.android.models.reponses.HomeResponse;

import java.util.ArrayList;

public class BookDetailPremiumActivity extends BaseActivity implements BookDetailPremiumActivityContract.View {

    @BindView(R.id.setting_text)
    TextView settingText;
    @BindView(R.id.baby_development_toolbar)
    Toolbar babyDevelopmentToolbar;
    @BindView(R.id.baby_development_cloud_image)
    ImageView babyDevelopmentCloudImage;
    @BindView(R.id.baby_age)
    TextView babyAge;
    @BindView(R.id.age_group_10_12)
    TextView ageGroup1012;
    @BindView(R.id.age_group_13_18)
    TextView ageGroup1318;
    @BindView(R.id.age_group_19_24)
    TextView ageGroup1924;
    @BindView(R.id.age_group_25_30)
    TextView ageGroup2530;
    @BindView(R.id.age_layout_1)
    LinearLayout ageLayout1;
    @BindView(R.id.age_group_31_36)
    TextView ageGroup3136;
    @BindView(R.id.age_group_37_48)
    TextView ageGroup3748;
    @BindView(R.id.place_holder2)
    TextView placeHolder2;
    @BindView(R.id.place_holder3)
    TextView placeHolder3;
    @BindView(R.id.age_layout_2)
    LinearLayout ageLayout2;
    @BindView(R.id.books_rv)
    RecyclerView booksRv;
    @BindView(R.id.empty_tv)
    TextView emptyTv;
    @BindView(R.id.suggested_tv)
    TextView suggestedTv;
    @BindView(R.id.all_tv)
    TextView allTv;
    @BindView(R.id.back_iv)
    ImageView backIv;
    /**
     * Chosen range as "min-max" in months; getFilteredBooks splits it on the hyphen and parses
     * both halves, so any value stored here must keep that form. It starts with the value the
     * 10-12 chip sets.
     */
    String ageRange = "10-12";
    /**
     * Created and attached in onCreate; selectAgeRange asks it for the baby's age, so it must
     * exist before any tab switch.
     */
    BookDetailPremiumActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_detail_premium);

        ButterKnife.bind(this);

        // Attached before the tab switch below, because that switch reaches selectAgeRange, which
        // calls presenter.getMonth().
        presenter = new BookDetailPremiumActivityPresenter();
        presenter.attachView(this);

        // Filtering and the suggested tab only start when a "books" list was passed in; without it
        // the grid stays as laid out, and getFilteredBooks leaves it so.
        if (getIntent().getSerializableExtra("books") != null) {
            // Choosing the suggested tab already picks a chip and filters through onViewClicked;
            // the next call filters again with the same ageRange.
            onSwitchClick(suggestedTv);
            getFilteredBooks();
        }
    }

    /**
     * Each case highlights the tapped chip, resets the other five, stores its range and refilters.
     * selectAgeRange also calls this directly, passing a chip as if it had been tapped.
     */
    @OnClick({R.id.age_group_10_12, R.id.age_group_13_18, R.id.age_group_19_24, R.id.age_group_25_30, R.id.age_group_31_36, R.id.age_group_37_48})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.age_group_10_12:
                selectedAgeColor(ageGroup1012);
                nonSelectedAgeColor(ageGroup1318);
                nonSelectedAgeColor(ageGroup1924);
                nonSelectedAgeColor(ageGroup2530);
                nonSelectedAgeColor(ageGroup3136);
                nonSelectedAgeColor(ageGroup3748);
                ageRange = "10-12";
                getFilteredBooks();
                break;
            case R.id.age_group_13_18:
                selectedAgeColor(ageGroup1318);
                nonSelectedAgeColor(ageGroup1012);
                nonSelectedAgeColor(ageGroup1924);
                nonSelectedAgeColor(ageGroup2530);
                nonSelectedAgeColor(ageGroup3136);
                nonSelectedAgeColor(ageGroup3748);
                ageRange = "13-18";
                getFilteredBooks();
                break;
            case R.id.age_group_19_24:
                selectedAgeColor(ageGroup1924);
                nonSelectedAgeColor(ageGroup1318);
                nonSelectedAgeColor(ageGroup1012);
                nonSelectedAgeColor(ageGroup2530);
                nonSelectedAgeColor(ageGroup3136);
                nonSelectedAgeColor(ageGroup3748);
                ageRange = "19-24";
                getFilteredBooks();
                break;
            case R.id.age_group_25_30:
                selectedAgeColor(ageGroup2530);
                nonSelectedAgeColor(ageGroup1318);
                nonSelectedAgeColor(ageGroup1924);
                nonSelectedAgeColor(ageGroup1012);
                nonSelectedAgeColor(ageGroup3136);
                nonSelectedAgeColor(ageGroup3748);
                ageRange = "25-30";
                getFilteredBooks();
                break;
            case R.id.age_group_31_36:
                selectedAgeColor(ageGroup3136);
                nonSelectedAgeColor(ageGroup1318);
                nonSelectedAgeColor(ageGroup1924);
                nonSelectedAgeColor(ageGroup2530);
                nonSelectedAgeColor(ageGroup1012);
                nonSelectedAgeColor(ageGroup3748);
                ageRange = "31-36";
                getFilteredBooks();
                break;
            case R.id.age_group_37_48:
                selectedAgeColor(ageGroup3748);
                nonSelectedAgeColor(ageGroup1318);
                nonSelectedAgeColor(ageGroup1924);
                nonSelectedAgeColor(ageGroup2530);
                nonSelectedAgeColor(ageGroup1012);
                nonSelectedAgeColor(ageGroup3136);
                ageRange = "37-48";
                getFilteredBooks();
                break;
        }
    }

    /**
     * Paired with nonSelectedAgeColor so that, after onViewClicked, exactly one chip has the
     * selected look.
     */
    @Override
    public void selectedAgeColor(TextView textView) {
        textView.setBackground(getResources().getDrawable(R.drawable.selected_age_bg));
        textView.setTextColor(getResources().getColor(R.color.transparanWhite2));
    }

    @Override
    public void nonSelectedAgeColor(TextView textView) {
        textView.setBackground(getResources().getDrawable(R.drawable.non_selected_age_bg));
        textView.setTextColor(getResources().getColor(R.color.darkGray));
    }

    @Override
    public void setAdapter(ArrayList<HomeResponse.Books> books) {
        // An empty list hides the grid and shows the empty message. A non-empty list sets a new
        // two-column layout manager and a fresh adapter on every call.
        if (books.size() != 0) {
            booksRv.setLayoutManager(new GridLayoutManager(this, 2));
            emptyTv.setVisibility(View.GONE);
            booksRv.setVisibility(View.VISIBLE);
            booksRv.setAdapter(new PremiumBooksAdapter(this, books));
        } else {
            booksRv.setVisibility(View.GONE);
            emptyTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void selectAgeRange() {
        // Maps whole months to a chip: for example, 20 months falls in 19-24. Anything over 48
        // uses the 37-48 chip, and anything under 10, including a negative count, falls through to
        // 10-12.
        int months = presenter.getMonth();
        if (months >= 10 && months <= 12) {
            onViewClicked(ageGroup1012);
        } else if (months >= 13 && months <= 18) {
            onViewClicked(ageGroup1318);
        } else if (months >= 19 && months <= 24) {
            onViewClicked(ageGroup1924);
        } else if (months >= 25 && months <= 30) {
            onViewClicked(ageGroup2530);
        } else if (months >= 31 && months <= 36) {
            onViewClicked(ageGroup3136);
        } else if (months >= 37 && months <= 48) {
            onViewClicked(ageGroup3748);
        } else if (months > 48) {
            onViewClicked(ageGroup3748);
        } else
            onViewClicked(ageGroup1012);
    }

    @Override
    public void getFilteredBooks() {
        // For "13-18" this gives minAge 13 and maxAge 18.
        String[] ageRang = ageRange.split("-");
        Integer minAge = Integer.parseInt(ageRang[0]);
        Integer maxAge = Integer.parseInt(ageRang[1]);

        // The "books" extra is an ArrayList of HomeResponse.Books; without it there is nothing to
        // filter.
        ArrayList<HomeResponse.Books> books = (ArrayList<HomeResponse.Books>) getIntent().getSerializableExtra("books");
        if (books == null) {
            return;
        }
        ArrayList<HomeResponse.Books> filteredBooks = new ArrayList<>();
        // keep a book when its month range overlaps the selected age range
        for (int i = 0; i < books.size(); i++) {
            // Walks each month from the book's min to its max and stops at the first one inside
            // the range. A book spanning 8-14 against 10-12 is added once, at month 10. A book
            // spanning 1-5 is never added, and one whose min exceeds its max runs no iterations
            // and is skipped.
            for (int j = books.get(i).getMinMonth(); j <= books.get(i).getMaxMonth(); j++) {
                if (j >= minAge && j <= maxAge) {
                    filteredBooks.add(books.get(i));
                    break;
                }
            }
        }
        setAdapter(filteredBooks);
    }

    @OnClick({R.id.suggested_tv, R.id.all_tv})
    public void onSwitchClick(View view) {
        // The suggested case restyles both tabs, lets selectAgeRange choose a chip and filter by
        // the baby's age, then hides the age label and both chip rows.
        switch (view.getId()) {
            case R.id.suggested_tv:
                suggestedTv.setTextColor(getResources().getColor(R.color.purple));
                allTv.setTextColor(getResources().getColor(R.color.transparanWhite2));
                suggestedTv.setBackground(getResources().getDrawable(R.drawable.white_rounded_text_bg));
                allTv.setBackground(getResources().getDrawable(R.drawable.collection_tab_bg));
                selectAgeRange();
                babyAge.setVisibility(View.GONE);
                ageLayout1.setVisibility(View.GONE);
                ageLayout2.setVisibility(View.GONE);
                break;
            // The all case only restyles the tabs and reveals the chips. It does not refilter, so
            // the grid keeps the last range until a chip is tapped.
            case R.id.all_tv:
                allTv.setTextColor(getResources().getColor(R.color.purple));
                suggestedTv.setTextColor(getResources().getColor(R.color.transparanWhite2));
                suggestedTv.setBackground(getResources().getDrawable(R.drawable.collection_tab_bg));
                allTv.setBackground(getResources().getDrawable(R.drawable.white_rounded_text_bg));
                ageLayout1.setVisibility(View.VISIBLE);
                ageLayout2.setVisibility(View.VISIBLE);
                babyAge.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick(R.id.back_iv)
    void onBackClick() {
        finish();
    }
}
