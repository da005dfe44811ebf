/*
 * Declares the collection screen's view and presenter roles, which add nothing beyond the base
 * contract.
 */
package com.talbetor.babyacademy.android.home.collectionFragment;

import com.talbetor.babyacademy.android.base.BaseContract;

public interface CollectionFragmentContract extends BaseContract{
    interface View extends BaseContract.View {

    }
    interface Presenter<V extends View> {

    }
}
