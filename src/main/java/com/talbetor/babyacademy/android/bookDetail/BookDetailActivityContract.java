/*
 * Declares empty presenter and view roles for the book detail screen.
 */
package com.talbetor.babyacademy.android.bookDetail;

import com.talbetor.babyacademy.android.base.BaseContract;

public interface BookDetailActivityContract extends BaseContract {
    interface Presenter<V extends View> {
    }

    interface View extends BaseContract.View {
    }
}
