/*
 * Connects the four views of a DashboardCommentsAdapter.ViewHolder row to the holder's fields: the
 * profile picture, the user name, the comment text and the root CardView. unbind sets them back to
 * null. The target field records whether bindings are live. Utils.findRequiredViewAsType fails
 * when the row layout lacks an id or holds a different view type under it.
 */
package com.talbetor.babyacademy.android.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbetor.babyacademy.R;

public class DashboardCommentsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DashboardCommentsAdapter.ViewHolder target;

    @UiThread
    public DashboardCommentsAdapter$ViewHolder_ViewBinding(DashboardCommentsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.dashboardProfileImage = Utils.findRequiredViewAsType(source, R.id.dashboard_item_profile_picture, "field 'dashboardProfileImage'", ImageView.class);
        target.dashboardUserName = Utils.findRequiredViewAsType(source, R.id.dashboard_item_user_name, "field 'dashboardUserName'", TextView.class);
        target.dashboardComment = Utils.findRequiredViewAsType(source, R.id.dashboard_item_user_comment, "field 'dashboardComment'", TextView.class);
        // The root card is needed by the adapter, which resizes it on each bind.
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DashboardCommentsAdapter.ViewHolder target = this.target;
        // Calling unbind twice throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dashboardProfileImage = null;
        target.dashboardUserName = null;
        target.dashboardComment = null;
        target.root = null;
    }
}
