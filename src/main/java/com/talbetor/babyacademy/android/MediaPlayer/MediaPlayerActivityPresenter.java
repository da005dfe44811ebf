/*
 * Media player presenter with no behavior of its own beyond the base presenter.
 */
package com.talbetor.babyacademy.android.MediaPlayer;

import com.talbetor.babyacademy.android.base.BasePresenter;

public class MediaPlayerActivityPresenter extends BasePresenter<MediaPlayerActivityContract.View> implements MediaPlayerActivityContract.Presenter {


}
