/*
 * Connects LoginActivity's annotated fields to views in its layout and routes clicks on the back
 * icon, forgot-password text and save button to the matching activity methods. The constructor
 * looks each view up by id and fails if one is missing or of the wrong type. It keeps the three
 * clickable views so that unbind can detach their listeners. unbind clears every bound field on
 * the activity and those listeners, and may be called only once.
 */
package com.talbetor.babyacademy.android.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.babyacademy.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which sets it to null to mark the bindings as cleared.
     */
    private LoginActivity target;

    /**
     * The three clickable views are kept only so that unbind can remove their click listeners.
     */
    private View view2131296728;
    private View view2131296732;
    private View view2131296734;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Without a given root, views are searched in the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // The text names the field and the method, and it appears in the exception if the view is
        // absent.
        view = Utils.findRequiredView(source, R.id.mail_login_back_icon, "field 'mailLoginBackIcon' and method 'onBackIconClicked'");
        target.mailLoginBackIcon = Utils.castView(view, R.id.mail_login_back_icon, "field 'mailLoginBackIcon'", ImageView.class);
        view2131296728 = view;
        // The debouncing listener ignores further clicks until the first has been handled, so a
        // quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackIconClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.mail_login_forget_password, "field 'forgetPasswordText' and method 'onForgetPAsswordClicked'");
        target.forgetPasswordText = Utils.castView(view, R.id.mail_login_forget_password, "field 'forgetPasswordText'", TextView.class);
        view2131296732 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onForgetPAsswordClicked();
            }
        });
        // Views without a click handler are looked up and cast in one step and are not kept here.
        target.mailLoginToolbar = Utils.findRequiredViewAsType(source, R.id.mail_login_toolbar, "field 'mailLoginToolbar'", Toolbar.class);
        target.mailLoginEmailEditText = Utils.findRequiredViewAsType(source, R.id.mail_login_email_edit_text, "field 'mailLoginEmailEditText'", EditText.class);
        target.mailLoginPasswordEditText = Utils.findRequiredViewAsType(source, R.id.mail_login_password_edit_text, "field 'mailLoginPasswordEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mail_login_save_button, "field 'mailLoginSaveButton' and method 'onViewClicked'");
        target.mailLoginSaveButton = Utils.castView(view, R.id.mail_login_save_button, "field 'mailLoginSaveButton'", RelativeLayout.class);
        view2131296734 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mailLoginBackIcon = null;
        target.forgetPasswordText = null;
        target.mailLoginToolbar = null;
        target.mailLoginEmailEditText = null;
        target.mailLoginPasswordEditText = null;
        target.mailLoginSaveButton = null;

        // Each listener holds the activity, so removing them stops the views from keeping it
        // reachable.
        view2131296728.setOnClickListener(null);
        view2131296728 = null;
        view2131296732.setOnClickListener(null);
        view2131296732 = null;
        view2131296734.setOnClickListener(null);
        view2131296734 = null;
    }
}
