/*
 * Wraps a local ExoPlayer and an optional Cast player behind one control surface for a video view,
 * with an optional IMA pre-roll ad in front of the content. Control and status calls go through
 * getWrappedPlayer, which picks the Cast player while a cast session is available and the local
 * player otherwise. The constructor and onResume build both players, and onPause or onDestroy
 * release them; releasing saves the window, position and duration so a later initializePlayer can
 * seek back and prepare the stored URI again. Cast session changes move playback between devices
 * at the last known position. Player-ready, player-ended and ad events reach the app through the
 * ExoPlayerState and ChromeCastState callbacks.
 */
package com.gardenor.webediads.player.util;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.BaseManager;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.images.WebImage;
import com.gardenor.webediads.player.debug.LocalyticsDebug;
import com.gardenor.webediads.player.models.ContentMedia;
import com.gardenor.webediads.player.models.PlayerParams;

import fr.gardenor.android.player.R;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

/**
 * One instance serves as listener for its local player, its IMA ads loader and every ads manager
 * that loader delivers, so player and ad callbacks all land in the methods below.
 */
public class ExoPlayerWrapper implements Player.EventListener, AdsLoader.AdsLoadedListener, AdEvent.AdEventListener, AdErrorEvent.AdErrorListener {

    private static final String TAG = "ExoPlayerWrapper";
    private final PlayerView mSimpleExoPlayerView;
    /**
     * Null between releasePlayer and the next initializePlayer; control methods reach it through
     * getWrappedPlayer.
     */
    private SimpleExoPlayer player;
    /**
     * Created on the first prepare that has a pre-roll URI, reused by later prepares, and released
     * only in onDestroy.
     */
    private ImaAdsLoader mImaAdsLoader;
    private Context mContext;
    private ViewGroup mPreRollView;
    /**
     * Non-null only while a usable cache folder was configured; released together with the player.
     */
    private Cache mCache;
    /**
     * Shared by the progressive and HLS factories and by the ad media source, so ads and content
     * load through the same network and cache stack.
     */
    private DataSource.Factory mDataSourceFactory;
    private ExtractorMediaSource.Factory mExtractorMediaSourceFactory;
    private HlsMediaSource.Factory mHlsMediaSourceFactory;
    private Uri mPreRollUri;
    private Uri mUri;
    private final PlayerParams mPlayerParams;
    private long resumePosition;
    /**
     * C.INDEX_UNSET means there is no position to resume.
     */
    private int resumeWindow;
    /**
     * Boxed so that null can mean no cast position has been read yet; cleared on every cast
     * session change.
     */
    private Long lastChromecastPosition;
    private long lastDuration;
    private long lastCurrentPosition;
    private ChromeCastState mChromeCastState;
    /**
     * The constructor already calls initChromecast, so turning this off afterwards only affects
     * later initChromecast calls such as the one in onResume.
     */
    private boolean isCastEnabled = true;
    private ExoPlayerState mExoPlayerState;
    private CastPlayer castPlayer;

    /**
     * Stops initializePlayer from preparing the player again while it still holds a source; reset
     * when the player is released.
     */
    private boolean mPlayerHasSourceSet;
    /**
     * Ensures onPlayerReadyToPlay fires once per source rather than on every return to
     * STATE_READY, for example after each rebuffer.
     */
    private boolean mReadyStateSend;

    /**
     * clearResumePosition must run before initializePlayer: resumeWindow would otherwise keep its
     * default of 0, which differs from C.INDEX_UNSET, and the new player would seek and start
     * playing on its own.
     */
    public ExoPlayerWrapper(Context context, PlayerView playerView, ViewGroup viewGroup, PlayerParams playerParams) {
        this.mContext = context;
        this.mPreRollView = viewGroup;
        this.mPlayerParams = playerParams;
        this.mSimpleExoPlayerView = playerView;

        clearResumePosition();
        initializePlayer();
        initChromecast();
    }

    public SimpleExoPlayer getPlayer() {
        return this.player;
    }

    public void setCastEnabled(boolean castEnabled) {
        this.isCastEnabled = castEnabled;
    }

    public void setExoPlayerState(ExoPlayerState exoPlayerState) {
        this.mExoPlayerState = exoPlayerState;
    }

    public void setChromeCastState(ChromeCastState chromeCastState) {
        this.mChromeCastState = chromeCastState;
    }

    public long getLastDuration() {
        return lastDuration;
    }

    public long getLastCurrentPosition() {
        return lastCurrentPosition;
    }

    public int getDuration() {
        // Reads the local player only, in milliseconds narrowed to int; -1 when no player exists or
        // its duration is unknown.
        long duration = (this.player == null) ? C.TIME_UNSET : this.player.getDuration();
        return (duration == C.TIME_UNSET) ? -1 : (int) duration;
    }

    /**
     * Reading the position while casting also stores it, so the local player can seek there when
     * the session ends. The value is narrowed to int and is 0 when no player exists.
     */
    public int getCurrentPosition() {
        Player player = getWrappedPlayer();
        if (player instanceof CastPlayer) {
            lastChromecastPosition = player.getCurrentPosition();
        }
        return (player == null) ? 0 : (int) player.getCurrentPosition();
    }

    public boolean isPlaying() {
        Player player = getWrappedPlayer();
        return player != null && player.getPlayWhenReady() && player.getPlaybackState() == Player.STATE_READY;
    }

    public boolean isStopped() {
        // Also true when no player exists, because getPlaybackState then reports STATE_ENDED.
        return getPlaybackState() == Player.STATE_ENDED || getPlaybackState() == Player.STATE_IDLE;
    }

    public int getPlaybackState() {
        Player player = getWrappedPlayer();
        return (player != null) ? player.getPlaybackState() : Player.STATE_ENDED;
    }

    /**
     * Both URIs are kept so that a reconnect, a resume or an ad failure can prepare them again;
     * the cast path sends only the content URI, with no pre-roll.
     */
    public void setVideoURI(Uri preRollUri, Uri videoUri) {
        mUri = videoUri;
        mPreRollUri = preRollUri;
        if (isPlaybackRemote()) {
            setDistantVideoUrl(mUri);
        } else {
            setLocalVideoURI(mPreRollUri, mUri, true, true);
        }
    }

    /**
     * A null video URI leaves the player untouched. resetPosition and resetState go straight to
     * prepare, so a resume can keep the position it just sought to.
     */
    private void setLocalVideoURI(Uri preRollUri, Uri videoUri, boolean resetPosition, boolean resetState) {
        if (videoUri == null) {
            return;
        }
        if (preRollUri != null) {
            if (mImaAdsLoader == null)
                mImaAdsLoader = new ImaAdsLoader(mContext, preRollUri);
            // Without an underlying IMA AdsLoader the pre-roll is skipped and only the content is
            // prepared.
            if (mImaAdsLoader.getAdsLoader() != null) {
                mImaAdsLoader.setPlayer(player);
                // Removing before adding keeps this object registered once, even when the same
                // loader is prepared many times.
                mImaAdsLoader.getAdsLoader().removeAdsLoadedListener(this);
                mImaAdsLoader.getAdsLoader().removeAdErrorListener(this);
                mImaAdsLoader.getAdsLoader().addAdsLoadedListener(this);
                mImaAdsLoader.getAdsLoader().addAdErrorListener(this);
                // The content source is wrapped so the ad plays first, and the ad UI is drawn
                // inside mPreRollView, which is made visible right after.
                AdsMediaSource videoSource = new AdsMediaSource(getContentMediaSource(videoUri), new DataSpec(preRollUri),
                        preRollUri, new DefaultMediaSourceFactory(mDataSourceFactory), mImaAdsLoader, new SimpleAdViewProvider(mPreRollView));
                player.prepare(videoSource, resetPosition, resetState);
                mPreRollView.setVisibility(View.VISIBLE);
            } else {
                player.prepare(getContentMediaSource(videoUri), resetPosition, resetState);
            }
        } else {
            player.prepare(getContentMediaSource(videoUri), resetPosition, resetState);
        }
        mPlayerHasSourceSet = true;
    }

    private MediaSource getContentMediaSource(Uri uri) {
        // The type comes from the URI, for example a path ending in .m3u8 is HLS; every other type
        // goes to the progressive extractor factory.
        int type = Util.inferContentType(uri);
        if (type == C.TYPE_HLS) {
            return mHlsMediaSourceFactory.createMediaSource(uri);
        } else {
            return mExtractorMediaSourceFactory.createMediaSource(uri);
        }
    }

    /**
     * These controls act on whichever player getWrappedPlayer returns, so they need a live local
     * player or an active cast session.
     */
    public void play() {
        getWrappedPlayer().setPlayWhenReady(true);
    }

    public void pause() {
        getWrappedPlayer().setPlayWhenReady(false);
    }

    /**
     * Also releases the Cast player, so casting is not possible again until initChromecast runs,
     * as it does in onResume.
     */
    public void stop() {
        getWrappedPlayer().setPlayWhenReady(false);
        releaseChromecast();
    }

    public boolean isPaused() {
        Player player = getWrappedPlayer();
        return player != null && getPlaybackState() == Player.STATE_READY && !player.getPlayWhenReady();
    }

    public void seekTo(long position) {
        getWrappedPlayer().seekTo(position);
    }

    public boolean isIdle() {
        return getPlaybackState() == Player.STATE_IDLE;
    }

    public boolean isCompleted() {
        return getPlaybackState() == Player.STATE_ENDED;
    }

    /**
     * Always reads the local player, even while casting.
     */
    public int getBufferPercentage() {
        return (player == null) ? 0 : player.getBufferedPercentage();
    }

    public boolean isPlaybackLocal() {
        return !isPlaybackRemote();
    }

    /**
     * Remote only when a Cast player exists and reports an available session; a Cast player with
     * no session leaves control on the local player.
     */
    public boolean isPlaybackRemote() {
        return castPlayer != null && castPlayer.isCastSessionAvailable();
    }


    private Player getWrappedPlayer() {
        if (isPlaybackRemote()) {
            return castPlayer;
        }
        return player;
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        // New tracks mean a new source, so the next STATE_READY must notify again.
        mReadyStateSend = false;
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // STATE_ENDED also clears the ready flag, so replaying the same source reports ready once
        // more.
        if (playbackState == Player.STATE_READY) {
            if (mExoPlayerState != null && !mReadyStateSend) {
                mExoPlayerState.onPlayerReadyToPlay();
                mReadyStateSend = true;
            }
        } else if (playbackState == Player.STATE_ENDED) {
            if (mExoPlayerState != null) {
                mExoPlayerState.onPlayerEnded();
                mReadyStateSend = false;
            }
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Only errors whose cause's cause is an AdError are handled: the content is prepared again
        // with no pre-roll, and because setVideoURI also clears the stored pre-roll URI, later
        // resumes do not try the ad again. Every other error is ignored here.
        if (error != null && error.getCause() != null
                && error.getCause().getCause() instanceof AdError) {
            // Pre-roll Ad failed : Ignore this error and play
            setVideoURI(null, mUri);
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }


    /**
     * Rebuilds the player and prepares the stored URI again, seeking to the position saved by
     * onPause.
     */
    public void onResume() {
        initializePlayer();
        initChromecast();
    }

    public void onPause() {
        releasePlayer();
    }

    /**
     * The ads loader and pre-roll container are freed first, then the context is dropped before
     * releasing the players, which do not need it.
     */
    public void onDestroy() {
        if (mImaAdsLoader != null) {
            mImaAdsLoader.release();
            mImaAdsLoader = null;
        }
        if (mPreRollView != null) {
            mPreRollView.removeAllViews();
            mPreRollView = null;
        }
        mContext = null;
        releasePlayer();
        releaseChromecast();
    }

    private void initializePlayer() {
        if (player == null) {
            // The app label is forced to printable ASCII because it becomes part of the user agent
            // sent as an HTTP header.
            String applicationName = toHumanReadableAscii(mContext.getApplicationInfo().loadLabel(mContext.getPackageManager()).toString());
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // Level NONE makes the interceptor pass requests through without logging them.
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(logging)
                    .build();
            OkHttpDataSourceFactory okHttpDataSourceFactory = new OkHttpDataSourceFactory(okHttpClient, Util
                    .getUserAgent(
                            mContext,
                            applicationName
                    ));
            DefaultDataSourceFactory defaultDataSourceFactory
                    = new DefaultDataSourceFactory(mContext, okHttpDataSourceFactory);
            File cacheFolder = mPlayerParams.getCacheDir() == null ? null : new File(mPlayerParams.getCacheDir());
            // The cache is used only when a folder is configured and either exists or can be
            // created; otherwise media goes straight to the network.
            if (cacheFolder == null || !(cacheFolder.exists() || cacheFolder.mkdirs())) {
                mDataSourceFactory = defaultDataSourceFactory;
            } else {
                // NoOpCacheEvictor never evicts, so cached data stays until the cache folder is
                // cleared.
                mCache = new SimpleCache(cacheFolder, new NoOpCacheEvictor());
                mDataSourceFactory = new CacheDataSourceFactory(
                        mCache,
                        defaultDataSourceFactory,
                        new FileDataSourceFactory(), null,
                        0, null
                );
            }
            mExtractorMediaSourceFactory = new ExtractorMediaSource.Factory(mDataSourceFactory);
            mHlsMediaSourceFactory = new HlsMediaSource.Factory(mDataSourceFactory);
            // Chunkless preparation lets HLS streams prepare from playlist data alone, without
            // first downloading media segments.
            mHlsMediaSourceFactory.setAllowChunklessPreparation(true);
            player = ExoPlayerFactory.newSimpleInstance(mContext);
            player.addListener(this);
            mSimpleExoPlayerView.setPlayer(player);
        }

        // Set only after releasePlayer has stored a window, so the first start does not seek.
        boolean haveResumePosition = resumeWindow != C.INDEX_UNSET;
        if (haveResumePosition) {
            // A resume always restarts playback, even if it was paused before the release.
            player.seekTo(resumeWindow, resumePosition);
            play();
        }

        // Only a freshly built player lacks a source. When resuming, resetPosition is false so
        // prepare keeps the position sought just above.
        if (mUri != null && !mPlayerHasSourceSet) {
            setLocalVideoURI(mPreRollUri, mUri, !haveResumePosition, false);
        }
    }

    private void releasePlayer() {
        if (player != null) {
            resumeWindow = player.getCurrentWindowIndex();
            // The content position leaves out any ad time, and negative values are clamped to 0.
            resumePosition = Math.max(0, player.getContentPosition());
            lastCurrentPosition = player.getCurrentPosition();
            lastDuration = player.getDuration();
            player.release();
            player = null;
            // Clearing this makes the next initializePlayer prepare the new player.
            mPlayerHasSourceSet = false;
        }
        if (mCache != null) {
            mCache.release();
            mCache = null;
        }
        releaseChromecast();
    }

    private void clearResumePosition() {
        resumeWindow = C.INDEX_UNSET;
        resumePosition = C.TIME_UNSET;
        // Both last values go back to unset markers until the next releasePlayer fills them.
        lastCurrentPosition = C.INDEX_UNSET;
        lastDuration = C.TIME_UNSET;
    }

    /**
     * Releases the Cast player and detaches the session listener so no further session callbacks
     * arrive; the field is always nulled.
     */
    private void releaseChromecast() {
        if (isCastEnabled || castPlayer != null) {
            if (castPlayer != null) {
                castPlayer.release();
            }
        }
        if (castPlayer != null) {
            castPlayer.setSessionAvailabilityListener(null);
        }
        castPlayer = null;
    }

    /**
     * Does nothing when casting is disabled, on a build flagged as TV, or when Google Play
     * services is unavailable; an existing Cast player is kept, so repeated calls are harmless.
     */
    public void initChromecast() {
        if (!isCastEnabled) {
            return;
        }
        if (mContext.getResources().getBoolean(R.bool.webediads_player_is_TV)) {
            return;
        }
        if (castPlayer == null) {
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                    mContext) != ConnectionResult.SUCCESS) {
                return;
            }
            castPlayer = new CastPlayer(CastContext.getSharedInstance(mContext));
            castPlayer.setSessionAvailabilityListener(mSessionAvailabilityListener);
        }
    }

    SessionAvailabilityListener mSessionAvailabilityListener = new SessionAvailabilityListener() {
        @Override
        public void onCastSessionAvailable() {
            // The Cast device starts loading before the app's callback runs, and the stored cast
            // position is reset for the new session.
            onChromeCastConnected();
            if (mChromeCastState != null) {
                mChromeCastState.onSessionStarted();
            }
            lastChromecastPosition = null;
        }

        @Override
        public void onCastSessionUnavailable() {
            onChromeCastDisconnected();
            lastChromecastPosition = null;
        }
    };

    /**
     * The local player is paused rather than released, so it can take over again when the session
     * ends.
     */
    private void onChromeCastConnected() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        if (mUri != null) {
            setDistantVideoUrl(mUri);
        }
    }

    /**
     * Falls back to the local player's own position when no position was read during the session;
     * playback then resumes locally.
     */
    private void onChromeCastDisconnected() {
        if (player != null) {
            if (lastChromecastPosition != null) {
                player.seekTo(lastChromecastPosition);
            }
            player.setPlayWhenReady(true);
        }
        LocalyticsDebug.logEvent("chromecast", "end");
    }

    /**
     * Only one artwork image is sent: the HD Chromecast image first, then the LD one, then the
     * content poster.
     */
    private void setDistantVideoUrl(Uri videoUrl) {
        MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        ContentMedia contentMedia = mPlayerParams.getContentMedia();
        mediaMetadata.putString(MediaMetadata.KEY_TITLE, contentMedia.getContentTitle());
        if (mPlayerParams.hasChromecastImageHdUrl()) {
            mediaMetadata.addImage(
                    new WebImage(Uri.parse(mPlayerParams.getChromecastImageHdUrl())));
        } else if (mPlayerParams.hasChromecastImageLdUrl()) {
            mediaMetadata.addImage(
                    new WebImage(Uri.parse(mPlayerParams.getChromecastImageLdUrl())));
        } else if (contentMedia.getContentPoster() != null) {
            mediaMetadata.addImage(
                    new WebImage(Uri.parse(contentMedia.getContentPoster())));
        }

        // MimeType of the content we're going to send to the Cast device
        @C.ContentType int type = Util.inferContentType(videoUrl);

        // HLS is sent as application/x-mpegURL and every other type, DASH included, as video/mp4;
        // for example a .m3u8 URL gets the HLS type.
        MediaInfo.Builder builder = new MediaInfo.Builder(videoUrl.toString())
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(type == C.TYPE_HLS ? "application/x-mpegURL" : "video/mp4")
                .setMetadata(mediaMetadata);
        // The duration is added only when the local player knows it.
        long duration = (player == null) ? C.TIME_UNSET : player.getDuration();
        if (duration != C.TIME_UNSET) {
            builder.setStreamDuration(duration);
        }
        MediaInfo mediaInfo = builder.build();

        MediaQueueItem.Builder mediaQueueItemBuilder = new MediaQueueItem.Builder(mediaInfo);
        mediaQueueItemBuilder.setAutoplay(true);
        MediaQueueItem mediaQueueItem = mediaQueueItemBuilder.build();

        // Loading at the local position makes casting continue where local playback was.
        castPlayer.loadItem(mediaQueueItem, player.getCurrentPosition());
    }

    // Replaces every code point outside printable ASCII with '?'
    private String toHumanReadableAscii(String s) {
        // Returns the input unchanged when every code point lies in 0x20..0x7E. At the first code
        // point outside that range, the prefix is copied and the rest is rewritten, so "Café"
        // becomes "Caf?", and a surrogate pair such as an emoji becomes a single '?'.
        for (int i = 0, length = s.length(), c; i < length; i += Character.charCount(c)) {
            c = s.codePointAt(i);
            if (c > 0x1F && c < 0x7F) {
                continue;
            }
            Buffer buffer = new Buffer();
            buffer.writeUtf8(s, 0, i);
            for (int j = i; j < length; j += Character.charCount(c)) {
                c = s.codePointAt(j);
                buffer.writeUtf8CodePoint((c > 0x1F && c < 0x7F) ? c : '?');
            }
            return buffer.readUtf8();
        }
        return s;
    }

    @Override
    public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
        // Registering here lets ad events from each new ads manager reach onAdEvent.
        BaseManager adsManager = adsManagerLoadedEvent.getAdsManager();
        // Attach event listener.
        if (adsManager != null) {
            adsManager.addAdEventListener(this);
        }
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
        if (mExoPlayerState != null) {
            mExoPlayerState.onPlayerEvent(adEvent);
        }
    }

    /**
     * Loader ad errors are received but not acted on; an ad failure that surfaces as a playback
     * error is handled in onPlayerError.
     */
    @Override
    public void onAdError(AdErrorEvent adErrorEvent) {
    }

    /**
     * Notified after a cast session starts and the content has been loaded on the device.
     */
    public interface ChromeCastState {
        void onSessionStarted();
    }

    /**
     * onPlayerReadyToPlay fires once per source, onPlayerEnded whenever playback ends, and
     * onPlayerEvent for every IMA ad event.
     */
    public interface ExoPlayerState {
        void onPlayerEnded();

        void onPlayerReadyToPlay();

        void onPlayerEvent(AdEvent adEvent);
    }

}
