/*
 * Referral-code entry screen. It binds a toolbar, a back icon, a text field and a save button.
 * Back closes the screen, and save hands the field to a ReferralCodeActivityPresenter, which
 * validates it, sends it and reports back through the inherited view methods.
 */
package com.talbetor.babyacademy.android.referralCode;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.base.BaseActivity;

public class ReferralCodeActivity extends BaseActivity implements ReferralCodeActivityContract.View {
    @BindView(R.id.referal_back_icon)
    ImageView referalBackIcon;
    @BindView(R.id.referal_toolbar)
    Toolbar referalToolbar;
    @BindView(R.id.ref_code_edit_text)
    EditText refCodeEditText;
    @BindView(R.id.ref_code_save_button)
    RelativeLayout refCodeSaveButton;
    ReferralCodeActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral_code);
        ButterKnife.bind(this);

        // The presenter is attached right after binding, before any click can reach onViewClicked,
        // because its callbacks call getView().
        presenter = new ReferralCodeActivityPresenter();
        presenter.attachView(this);

        setSupportActionBar(referalToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }


    @OnClick({R.id.referal_back_icon, R.id.ref_code_save_button})
    public void onViewClicked(View view) {
        // Both clickable views share this handler, so the view id selects the action. Save passes
        // the EditText itself, not its text, and the presenter reads and checks it.
        switch (view.getId()) {
            case R.id.referal_back_icon:
                finish();
                break;
            case R.id.ref_code_save_button:
                presenter.handleReferalCodeClick( refCodeEditText);
                break;
        }
    }
}
