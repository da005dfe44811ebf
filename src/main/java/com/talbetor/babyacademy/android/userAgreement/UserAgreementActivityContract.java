/*
 * Pairs a presenter that loads the user agreement with a view that receives the agreement as plain
 * text.
 */
package com.talbetor.babyacademy.android.userAgreement;

import com.talbetor.babyacademy.android.base.BaseContract;

public interface UserAgreementActivityContract extends BaseContract {
    interface Presenter<V extends View> {
        public void getUserAgreement();
    }
    interface View extends BaseContract.View {
        public void setAgreementText(String agreement);
    }
}
