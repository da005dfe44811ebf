/*
 * Declares no members of its own, so all its behavior comes from BasePresenter.
 */
package com.talbetor.babyacademy.android.bookDetail;

import com.talbetor.babyacademy.android.base.BasePresenter;

public class BookDetailActivityPresenter extends BasePresenter<BookDetailActivityContract.View> implements BookDetailActivityContract.Presenter {
}
