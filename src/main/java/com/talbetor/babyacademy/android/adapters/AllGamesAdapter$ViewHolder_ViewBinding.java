/*
 * Connects the two row views of AllGamesAdapter.ViewHolder to the holder's fields when
 * constructed, and sets them back to null in unbind. The target field works as the bound flag.
 * Utils.findRequiredViewAsType fails if the inflated row lacks either id or has a view of another
 * type there.
 */
package com.talbetor.babyacademy.android.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbetor.babyacademy.R;

public class AllGamesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AllGamesAdapter.ViewHolder target;

    @UiThread
    public AllGamesAdapter$ViewHolder_ViewBinding(AllGamesAdapter.ViewHolder target, View source) {
        this.target = target;

        target.collectionImage = Utils.findRequiredViewAsType(source, R.id.collection_image, "field 'collectionImage'", ImageView.class);
        target.collectionName = Utils.findRequiredViewAsType(source, R.id.collection_name, "field 'collectionName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllGamesAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.collectionImage = null;
        target.collectionName = null;
    }
}
