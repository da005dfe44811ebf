/*
 * Connects the game video screen to the REST backend, a local rating cache and the video player.
 * Each request method builds a RestService from the inherited retrofit, runs the call on an IO
 * thread and gets callbacks on the main thread. Progress is shown on subscribe and hidden on the
 * result or on error. Success changes view state (completed, saved) or, for ratings, writes the
 * rated-games map into cacheHelper, which controlIsRated later reads back. The three requests
 * share one error path that prefers a username error over the general message.
 */
package com.talbetor.babyacademy.android.gameVideo;

import android.net.Uri;
import android.util.Log;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.base.BasePresenter;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.base.MyApplication;
import com.talbetor.babyacademy.android.base.RestService;
import com.talbetor.babyacademy.android.events.SaveEvent;
import com.talbetor.babyacademy.android.models.ErrorHandler;
import com.talbetor.babyacademy.android.models.RatedGames;
import com.talbetor.babyacademy.android.models.reponses.CompleteGameResponse;
import com.talbetor.babyacademy.android.models.reponses.RateResponse;
import com.talbetor.babyacademy.android.models.reponses.SaveGameResponse;
import com.talbetor.babyacademy.android.models.requests.CompleteGameRequest;
import com.talbetor.babyacademy.android.models.requests.RateRequest;
import com.talbetor.babyacademy.android.models.requests.SaveGameRequest;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

public class GameVideoActivityPresenter extends BasePresenter<GameVideoActivityContract.View> implements GameVideoActivityContract.Presenter {

    @Override
    public void setExoPlayer(SimpleExoPlayer player, String videoUrl) {

        // Any failure while building the player or media source is only logged, so the view never
        // gets openExoPlayer in that case.
        try {

            // Adaptive selection uses the bandwidth meter's estimate to choose among the available
            // video tracks.
            TrackSelection.Factory videoTrackSelectionFactory =
                    new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter());
            DefaultTrackSelector trackSelector =
                    new DefaultTrackSelector(videoTrackSelectionFactory);
            // A new player is created on the application context and handed to the view together
            // with the media source below.
            SimpleExoPlayer newPlayer =
                    ExoPlayerFactory.newSimpleInstance(MyApplication.getInstance(), trackSelector);
            Uri videoURI = Uri.parse(videoUrl);
            // Progressive HTTP loading; the string argument is the user agent sent with each
            // request.
            DefaultHttpDataSourceFactory dataSourceFactory
                    = new DefaultHttpDataSourceFactory("exoplayer_video");
            ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            // The default extractors detect the container format from the stream itself; the two
            // null arguments leave out an event handler and listener.
            final MediaSource mediaSource = new ExtractorMediaSource(videoURI, dataSourceFactory, extractorsFactory, null, null);
            getView().openExoPlayer(newPlayer, mediaSource);
        } catch (Exception e) {
            Log.v("GameVideoActivity", " ExoplayerFail");
        }

    }

    @Override
    public void completeGameRequest(CompleteGameRequest completeGameRequest) {

        // A new service proxy is created from the inherited retrofit instance on every call.
        RestService service = retrofit.create(RestService.class);

        // subscribeOn keeps the network call off the main thread, and observeOn returns the
        // callbacks to it, which the view methods need.
        service.complateGameRequest(completeGameRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CompleteGameResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(CompleteGameResponse value) {
                        getView().hideProgress();
                        // A response can arrive with HTTP success yet report failure in its meta;
                        // that case opens the generic error dialog instead of marking the game
                        // completed.
                        if (value.getMeta().getSuccess()) {
                            getView().showToastMessage("Tamamland\u0131");
                            getView().setCompleted(true);
                        } else {
                            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.error_occured), MyApplication.getInstance().getString(R.string.error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgress();
                        if (e instanceof HttpException) {
                            try {
                                // The error body is parsed into the API error envelope. Any
                                // exception from parsing, or from a missing meta or error part,
                                // falls to the catch and shows the throwable's own message.
                                ErrorHandler.RetrofitError error = ErrorHandler.getError(retrofit, ((HttpException) e).response().errorBody());
                                // Without a username error the general message is shown.
                                if (error.getMeta().getError().getFirstUsernameError() != null) {
                                    getView().onError(error.getMeta().getError().getFirstUsernameError());
                                } else {
                                    getView().onError(error.getMeta().getError().getMessage());
                                }
                            } catch (Exception e1) {
                                getView().onError(e.getMessage());
                            }
                        } else {
                            // Failures other than an HTTP error status, for example network
                            // errors, show the throwable's message directly.
                            getView().onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void saveGameRequest(SaveGameRequest saveGameRequest) {

        RestService service = retrofit.create(RestService.class);

        // Same threading as completeGameRequest; in addition, disposing of the upstream also
        // happens on an IO thread.
        service.saveGameRequest(saveGameRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe(new Observer<SaveGameResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                getView().showProgress();
            }

            @Override
            public void onNext(SaveGameResponse value) {
                getView().hideProgress();
                if (value.getMeta().getSuccess()){
                    getView().showToastMessage(MyApplication.getInstance().getResources().getString(R.string.saved));
                    // Posting SaveEvent on the default bus lets any EventBus subscriber react to
                    // the save; onGameSaved then updates this screen.
                    EventBus.getDefault().post(new SaveEvent());
                    getView().onGameSaved();
                }else {
                    getView().openInfoDialog(MyApplication.getInstance().getString(R.string.error_occured),MyApplication.getInstance().getString(R.string.error));
                }
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgress();
                if (e instanceof HttpException) {
                    try {
                        ErrorHandler.RetrofitError error = ErrorHandler.getError(retrofit, ((HttpException) e).response().errorBody());
                        if (error.getMeta().getError().getFirstUsernameError()!=null){
                            getView().onError(error.getMeta().getError().getFirstUsernameError());
                        }
                        else{
                            getView().onError(error.getMeta().getError().getMessage());
                        }

                    } catch (Exception e1) {
                        getView().onError(e.getMessage());
                    }
                } else {
                    getView().onError(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * rateRequest is final so the anonymous observer can still read its id and point when the
     * response arrives.
     */
    @Override
    public void rateRequest(final RateRequest rateRequest) {
        RestService service = retrofit.create(RestService.class);

        service.rate(rateRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe(new Observer<RateResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                getView().showProgress();
            }

            @Override
            public void onNext(RateResponse value) {
                getView().hideProgress();
                // The rating is stored only when the response's game flag is 1. Any other value
                // just hides progress and changes nothing else.
                if (value.getGame() == 1) {
                    RatedGames ratedGames;
                    // The cache is read once to test for an entry and again to use it. Without an
                    // entry, a new RatedGames starts the map.
                    if (cacheHelper.getObject(Constants.RATED_GAME_LIST, RatedGames.class) != null) {
                        ratedGames = cacheHelper.getObject(Constants.RATED_GAME_LIST, RatedGames.class);
                        // put replaces an earlier rating for the same id: rating game 12 with 5
                        // and then with 3 leaves {12→3}.
                        ratedGames.getList().put(rateRequest.getId(), rateRequest.getRatePoint());
                    } else {
                        ratedGames = new RatedGames();
                        ratedGames.getList().put(rateRequest.getId(), rateRequest.getRatePoint());

                    }
                    // The updated object is written back under the same key that controlIsRated
                    // reads.
                    cacheHelper.putObject(Constants.RATED_GAME_LIST, ratedGames);
                    // Asks the view to initialise its values again now that the cache holds the
                    // new rating.
                    getView().initValues();
                }


            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgress();
                if (e instanceof HttpException) {
                    try {
                        ErrorHandler.RetrofitError error = ErrorHandler.getError(retrofit, ((HttpException) e).response().errorBody());
                        if (error.getMeta().getError().getFirstUsernameError()!=null){
                            getView().onError(error.getMeta().getError().getFirstUsernameError());
                        }
                        else{
                            getView().onError(error.getMeta().getError().getMessage());
                        }
                    } catch (Exception e1) {
                        getView().onError(e.getMessage());
                    }
                } else {
                    getView().onError(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Returns the cached rating for id, or -1 when no rated-games object is cached or the id is
     * absent. With {12→3} cached, id 12 gives 3 and id 7 gives -1.
     */
    @Override
    public int controlIsRated(int id) {
        if (cacheHelper.getObject(Constants.RATED_GAME_LIST, RatedGames.class) != null) {
            HashMap<Integer, Integer> map = cacheHelper.getObject(Constants.RATED_GAME_LIST, RatedGames.class).getList();
            if (map.containsKey(id)) {
                // containsKey is checked first, so an absent key never reaches the unboxing of the
                // Integer returned by get.
                return map.get(id);
            }
            else {
                return -1;
            }
        }
        else {
            return -1;
        }
    }
}
