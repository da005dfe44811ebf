/*
 * Empty view and presenter contract for the media player screen, built on the base contract.
 */
package com.talbetor.babyacademy.android.MediaPlayer;

import com.talbetor.babyacademy.android.base.BaseContract;

public interface MediaPlayerActivityContract extends BaseContract {

    interface View extends BaseContract.View {

    }

    interface Presenter<V extends View> {

    }
}
