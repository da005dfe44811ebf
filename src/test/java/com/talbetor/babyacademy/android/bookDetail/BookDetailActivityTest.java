/*
 * Walks from Home into the book detail screen. Home's first book row is tapped, and the detail
 * screen it starts must show the first book's name, author and description. That screen's buy
 * button must then start a view intent to the book's shop page.
 */
package com.talbetor.babyacademy.android.bookDetail;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.AppHost;
import com.talbetor.babyacademy.android.home.HomeActivity;
import com.talbetor.babyacademy.android.home.HomeActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.talbetor.babyacademy.android.AppHost.click;
import static com.talbetor.babyacademy.android.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BookDetailActivityTest {

    @Test
    public void openABookFromHomeAndItsBuyLink() {
        HomeActivity home = HomeActivityTest.home(false, 20);
        RecyclerView books = home.findViewById(R.id.main_books_recycler_view);
        // Rows bind after a layout pass, so the first holder can still be null here; waiting keeps
        // the click below from failing.
        AppHost.idleUntil(() -> books.findViewHolderForAdapterPosition(0) != null);
        click(books.findViewHolderForAdapterPosition(0).itemView);

        BookDetailActivity book = (BookDetailActivity) AppHost.next(home);
        assertEquals("My Busy Day", text(book, R.id.book_name));
        assertEquals("Lena Park", text(book, R.id.book_author_name));
        assertEquals("Simple pictures of a toddler's day, from breakfast to bedtime.", text(book, R.id.book_content));

        click(book.findViewById(R.id.book_buy_button));
        // The buy link leaves the app, so it is read as the next started intent rather than
        // reached as a screen.
        Intent buy = shadowOf(book).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, buy.getAction());
        assertEquals("https://shop.example.com/books/my-busy-day", buy.getDataString());
    }
}
