package com.talbetor.babyacademy.android.bookDetailPremium;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.AppHost;
import com.talbetor.babyacademy.android.bookDetail.BookDetailActivity;
import com.talbetor.babyacademy.android.home.HomeActivity;
import com.talbetor.babyacademy.android.home.HomeActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.talbetor.babyacademy.android.AppHost.click;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BookDetailPremiumActivityTest {

    private static String firstBook(RecyclerView grid) {
        AppHost.idleUntil(() -> grid.findViewHolderForAdapterPosition(0) != null);
        return ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.book_name_tv)).getText().toString();
    }

    @Test
    public void premiumUserBrowsesAllBooksByAgeAndOpensOne() {
        HomeActivity home = HomeActivityTest.home(true, 20);
        click(home.findViewById(R.id.all_books_ll));
        BookDetailPremiumActivity books = (BookDetailPremiumActivity) AppHost.next(home);

        RecyclerView grid = books.findViewById(R.id.books_rv);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("My Busy Day", firstBook(grid));
        assertEquals(View.GONE, books.findViewById(R.id.age_layout_1).getVisibility());

        click(books.findViewById(R.id.all_tv));
        assertEquals(View.VISIBLE, books.findViewById(R.id.age_layout_1).getVisibility());
        click(books.findViewById(R.id.age_group_37_48));
        assertEquals("Little Explorers", firstBook(grid));

        click(grid.findViewHolderForAdapterPosition(0).itemView);
        BookDetailActivity book = (BookDetailActivity) AppHost.next(books);
        assertEquals("Little Explorers", ((TextView) book.findViewById(R.id.book_name)).getText().toString());
    }
}
