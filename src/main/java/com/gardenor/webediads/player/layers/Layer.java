/*
 * Base for the player layers: it wraps an ExoPlayerWrapper around the layout's player view, turns
 * its ad and playback callbacks into Google Analytics, Krux and player events, and drives a
 * per-second progress tick. The constructor finds the views, shows the loading screen and wires
 * the wrapper callbacks. After that, setVideoURI must run before setVideoInfos or onReadyToPlay,
 * because it creates the MediaData they write to. play starts the tick and, on TV builds, a media
 * session; pause, stop and release stop the tick. All tagging goes out through PlayerInterface,
 * and VAST loading results are passed on to the registered VastResponse.
 */
package com.gardenor.webediads.player.layers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.android.exoplayer2.ui.PlayerView;
import com.gardenor.util.network.NetworkUtil;
import com.gardenor.webediads.player.debug.LocalyticsDebug;
import com.gardenor.webediads.player.interfaces.OnBackClickListener;
import com.gardenor.webediads.player.interfaces.OnVolumeChangedListener;
import com.gardenor.webediads.player.interfaces.PlayerInterface;
import com.gardenor.webediads.player.models.MediaData;
import com.gardenor.webediads.player.models.PercentProgressionChecker;
import com.gardenor.webediads.player.models.PlayerEvent;
import com.gardenor.webediads.player.models.PlayerParams;
import com.gardenor.webediads.player.models.StepProcess;
import com.gardenor.webediads.player.models.UiConfiguration;
import com.gardenor.webediads.player.models.tags.ga.CustomDimensions;
import com.gardenor.webediads.player.models.tags.ga.CustomMetrics;
import com.gardenor.webediads.player.models.tags.ga.TaggingGA;
import com.gardenor.webediads.player.models.tags.global.PercentTracking;
import com.gardenor.webediads.player.models.tags.krux.KruxEvent;
import com.gardenor.webediads.player.models.tags.krux.KruxSummary;
import com.gardenor.webediads.player.models.tags.krux.TaggingKrux;
import com.gardenor.webediads.player.models.tags.loca.LocalyticsEvent;
import com.gardenor.webediads.player.tv.NowPlayingUtils;
import com.gardenor.webediads.player.util.ExoPlayerWrapper;
import com.gardenor.webediads.player.util.MediaPlayerStateWrapper;
import com.gardenor.webediads.player.vast.VASTClient;
import com.gardenor.webediads.player.views.ImaCancelButton;
import com.gardenor.webediads.player.views.LoadingScreen;

import fr.gardenor.android.player.R;

import java.util.List;

import org.nexage.sourcekit.util.HttpTools;
import org.nexage.sourcekit.vast.model.TRACKING_EVENTS_TYPE;
import org.nexage.sourcekit.vast.model.VASTModel;

/**
 * Subclasses supply orientation handling and may override the empty hooks (onVideoEnded,
 * handleTrackingEvents, handleMessages, eachSecondProgress, continueUpdate). getCurrentStep tells
 * the layers apart by testing for PostrollPlayerLayer or MainPlayerLayer.
 */
public abstract class Layer implements LoadingScreen.OnCancelLoadingListener, View.OnClickListener, OnBackClickListener, MediaPlayerStateWrapper.OnPreparedListener {
    private static final String TAG = "Layer";

    /**
     * Period of the progress tick in milliseconds; LayerHandler also uses it to align each tick to
     * a whole second of playback position.
     */
    public static final int UPDATE_DELAY = 1000;

    /**
     * Key of the Throwable extra in the VAST error broadcast that sendVastErrorEvent sends.
     */
    public static final String VAST_ERROR = "com.gardenor.webediads.player.vastError";
    /**
     * Key of the extra holding the sending layer's class name.
     */
    public static final String LAYER_TYPE = "com.gardenor.webediads.player.layerType";
    public static final String VAST_URL = "com.gardenor.webediads.player.vastUrl";
    /**
     * Action of the local broadcast sent by sendVastErrorEvent; receivers filter on it to learn of
     * VAST failures.
     */
    public static final String VAST_ERROR_ACTION = "com.gardenor.webediads.player.action.VAST_ERROR";

    /**
     * Static, so the "video-player"/"starts" analytics event is sent only by the first layer built
     * after the class loads; later layers skip it.
     */
    private static boolean isPlayerStartEventSent = false;
    /**
     * Last progression percentage recorded, converted by TaggingKrux.getSentPercent when stop
     * builds the Krux summary.
     */
    protected int latestPercentProgression;
    /**
     * Created anew by each play call and sent as the Krux SUMMARY event by stop; it stays null
     * until the first play.
     */
    protected KruxSummary kruxSummary;
    protected PercentProgressionChecker percentProgressionChecker;
    public RelativeLayout rootView;
    protected LayerHandler mHandler;
    private PlayerInterface playerInterface;
    private PlayerParams playerParams;
    private PlayerView exoPlayerView;
    /**
     * Container the cancel button is added to while an ad is loaded and removed from once all ads
     * complete.
     */
    private final ViewGroup prerollLayout;
    private boolean isReleased = false;
    /**
     * Reset by each setVideoURI so that only the first play of each new source raises
     * PlayerEvent.Start.
     */
    private boolean isStartEventSent = false;
    private VolumeKeyReceiver keyReceiver;
    private OnVolumeChangedListener onVolumeChangedListener;
    private ExoPlayerWrapper exoPlayerWrapper;
    private LoadingScreen loadingScreen;
    protected VASTModel vastModel;
    private VastResponse vastResponse;
    private final ImaCancelButton cancelButton;
    private boolean isCastEnabled = true;

    /**
     * Created by setVideoURI; setVideoInfos and onReadyToPlay dereference it, so they need
     * setVideoURI to have run first.
     */
    MediaData mMediaData;
    /**
     * Created only by play on TV builds running Lollipop or later, and null otherwise; each use
     * checks for null.
     */
    MediaSession mSession;

    public Layer(View rootView, PlayerInterface playerInterface, final PlayerParams playerParams) {
        // The no-argument Handler binds to the looper of the constructing thread, so the tick and
        // tracking messages run on that thread.
        this.mHandler = new LayerHandler();
        this.playerInterface = playerInterface;
        this.playerParams = playerParams;
        this.rootView = (RelativeLayout) rootView;

        if (!isPlayerStartEventSent) {
            isPlayerStartEventSent = true;
            raiseGoogleAnalyticsEvent("video-player", "starts");
        }

        exoPlayerView = rootView.findViewById(R.id.webediads_exo_player_video_view);
        prerollLayout = rootView.findViewById(R.id.webediads_player_video_preroll_header_footer);
        loadingScreen = rootView.findViewById(R.id.webediads_player_loading_screen);
        // The loading screen and cancel button both take their colours from the UI configuration.
        loadingScreen.skin(playerParams.getUiConfiguration());
        cancelButton = new ImaCancelButton(getContext());
        cancelButton.skin(playerParams.getUiConfiguration());
        // A cancel on the loading screen reaches onCancelLoading, which forwards it to the player
        // interface.
        loadingScreen.setOnCancel(this);
        showLoadingScreen();

        // Takes isCastEnabled from its field initializer (true) here; later changes go through
        // setCastEnabled.
        exoPlayerWrapper = new ExoPlayerWrapper(getContext(), exoPlayerView, prerollLayout, playerParams);
        exoPlayerWrapper.setCastEnabled(isCastEnabled);
        exoPlayerWrapper.setExoPlayerState(new ExoPlayerWrapper.ExoPlayerState() {
            @Override
            public void onPlayerReadyToPlay() {
                onReadyToPlay();
            }

            @Override
            public void onPlayerEnded() {
                onVideoEnded();
            }

            @Override
            public void onPlayerEvent(AdEvent event) {
                // Maps each IMA ad event to tagging; any ad event type not listed below is
                // ignored.
                switch (event.getType()) {
                    case LOADED:
                        // The cancel button appears once an ad is loaded; showCancelButton avoids
                        // adding it twice.
                        showCancelButton();
                        raiseGoogleAnalyticsEvent("video-player", "calls-vast");
                        break;

                    case STARTED: {
                        final Bundle kruxBundle = new Bundle();
                        kruxBundle.putString("WEBEDIADS_BUNDLE_KRUX_AD_ID", event.getAd().getAdId());
                        raiseKruxEvent(KruxEvent.PREROLL_START, kruxBundle);

                        raiseGoogleAnalyticsEvent("starts");

                        // Keeps the cancel button above views the ad player adds to the same
                        // container after it.
                        cancelButton.bringToFront();
                        break;
                    }
                    case FIRST_QUARTILE:
                        raiseGoogleAnalyticsEvent("play-25");
                        break;

                    case MIDPOINT:
                        raiseGoogleAnalyticsEvent("play-50");
                        break;

                    case THIRD_QUARTILE:
                        raiseGoogleAnalyticsEvent("play-75");
                        break;

                    case COMPLETED:
                        raiseGoogleAnalyticsEvent("finish");
                        break;

                    case CLICKED: {
                        raiseGoogleAnalyticsEvent("click");

                        final Bundle kruxBundle = new Bundle();
                        kruxBundle.putString("WEBEDIADS_BUNDLE_KRUX_AD_ID", event.getAd().getAdId());
                        raiseKruxEvent(KruxEvent.PREROLL_CLICKED, kruxBundle);

                        break;
                    }

                    case SKIPPED:
                        // Goes through the handler, so handleTrackingEvents runs on the handler
                        // thread and only while a VAST model is set.
                        getHandler().sendTrackingEvent(TRACKING_EVENTS_TYPE.skip);
                        raiseGoogleAnalyticsEvent("skip");
                        break;

                    case ALL_ADS_COMPLETED:
                        // Detaches the cancel button; a later LOADED can add it again because its
                        // parent is null once more.
                        prerollLayout.removeView(cancelButton);
                        break;
                }
            }
        });
        exoPlayerWrapper.setChromeCastState(new ExoPlayerWrapper.ChromeCastState() {
            @Override
            public void onSessionStarted() {
                raisePlayerEvent(PlayerEvent.Chromecast);
                raiseGoogleAnalyticsEvent("chromecast");
                LocalyticsDebug.logEvent("chromecast", "start");
            }
        });

        // Called from the constructor, so a subclass override runs before that subclass's own
        // field initializers have run.
        this.onVideoViewChanged();
    }

    /**
     * Stores the flag and forwards it when a wrapper exists; the null check covers a wrapper
     * removed through setExoPlayerWrapper(null).
     */
    public void setCastEnabled(boolean isCastEnabled) {
        this.isCastEnabled = isCastEnabled;
        if(exoPlayerWrapper != null) {
            exoPlayerWrapper.setCastEnabled(isCastEnabled);
        }
    }

    /**
     * Lifecycle calls are passed straight to the wrapper.
     */
    public void onResume() {
        exoPlayerWrapper.onResume();
    }

    public void onPause() {
        exoPlayerWrapper.onPause();
    }


    public void onDestroy() {
        exoPlayerWrapper.onDestroy();
    }

    /**
     * Whether the layer has been released.
     */
    public boolean isReleased() {
        return isReleased;
    }

    /**
     * Marks the layer released, unregisters the volume receiver, stops the tick and, on Lollipop
     * or later, deactivates and releases any media session; mSession keeps its reference
     * afterward.
     */
    public void release() {
        isReleased = true;
        setOnVolumeChangedListener(null);
        stopEachSecondTimer();
        if (mSession != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mSession.setActive(false);
                mSession.release();
            }
        }
    }

    /**
     * A null listener unregisters the volume broadcast receiver and a non-null one registers a
     * fresh receiver, so the receiver is live only while a listener is set.
     */
    public void setOnVolumeChangedListener(OnVolumeChangedListener onVolumeChangedListener) {
        this.onVolumeChangedListener = onVolumeChangedListener;
        if (onVolumeChangedListener == null) {
            unsetVolumeChangedListener();
        } else {
            setVolumeChangedListener();
        }
    }

    private void setVolumeChangedListener() {
        // Avoid leaking a previously registered receiver
        unsetVolumeChangedListener();
        keyReceiver = new VolumeKeyReceiver();
        IntentFilter filter = new IntentFilter();
        // Volume-change broadcast action; VolumeKeyReceiver reads the new and previous stream
        // volumes from its extras.
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        getContext().registerReceiver(keyReceiver, filter);
    }

    private void unsetVolumeChangedListener() {
        if (keyReceiver != null) {
            // keyReceiver is cleared after unregistering, so a repeated unset does nothing instead
            // of unregistering twice.
            getContext().unregisterReceiver(keyReceiver);
            keyReceiver = null;
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onBackClicked() {
    }

    @Override
    public void onCancelLoading() {
        if (playerInterface != null) {
            playerInterface.onCancelLoading();
        }
    }

    @Override
    public void onPrepared(MediaPlayerStateWrapper mp) {
        // The MediaPlayer-style prepared callback and the ExoPlayer ready callback both end up in
        // onReadyToPlay.
        onReadyToPlay();
    }

    /**
     * Method executed at first prepared.
     */
    protected void onReadyToPlay() {
        // Duration comes from the wrapper and feeds the media metadata and a new progression
        // checker. The checker is built against PercentTracking.trackingPercentages, so each
        // preparation replaces the earlier thresholds.
        int duration = getExoPlayerWrapper().getDuration();
        mMediaData.setDuration(duration);
        if (mSession != null) {
            NowPlayingUtils.updateMetadata(getContext(), mSession, mMediaData);
        }
        percentProgressionChecker = new PercentProgressionChecker(duration, PercentTracking.trackingPercentages);
    }


    /**
     * Called when the video is over
     */
    protected void onVideoEnded() {
    }

    /**
     * Handle the change in the video view layout
     */
    @Deprecated
    public void onVideoViewChanged() {
    }

    /**
     * Can be overridden by the layers to handle what a tracking event means on ui side.
     */
    protected void handleTrackingEvents(TRACKING_EVENTS_TYPE mediaEvent) {

    }

    /**
     * Notifies the volume listener when the volume goes to or leaves zero.
     */
    protected void handleVolumeChanged(int volume, int previousVolume) {
        // Only crossings of zero matter: previous 0 and new 5 gives onUnmute, 5 to 0 gives onMute,
        // and 5 to 3 calls nothing.
        if (onVolumeChangedListener == null) {
            return;
        }
        if (previousVolume == 0 && volume > 0) {
            onVolumeChangedListener.onUnmute();
        } else if (previousVolume > 0 && volume == 0) {
            onVolumeChangedListener.onMute();
        }
    }

    protected void handleMessages(Message msg) {

    }

    /**
     * Display a cool loading screen
     */
    public void showLoadingScreen() {
        loadingScreen.show();
    }

    /**
     * Hide the loading screen
     */
    public void hideLoadingScreen() {
        loadingScreen.hide();
    }


    /**
     * Queues an immediate tick; the handler then reschedules itself, and a duplicate start is
     * merged because each tick first removes the pending ticks.
     */
    public void startEachSecondTimer() {
        mHandler.sendEmptyMessage(LayerHandler.EACH_SECOND);
    }

    public void stopEachSecondTimer() {
        // Removes the pending tick so no more progress callbacks run until the next start.
        mHandler.removeMessages(LayerHandler.EACH_SECOND);
    }

    /**
     * Set video url of ad to play and content to play in the video view
     */
    public void setVideoURI(String adTagUrl, String contentUrl) {
        // A null ad tag gives a null ad Uri, so only the content plays; contentUrl must not be
        // null because Uri.parse is applied to it.
        isStartEventSent = false;
        Uri adUri = adTagUrl != null ? Uri.parse(adTagUrl) : null;
        getExoPlayerWrapper().setVideoURI(adUri, Uri.parse(contentUrl));
        // Replaces any earlier metadata, so titles and posters from a previous setVideoInfos are
        // dropped.
        mMediaData = new MediaData();
        mMediaData.setContentUrl(contentUrl);
        hideLoadingScreen();
    }

    public void setVideoURI(String contentUrl) {
        setVideoURI(null, contentUrl);
    }

    public void setVideoInfos(String title, String posterHDUrl, String posterUrl) {
        mMediaData.setTitle(title);
        mMediaData.setPosterHdUrl(posterHDUrl);
        mMediaData.setPosterUrl(posterUrl);
        // Metadata is pushed only when a TV media session exists; otherwise it is just stored for
        // play to push later.
        if (mSession != null) {
            NowPlayingUtils.updateMetadata(getContext(), mSession, mMediaData);
        }
    }

    /**
     * Play the video. It's pretty clear isn't it?
     */
    public void play() {
        // Each play starts a fresh Krux summary for the current step; steps other than CONTENT
        // also record the VAST ad id when a model is loaded.
        kruxSummary = new KruxSummary();
        kruxSummary.setStepProcess(getCurrentStep());
        if(!getCurrentStep().equals(StepProcess.CONTENT)) {
            if(getVastModel() != null)
                kruxSummary.setVastAdId(getVastModel().getAdId());
        }

        hideLoadingScreen();
        getExoPlayerWrapper().play();
        // Every play raises PlayerEvent.Play, while Start is raised only once per source because
        // isStartEventSent is reset only by setVideoURI.
        startEachSecondTimer();
        raisePlayerEvent(PlayerEvent.Play);

        if (!isStartEventSent) {
            isStartEventSent = true;
            raisePlayerEvent(PlayerEvent.Start);
        }

        // On TV builds the media session is created or reused, marked playing at the current
        // position and given the current metadata.
        if (getResources().getBoolean(R.bool.webediads_player_is_TV)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mSession = NowPlayingUtils.createMediaSession(getContext(), mSession);
                mSession.setActive(true);
                NowPlayingUtils.setMediaSessionState(mSession, PlaybackState.STATE_PLAYING, getExoPlayerWrapper().getCurrentPosition());
                NowPlayingUtils.updateMetadata(getContext(), mSession, mMediaData);
            }
        }
    }

    /**
     * Pause the video. It's pretty clear isn't it?
     */
    public void pause() {
        // The session state is set to paused before the player pauses, so it records the position
        // at the moment of pausing.
        if (mSession != null) {
            NowPlayingUtils.setMediaSessionState(mSession, PlaybackState.STATE_PAUSED, getExoPlayerWrapper().getCurrentPosition());
        }
        getExoPlayerWrapper().pause();
        stopEachSecondTimer();
        raisePlayerEvent(PlayerEvent.Pause);
    }

    /**
     * Stop the video. NOT pause the video. Well, it's pretty clear too isn't it?
     */
    public void stop() {
        getExoPlayerWrapper().stop();
        stopEachSecondTimer();
        raisePlayerEvent(PlayerEvent.Stop);

        if (mSession != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mSession.setActive(false);
            }
        }

        // Sends the summary only if play has run, with progression taken from
        // latestPercentProgression.
        if (kruxSummary != null) {
            kruxSummary.setProgressionPercent(TaggingKrux.getSentPercent(latestPercentProgression));
            final Bundle kruxBundle = new Bundle();
            kruxBundle.putParcelable("WEBEDIADS_BUNDLE_KRUX_SUMMARY", kruxSummary);
            raiseKruxEvent(KruxEvent.SUMMARY, kruxBundle);
        }
    }

    public Context getContext() {
        return rootView.getContext();
    }

    public PlayerView getExoPlayerView() {
        return exoPlayerView;
    }

    public void setExoPlayerView(PlayerView exoPlayerView) {
        this.exoPlayerView = exoPlayerView;
    }

    public ExoPlayerWrapper getExoPlayerWrapper() {
        return exoPlayerWrapper;
    }

    public void setExoPlayerWrapper(ExoPlayerWrapper exoPlayerWrapper) {
        this.exoPlayerWrapper = exoPlayerWrapper;
    }

    public LayerHandler getHandler() {
        return mHandler;
    }

    /**
     * Only used to know which part of the flow we are currently on.
     */
    public StepProcess getCurrentStep() {
        // PostrollPlayerLayer is tested first, so a class that is both is reported as POSTROLL;
        // any other subclass gets null.
        if (this instanceof PostrollPlayerLayer) {
            return StepProcess.POSTROLL;
        } else if (this instanceof MainPlayerLayer) {
            return StepProcess.CONTENT;
        } else {
            return null;
        }
    }

    /**
     * Loads the VAST model asynchronously; the result is delivered to
     * vastLoadingResponse (onVASTSuccess or onVASTError).
     */
    public void loadVastModel(String vastUrl) {
        raiseGoogleAnalyticsEvent("video-player", "calls-vast");
        LocalyticsDebug.logEvent("vast load", vastUrl);
        // The request runs through VASTClient, and vastLoadingResponse receives the outcome.
        new VASTClient(vastLoadingResponse).execute(vastUrl);
    }

    VASTClient.Response vastLoadingResponse = new VASTClient.Response() {
        @Override
        public void onVASTSuccess(VASTModel vastModel) {
            // Builds a log label: "vast null" for a null model, otherwise the ad id appended once
            // per counted ad.
            String vastId = "";
            if (vastModel == null) {
                vastId = "vast null";
            } else {
                for (int i = 0; i < vastModel.getCountAd(); i++) {
                    vastId += vastModel.getAdId() + " ";
                }
            }

            LocalyticsDebug.logEvent("vast response", "ok " + vastId);
            String message = "ok " + vastId;

            // The model, null included, is stored before the VastResponse is notified, so
            // getVastModel already returns it inside onVastSuccess.
            setVastModel(vastModel);
            if (vastResponse != null) {
                vastResponse.onVastSuccess();
            }
            HttpTools.recordWID(getContext());
        }

        @Override
        public void onVASTError(Exception e) {
            // On failure the stored model is left as it was and only the registered VastResponse
            // is told.
            LocalyticsDebug.logEvent("vast response", "failed");

            if (vastResponse != null) {
                vastResponse.onVastError(e);
            }
        }
    };

    public VASTModel getVastModel() {
        return vastModel;
    }

    public VastResponse getVastResponse() {
        return vastResponse;
    }

    /**
     * Stores the model and logs its ad ids and the calling stack for debugging.
     */
    public void setVastModel(VASTModel vastModel) {
        this.vastModel = vastModel;

        String vastId = "";
        if (vastModel == null) {
            vastId = "vast null";
        } else {
            for (int i = 0; i < vastModel.getCountAd(); i++) {
                vastId += vastModel.getAdId() + " ";
            }
        }
        LocalyticsDebug.logEvent("set vastmodel", vastId);
        LocalyticsDebug.logEvent("set vastmodel", Thread.currentThread().getStackTrace());
        String stack = Thread.currentThread().getStackTrace().toString();
    }

    public void setVastResponse(VastResponse vastResponse) {
        this.vastResponse = vastResponse;
    }

    public PlayerInterface getPlayerInterface() {
        return playerInterface;
    }

    public PlayerParams getPlayerParams() {
        return playerParams;
    }

    public UiConfiguration getUiConfiguration() {
        return playerParams.getUiConfiguration();
    }

    public abstract void setOrientation(int orientation);

    /**
     * Every player event carries the current step, and this overload sends no extras.
     */
    public void raisePlayerEvent(PlayerEvent playerEvent) {
        getPlayerInterface().onPlayerEvent(this.getCurrentStep(), playerEvent, null);
    }


    private void showCancelButton() {
        // addView rejects a view that already has a parent, so the button is only added while it
        // has none.
        if (cancelButton.getParent() == null) {
            prerollLayout.addView(cancelButton);
        }
    }

    /**
     * The same as the single-argument overload but passes a bundle of extras.
     */
    public void raisePlayerEvent(PlayerEvent playerEvent, Bundle bundle) {
        getPlayerInterface().onPlayerEvent(this.getCurrentStep(), playerEvent, bundle);
    }

    public void raiseLocalyticsEvent(LocalyticsEvent localyticsEvent, Bundle bundle) {
        getPlayerInterface().onTaggingLocalytics(localyticsEvent, bundle);
    }

    public void raiseKruxEvent(KruxEvent kruxEvent, Bundle bundle) {
        getPlayerInterface().onTaggingKrux(kruxEvent, bundle);
    }

    public void raiseKruxEvent(KruxEvent kruxEvent) {
        // Sends the Krux event with an empty bundle rather than null.
        getPlayerInterface().onTaggingKrux(kruxEvent, new Bundle());
    }

    public void raiseGoogleAnalyticsEventCrash(final String category, final String action, final String crashDetails) {
        // Attaches crash details to the usual custom dimensions; like the other string overloads
        // it returns at once when no GA ids are configured.
        if(!PlayerParams.hasGoogleAnalyticsIds()) {
            return;
        }
        CustomDimensions customDimensions = getCustomDimensions();
        customDimensions.putCrashDetails(crashDetails);
        raiseGoogleAnalyticsEvent(customDimensions, getCustomMetrics(), category, action, playerParams.getContentMedia().getQualityMedias());
    }

    public void raiseGoogleAnalyticsEvent(final String action) {
        if(!PlayerParams.hasGoogleAnalyticsIds()) {
            return;
        }
        // The category is taken from TaggingGA.getCategory for this layer, and quality medias come
        // from the content media.
        raiseGoogleAnalyticsEvent(TaggingGA.getCategory(this), action, playerParams.getContentMedia().getQualityMedias());
    }

    public void raiseGoogleAnalyticsEvent(final String category, final String action) {
        if(!PlayerParams.hasGoogleAnalyticsIds()) {
            return;
        }
        raiseGoogleAnalyticsEvent(category, action, playerParams.getContentMedia().getQualityMedias());
    }

    public void raiseGoogleAnalyticsEvent(final String category, final String action, final String qualityMedias) {
        if(!PlayerParams.hasGoogleAnalyticsIds()) {
            return;
        }
        raiseGoogleAnalyticsEvent(getCustomDimensions(), getCustomMetrics(), category, action, qualityMedias);
    }

    /**
     * Common sink for every overload; unlike the others it does not check for GA ids itself.
     */
    public void raiseGoogleAnalyticsEvent(final CustomDimensions customDimensions,
                                          final CustomMetrics customMetrics,
                                          final String category, final String action, final String qualityMedias) {
        getPlayerInterface().onTaggingGoogleAnalytics(customDimensions, customMetrics, category, action, qualityMedias);
    }

    /**
     * Postroll layers use the title from the VAST postroll ad parameters and main layers use the
     * content title; each link is null-checked, and other layers give null.
     */
    protected String getCustomDimensionVideoPlayingTitle() {
        String videoPlayingTitle = null;

        if (this instanceof PostrollPlayerLayer) {
            if (((PostrollPlayerLayer) this).getVastModel() != null
                    && ((PostrollPlayerLayer) this).getVastModel().getPostrollAdParameters() != null
                    && ((PostrollPlayerLayer) this).getVastModel().getPostrollAdParameters().getTitle() != null) {
                videoPlayingTitle = ((PostrollPlayerLayer) this).getVastModel().getPostrollAdParameters().getTitle();
            }

        } else if (this instanceof MainPlayerLayer) {
            if(playerParams != null && playerParams.getContentMedia() != null && playerParams.getContentMedia().getContentTitle() != null) {
                videoPlayingTitle = playerParams.getContentMedia().getContentTitle();
            }
        }
        return videoPlayingTitle;
    }

    /**
     * Only postroll layers report a VAST URL, the content media's postroll VAST URL.
     */
    public String getCustomDimensionVastURL() {
        String result = null;
        if (this instanceof PostrollPlayerLayer) {
            result = playerParams.getContentMedia().getPostrollVastUrl();
        }
        return result;
    }

    /**
     * Quality currently played by the main player, if any.
     */
    public String getCustomDimensionVideoPlayingQuality() {
        String mediaQuality = null;
        if (this instanceof MainPlayerLayer) {
            mediaQuality = ((MainPlayerLayer) this).mCurrentQuality;
        }
        return mediaQuality;
    }

    /**
     * Each dimension is added only when its value is non-null; the content title is always sought,
     * the others depend on the layer type.
     */
    public CustomDimensions getCustomDimensions() {
        final CustomDimensions customDimensions = new CustomDimensions();

        if (playerParams.getContentMedia().getContentTitle() != null) {
            customDimensions.putVideoTitle(playerParams.getContentMedia().getContentTitle());
        }

        final String customDimensionVideoPlayingTitle = getCustomDimensionVideoPlayingTitle();
        if (customDimensionVideoPlayingTitle != null) {
            customDimensions.putVideoPlayingTitle(customDimensionVideoPlayingTitle);
        }

        final String vastURL = getCustomDimensionVastURL();
        if (vastURL != null) {
            customDimensions.putVastUrl(vastURL);
        }
        final String customDimensionVideoPlayingQuality = getCustomDimensionVideoPlayingQuality();
        if (customDimensionVideoPlayingQuality != null) {
            customDimensions.putVideoPlayingQuality(customDimensionVideoPlayingQuality);
        }

        return customDimensions;
    }

    public CustomMetrics getCustomMetrics() {
        final CustomMetrics customMetrics = new CustomMetrics();
        // A duration of -1 is treated as unknown and leaves the length metric out.
        if (getExoPlayerWrapper() != null && getExoPlayerWrapper().getDuration() != -1) {
            customMetrics.putVideoPlayingLength(getExoPlayerWrapper().getDuration());
        }

        return customMetrics;
    }

    public void hitEventualBlackAd() {
        if (vastModel == null) {
            return;
        }
        // Fires the bad-impression URLs, then removes the bad ads from the model and clears its
        // cache only if at least one was removed.
        List<String> badImpressionList = vastModel.getBadAdImpression();
        NetworkUtil.hit(badImpressionList);

        if (badImpressionList != null && !badImpressionList.isEmpty()) {
            final String message = "ad with id = 0 " + badImpressionList.toString();
        }

        int removeBadAds = vastModel.removeBadAd();
        if (removeBadAds > 0) {
            vastModel.clearCache();
        }
    }

    private void blackScreen() {
    }

    public Resources getResources() {
        return rootView.getResources();
    }


    /**
     * Callback for the result of loading a VAST model.
     */
    public interface VastResponse {

        void onVastSuccess();

        void onVastError(Exception e);
    }

    /**
     * Default keeps the tick running while the timer is started; subclasses can return false to
     * stop rescheduling.
     */
    protected boolean continueUpdate() {
        return true;
    }

    protected void eachSecondProgress(int position) {
    }

    /**
     * Runs the progress tick and delivers tracking events; message codes it does not handle go to
     * handleMessages.
     */
    protected class LayerHandler extends Handler {
        public static final int EACH_SECOND = 1;
        public static final int MSG_TRACKING_EVENT = 5;

        /**
         * The tracking event type travels in msg.obj and is cast back in handleMessage.
         */
        public void sendTrackingEvent(TRACKING_EVENTS_TYPE mediaEvent) {
            int what = MSG_TRACKING_EVENT;
            Message message = obtainMessage(what, mediaEvent);
            sendMessage(message);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_TRACKING_EVENT:
                    if (getVastModel() != null) {
                        TRACKING_EVENTS_TYPE mediaEvent = (TRACKING_EVENTS_TYPE) msg.obj;
                        handleTrackingEvents(mediaEvent);
                    }
                    break;
                case EACH_SECOND:
                    // Drops duplicate ticks queued by repeated starts, so only one stays pending.
                    removeMessages(LayerHandler.EACH_SECOND);
                    int mCurrentPosition = getExoPlayerWrapper().getCurrentPosition();
                    eachSecondProgress(mCurrentPosition);
                    if (continueUpdate()) {
                        // Aligns the next tick to the next whole second of position: at 2350 ms
                        // the delay is 1000 - 350 = 650 ms, so it fires near 3000 ms.
                        sendMessageDelayed(obtainMessage(LayerHandler.EACH_SECOND), UPDATE_DELAY - (mCurrentPosition % UPDATE_DELAY));
                    }
                    break;
                default:
                    handleMessages(msg);
                    break;
            }
        }
    }

    private class VolumeKeyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            // Bundle.getInt gives 0 for a missing key, which handleVolumeChanged reads as muted.
            int volume = bundle.getInt("android.media.EXTRA_VOLUME_STREAM_VALUE");
            int previousVolume = bundle.getInt("android.media.EXTRA_PREV_VOLUME_STREAM_VALUE");
            handleVolumeChanged(volume, previousVolume);
        }
    }

    protected void sendVastErrorEvent(String vastUrl, Throwable throwable) {
        // Sent as a local broadcast within the app process, carrying the layer class name, the
        // VAST URL and the error.
        Intent intent = new Intent(VAST_ERROR_ACTION);
        intent.putExtra(LAYER_TYPE, getClass().getName());
        intent.putExtra(VAST_URL, vastUrl);
        intent.putExtra(VAST_ERROR, throwable);
        if(getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        }
    }
}
