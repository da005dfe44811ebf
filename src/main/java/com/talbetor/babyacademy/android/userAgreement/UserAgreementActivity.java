/*
 * Shows the user agreement screen. onCreate inflates the layout, binds the annotated views,
 * creates and attaches a presenter, installs the toolbar, and then asks the presenter to load the
 * agreement, which arrives later through setAgreementText. A click on the back icon closes the
 * screen.
 */
package com.talbetor.babyacademy.android.userAgreement;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.base.BaseActivity;

public class UserAgreementActivity extends BaseActivity implements UserAgreementActivityContract.View {

    @BindView(R.id.agreement_back_icon)
    ImageView agreementBackIcon;
    @BindView(R.id.agreement_cloud_image)
    ImageView agreementCloudImage;
    @BindView(R.id.agreement_content)
    TextView agreementContent;
    @BindView(R.id.agreement_toolbar)
    Toolbar agreementToolbar;

    UserAgreementActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        // Binding has to follow setContentView so the annotated ids can be found, and the view
        // fields stay null until it runs.
        ButterKnife.bind(this);
        presenter = new UserAgreementActivityPresenter();
        presenter.attachView(this);

        setSupportActionBar(agreementToolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was called on the
        // line before.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Must come after attachView, because the presenter's callbacks report to the attached
        // view.
        presenter.getUserAgreement();
    }

    @Override
    public void setAgreementText(String agreement) {
        agreementContent.setText(agreement);
    }

    @OnClick(R.id.agreement_back_icon)
    public void onViewClicked() {
        finish();
    }
}
