/*
 * Shows a help screen of fourteen question rows plus a mail link. Each row is made of four bound
 * views: a clickable layout, a title, an arrow icon and a description. A single click handler maps
 * each row's layout id to toggleDescription with that row's description and icon. The mail view
 * opens a mailto chooser instead. No state is kept in fields: the description's current visibility
 * decides what the next tap does, and the arrow is set to match at the same moment.
 */
package com.talbetor.babyacademy.android.help;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.base.BaseActivity;

/**
 * Frequently asked questions: tapping a row shows or hides its answer; the mail link opens the
 * user's e-mail app.
 */
public class HelpActivity extends BaseActivity {

    /**
     * Finishes the screen when tapped; see onBackClick.
     */
    @BindView(R.id.help_back_icon)
    ImageView helpBackIcon;
    @BindView(R.id.help_text)
    TextView helpText;
    @BindView(R.id.help_toolbar)
    Toolbar helpToolbar;
    @BindView(R.id.help_cloud_image)
    ImageView helpCloudImage;
    /**
     * The four views of a row share a prefix; only the layout receives clicks, and the description
     * and icon are what toggleDescription changes.
     */
    @BindView(R.id.first_help_title)
    TextView firstHelpTitle;
    @BindView(R.id.first_help_icon)
    ImageView firstHelpIcon;
    @BindView(R.id.first_help_layout)
    RelativeLayout firstHelpLayout;
    @BindView(R.id.first_help_description)
    TextView firstHelpDescription;
    @BindView(R.id.second_help_title)
    TextView secondHelpTitle;
    @BindView(R.id.second_help_icon)
    ImageView secondHelpIcon;
    @BindView(R.id.second_help_layout)
    RelativeLayout secondHelpLayout;
    @BindView(R.id.second_help_description)
    TextView secondHelpDescription;
    @BindView(R.id.third_help_title)
    TextView thirdHelpTitle;
    @BindView(R.id.third_help_icon)
    ImageView thirdHelpIcon;
    @BindView(R.id.third_help_layout)
    RelativeLayout thirdHelpLayout;
    @BindView(R.id.third_help_description)
    TextView thirdHelpDescription;
    @BindView(R.id.fourth_help_title)
    TextView fourthHelpTitle;
    @BindView(R.id.fourth_help_icon)
    ImageView fourthHelpIcon;
    @BindView(R.id.fourth_help_layout)
    RelativeLayout fourthHelpLayout;
    @BindView(R.id.fourth_help_description)
    TextView fourthHelpDescription;
    @BindView(R.id.fifth_help_title)
    TextView fifthHelpTitle;
    @BindView(R.id.fifth_help_icon)
    ImageView fifthHelpIcon;
    @BindView(R.id.fifth_help_layout)
    RelativeLayout fifthHelpLayout;
    @BindView(R.id.fifth_help_description)
    TextView fifthHelpDescription;
    @BindView(R.id.sixth_help_title)
    TextView sixthHelpTitle;
    @BindView(R.id.sixth_help_icon)
    ImageView sixthHelpIcon;
    @BindView(R.id.sixth_help_layout)
    RelativeLayout sixthHelpLayout;
    @BindView(R.id.sixth_help_description)
    TextView sixthHelpDescription;
    @BindView(R.id.seven_help_title)
    TextView sevenHelpTitle;
    @BindView(R.id.seven_help_icon)
    ImageView sevenHelpIcon;
    @BindView(R.id.seven_help_layout)
    RelativeLayout sevenHelpLayout;
    @BindView(R.id.seven_help_description)
    TextView sevenHelpDescription;
    @BindView(R.id.eight_help_title)
    TextView eightHelpTitle;
    @BindView(R.id.eight_help_icon)
    ImageView eightHelpIcon;
    @BindView(R.id.eight_help_layout)
    RelativeLayout eightHelpLayout;
    @BindView(R.id.eight_help_description)
    TextView eightHelpDescription;
    @BindView(R.id.nine_help_title)
    TextView nineHelpTitle;
    @BindView(R.id.nine_help_icon)
    ImageView nineHelpIcon;
    @BindView(R.id.nine_help_layout)
    RelativeLayout nineHelpLayout;
    @BindView(R.id.nine_help_description)
    TextView nineHelpDescription;
    @BindView(R.id.ten_help_title)
    TextView tenHelpTitle;
    @BindView(R.id.ten_help_icon)
    ImageView tenHelpIcon;
    @BindView(R.id.ten_help_layout)
    RelativeLayout tenHelpLayout;
    @BindView(R.id.ten_help_description)
    TextView tenHelpDescription;
    @BindView(R.id.eleven_help_title)
    TextView elevenHelpTitle;
    @BindView(R.id.eleven_help_icon)
    ImageView elevenHelpIcon;
    @BindView(R.id.eleven_help_layout)
    RelativeLayout elevenHelpLayout;
    @BindView(R.id.eleven_help_description)
    TextView elevenHelpDescription;
    @BindView(R.id.tvelve_help_title)
    TextView tvelveHelpTitle;
    @BindView(R.id.tvelve_help_icon)
    ImageView tvelveHelpIcon;
    @BindView(R.id.tvelve_help_layout)
    RelativeLayout tvelveHelpLayout;
    @BindView(R.id.tvelve_help_description)
    TextView tvelveHelpDescription;
    @BindView(R.id.thirteen_help_title)
    TextView thirteenHelpTitle;
    @BindView(R.id.thirteen_help_icon)
    ImageView thirteenHelpIcon;
    @BindView(R.id.thirteen_help_layout)
    RelativeLayout thirteenHelpLayout;
    @BindView(R.id.thirteen_help_description)
    TextView thirteenHelpDescription;
    @BindView(R.id.fourteen_help_title)
    TextView fourteenHelpTitle;
    @BindView(R.id.fourteen_help_icon)
    ImageView fourteenHelpIcon;
    @BindView(R.id.fourteen_help_layout)
    RelativeLayout fourteenHelpLayout;
    /**
     * Bound from the id forteen_help_description, which is spelled differently from the row's
     * other three ids; a change to the layout must keep this exact id.
     */
    @BindView(R.id.forteen_help_description)
    TextView fourteenHelpDescription;
    @BindView(R.id.help_mail)
    TextView helpMail;
    @BindView(R.id.scrollView2)
    ScrollView scrollView2;

    /**
     * bind must follow setContentView so the views exist when they are looked up. The toolbar is
     * installed as the action bar before getSupportActionBar is read, and its title text is turned
     * off.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);

        setSupportActionBar(helpToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @OnClick(R.id.help_back_icon)
    void onBackClick() {
        finish();
    }

    @OnClick({R.id.first_help_layout, R.id.second_help_layout, R.id.third_help_layout, R.id.fourth_help_layout, R.id.fifth_help_layout, R.id.sixth_help_layout, R.id.seven_help_layout, R.id.eight_help_layout, R.id.nine_help_layout, R.id.ten_help_layout, R.id.eleven_help_layout, R.id.tvelve_help_layout, R.id.thirteen_help_layout, R.id.fourteen_help_layout, R.id.help_mail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.first_help_layout:
                toggleDescription(firstHelpDescription, firstHelpIcon);
                break;
            case R.id.second_help_layout:
                toggleDescription(secondHelpDescription, secondHelpIcon);
                break;
            case R.id.third_help_layout:
                toggleDescription(thirdHelpDescription, thirdHelpIcon);
                break;
            case R.id.fourth_help_layout:
                toggleDescription(fourthHelpDescription, fourthHelpIcon);
                break;
            case R.id.fifth_help_layout:
                toggleDescription(fifthHelpDescription, fifthHelpIcon);
                break;
            case R.id.sixth_help_layout:
                toggleDescription(sixthHelpDescription, sixthHelpIcon);
                break;
            case R.id.seven_help_layout:
                toggleDescription(sevenHelpDescription, sevenHelpIcon);
                break;
            case R.id.eight_help_layout:
                toggleDescription(eightHelpDescription, eightHelpIcon);
                break;
            case R.id.nine_help_layout:
                toggleDescription(nineHelpDescription, nineHelpIcon);
                break;
            case R.id.ten_help_layout:
                toggleDescription(tenHelpDescription, tenHelpIcon);
                break;
            case R.id.eleven_help_layout:
                toggleDescription(elevenHelpDescription, elevenHelpIcon);
                break;
            case R.id.tvelve_help_layout:
                toggleDescription(tvelveHelpDescription, tvelveHelpIcon);
                break;
            case R.id.thirteen_help_layout:
                toggleDescription(thirteenHelpDescription, thirteenHelpIcon);
                break;
            case R.id.fourteen_help_layout:
                toggleDescription(fourteenHelpDescription, fourteenHelpIcon);
                break;
            case R.id.help_mail:
                // The address comes from a string resource and is sent with ACTION_SENDTO and a
                // mailto URI, so only apps that handle that scheme are offered. The chooser uses
                // the chose_one string as its title.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.help_mail_address)));
                startActivity(Intent.createChooser(intent, getString(R.string.chose_one)));
                break;
        }
    }

    /**
     * A VISIBLE description becomes GONE with a down arrow; any other state, GONE or INVISIBLE,
     * becomes VISIBLE with an up arrow. The starting state and icon come from the layout.
     */
    private void toggleDescription(TextView description, ImageView icon) {
        if (description.getVisibility() == View.VISIBLE) {
            // GONE rather than INVISIBLE, so the hidden answer takes no space and the rows below
            // move up.
            description.setVisibility(View.GONE);
            icon.setImageResource(R.drawable.arrow_down_icon);
        } else {
            description.setVisibility(View.VISIBLE);
            icon.setImageResource(R.drawable.arrow_up_icon);
        }
    }
}
