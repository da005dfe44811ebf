/*
 * Declares the referral screen's contract. The view adds nothing to BaseContract.View, and the
 * presenter has two steps: a save click that checks the field, then the request that submits the
 * code.
 */
package com.talbetor.babyacademy.android.referralCode;

import android.widget.EditText;

import com.talbetor.babyacademy.android.base.BaseContract;
import com.talbetor.babyacademy.android.models.requests.ReferalCodeRequest;

public interface ReferralCodeActivityContract extends BaseContract {


    interface View extends BaseContract.View {


    }

    interface Presenter<V extends View> {
        void handleReferalCodeClick(EditText refCodeEditText);

        void useReferalCodeRequest(ReferalCodeRequest referalCodeRequest);
    }

}
