/*
 * Checks the premium books grid. Opened from Home's all-books row, it lists books, filters them by
 * age group, and a picked book opens the ordinary detail screen. Opened directly, with nothing
 * handed over, the grid stays empty even after an age is picked. firstBook waits for the first row
 * to bind before it reads that row's title.
 */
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.talbetor.babyacademy.android.AppHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BookDetailPremiumActivityTest {

    private static String firstBook(RecyclerView grid) {
        AppHost.idleUntil(() -> grid.findViewHolderForAdapterPosition(0) != null);
        return ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.book_name_tv)).getText().toString();
    }

    /** Opened without a book list, the screen keeps its empty grid when an age is picked. */
    @Test
    public void screenWithoutBooksStaysEmptyWhenAnAgeIsPicked() {
        AppHost.signIn(true, 20);
        // Built directly, the screen gets a bare intent with no extras, which is the case the
        // empty-grid assertion covers.
        BookDetailPremiumActivity books = Robolectric.buildActivity(BookDetailPremiumActivity.class).setup().get();
        click(books.findViewById(R.id.all_tv));
        click(books.findViewById(R.id.age_group_13_18));
        RecyclerView grid = books.findViewById(R.id.books_rv);
        // Either no adapter was ever set or it holds no rows; both count as empty.
        assertTrue(grid.getAdapter() == null || grid.getAdapter().getItemCount() == 0);
    }

    @Test
    public void premiumUserBrowsesAllBooksByAgeAndOpensOne() {
        HomeActivity home = HomeActivityTest.home(true, 20);
        click(home.findViewById(R.id.all_books_ll));
        BookDetailPremiumActivity books = (BookDetailPremiumActivity) AppHost.next(home);

        RecyclerView grid = books.findViewById(R.id.books_rv);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("My Busy Day", firstBook(grid));
        // The age buttons stay hidden until the all tab is tapped, as the next two lines check.
        assertEquals(View.GONE, books.findViewById(R.id.age_layout_1).getVisibility());

        click(books.findViewById(R.id.all_tv));
        assertEquals(View.VISIBLE, books.findViewById(R.id.age_layout_1).getVisibility());
        click(books.findViewById(R.id.age_group_37_48));
        assertEquals("Little Explorers", firstBook(grid));

        // After the age filter, the grid's first row holds that group's book, so the detail screen
        // must show that title and not the one listed first.
        click(grid.findViewHolderForAdapterPosition(0).itemView);
        BookDetailActivity book = (BookDetailActivity) AppHost.next(books);
        assertEquals("Little Explorers", ((TextView) book.findViewById(R.id.book_name)).getText().toString());
    }
}
