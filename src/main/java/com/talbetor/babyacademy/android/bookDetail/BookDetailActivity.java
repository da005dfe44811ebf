/*
 * Shows the details of one book passed in through the "bookInfo" intent extra: its name, its
 * author (with a fallback text when none is given), its description and its cover image. The back
 * icon closes the screen. The buy button opens the book's URL with whatever app handles
 * ACTION_VIEW for it. A presenter is attached, but the screen's logic all runs here in the
 * activity.
 */
package com.talbetor.babyacademy.android.bookDetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.base.BaseActivity;
import com.talbetor.babyacademy.android.models.reponses.HomeResponse;
import com.squareup.picasso.Picasso;

public class BookDetailActivity extends BaseActivity implements BookDetailActivityContract.View {
    BookDetailActivityPresenter presenter;

    @BindView(R.id.book_detail_back_icon)
    ImageView bookDetailBackIcon;
    @BindView(R.id.book_photo)
    ImageView bookPhoto;
    @BindView(R.id.book_name)
    TextView bookName;
    @BindView(R.id.book_author_name)
    TextView bookAuthorName;
    @BindView(R.id.book_content)
    TextView bookContent;
    @BindView(R.id.book_buy_button)
    RelativeLayout bookBuyButton;
    HomeResponse.Books book;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_detail);
        // Binding has to come after setContentView because the views are looked up in the inflated
        // layout. initView runs after binding so the fields it writes to are already set.
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.book_detail_back_icon)
    public void onViewClicked() {
        finish();
    }

    private void initView() {
        presenter = new BookDetailActivityPresenter();
        presenter.attachView(this);
        // If the extra is absent, the views keep their layout defaults and book stays null.
        if (getIntent().getSerializableExtra("bookInfo") != null) {
            book = ((HomeResponse.Books) (getIntent().getSerializableExtra("bookInfo")));
            bookName.setText(book.getName());
            // A null or empty author shows the unknown_author string instead of a blank line.
            if (!TextUtils.isEmpty(book.getAuthor())){
                bookAuthorName.setText(book.getAuthor());
            }else {
                bookAuthorName.setText(getResources().getString(R.string.unknown_author));
            }
            bookContent.setText(book.getDescription());
            // Picasso fetches and decodes the image in the background, then puts it into bookPhoto
            // when it is ready.
            Picasso.get().load(book.getImageUrl()).into(bookPhoto);
        }
    }

    @OnClick(R.id.book_buy_button)
    public void onBuyClicked() {
        // This relies on initView having set book from the intent extra.
        String url = book.getUrl();
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }
}
