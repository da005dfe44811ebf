/*
 * Connects the seven views of a MainGamesAdapter.ViewHolder row to the holder's fields: the
 * background photo, the game image, the name, the color strip, the lock overlay, the root card and
 * the play icon. unbind sets all seven back to null. The target field tells whether bindings are
 * still live. Each lookup fails when the row layout lacks that id or holds a different view type
 * under it.
 */
package com.talbetor.babyacademy.android.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbetor.babyacademy.R;

public class MainGamesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MainGamesAdapter.ViewHolder target;

    @UiThread
    public MainGamesAdapter$ViewHolder_ViewBinding(MainGamesAdapter.ViewHolder target, View source) {
        this.target = target;

        target.gameBgPhoto = Utils.findRequiredViewAsType(source, R.id.item_game_bg_photo, "field 'gameBgPhoto'", ImageView.class);
        target.thinkBaby = Utils.findRequiredViewAsType(source, R.id.think_baby, "field 'thinkBaby'", ImageView.class);
        target.gameName = Utils.findRequiredViewAsType(source, R.id.item_game_name, "field 'gameName'", TextView.class);
        // lineRl gets the game's color in the adapter, and lockRl and playIv are toggled against
        // each other.
        target.lineRl = Utils.findRequiredViewAsType(source, R.id.line_rl, "field 'lineRl'", RelativeLayout.class);
        target.lockRl = Utils.findRequiredViewAsType(source, R.id.lock_rl, "field 'lockRl'", RelativeLayout.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CardView.class);
        target.playIv = Utils.findRequiredViewAsType(source, R.id.play_iv, "field 'playIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainGamesAdapter.ViewHolder target = this.target;
        // A second unbind throws, since target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gameBgPhoto = null;
        target.thinkBaby = null;
        target.gameName = null;
        target.lineRl = null;
        target.lockRl = null;
        target.root = null;
        target.playIv = null;
    }
}
