/*
 * Connects BookDetailActivity's annotated fields to views in its layout and routes clicks on the
 * back icon and buy button to onViewClicked and onBuyClicked. It keeps the activity and the two
 * clickable views in fields so unbind can later clear every reference and detach both listeners.
 * The click listeners are DebouncingOnClickListener instances, which drop a rapid repeat click.
 */
package com.talbetor.babyacademy.android.bookDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.babyacademy.R;

public class BookDetailActivity_ViewBinding implements Unbinder {
  private BookDetailActivity target;

  private View view2131296364;

  private View view2131296361;

  @UiThread
  public BookDetailActivity_ViewBinding(BookDetailActivity target) {
    // The window's decor view is the search root, so this has to run after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookDetailActivity_ViewBinding(final BookDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found. The description string only names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.book_detail_back_icon, "field 'bookDetailBackIcon' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView before assigning it to the field.
    target.bookDetailBackIcon = Utils.castView(view, R.id.book_detail_back_icon, "field 'bookDetailBackIcon'", ImageView.class);
    // The view is kept so unbind can remove its listener later.
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.bookPhoto = Utils.findRequiredViewAsType(source, R.id.book_photo, "field 'bookPhoto'", ImageView.class);
    target.bookName = Utils.findRequiredViewAsType(source, R.id.book_name, "field 'bookName'", TextView.class);
    target.bookAuthorName = Utils.findRequiredViewAsType(source, R.id.book_author_name, "field 'bookAuthorName'", TextView.class);
    target.bookContent = Utils.findRequiredViewAsType(source, R.id.book_content, "field 'bookContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.book_buy_button, "field 'bookBuyButton' and method 'onBuyClicked'");
    target.bookBuyButton = Utils.castView(view, R.id.book_buy_button, "field 'bookBuyButton'", RelativeLayout.class);
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBuyClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookDetailActivity target = this.target;
    // Unbinding is allowed only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookDetailBackIcon = null;
    target.bookPhoto = null;
    target.bookName = null;
    target.bookAuthorName = null;
    target.bookContent = null;
    target.bookBuyButton = null;

    // Detaching the listeners removes the anonymous classes that capture target, so the views stop
    // holding the activity.
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
  }
}
