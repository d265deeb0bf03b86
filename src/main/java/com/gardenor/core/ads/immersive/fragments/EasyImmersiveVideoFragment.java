/*
 * Plays a video page with ExoPlayer and reports how far playback got. The player is built with the
 * view, prepared with the URL from the arguments whenever the page becomes visible and stopped
 * when it leaves. A timer started in onStart posts a progress check to the main thread every
 * second until onStop, and the same check runs after some listener-reported discontinuities. Once
 * the player first reports ready, a checker fixed to that duration turns positions into 25, 50, 75
 * and 100 percent milestones, each tagged once as a video event.
 */
package com.gardenor.core.ads.immersive.fragments;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.gardenor.core.R;
import com.gardenor.core.ads.immersive.utils.EasyImmersiveManager;
import com.gardenor.util.thread.ThreadUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class EasyImmersiveVideoFragment extends EasyImmersiveChildFragment {
    private static final String URL = "url";

    private SimpleExoPlayer mPlayer;
    private ExtractorMediaSource.Factory mMediaSourceFactory;
    private PercentProgressionChecker mProgressionChecker;
    private Timer mTimer = new Timer();
    private TimerTask mProgressTask;

    public static EasyImmersiveVideoFragment newInstance(int adId, int position, String url) {
        // No skin is passed, so nothing in this class may read mSkin; styleToolbar is overridden
        // for that.
        Bundle bundle = EasyImmersiveChildFragment.getBundle(adId, null, position);
        bundle.putString(URL, url);
        EasyImmersiveVideoFragment fragment = new EasyImmersiveVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.easy_fragment_immersive_video, container, false);

        PlayerView playerView = rootView.findViewById(R.id.easy_video);
        mPlayer = ExoPlayerFactory.newSimpleInstance(requireContext());
        playerView.setPlayer(mPlayer);

        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(requireContext(),
                Util.getUserAgent(requireContext(), "Immersive"));
        mMediaSourceFactory = new ExtractorMediaSource.Factory(defaultDataSourceFactory);

        mPlayer.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // The checker is created once per fragment, so later preparations reuse the first
                // duration and milestones already sent stay sent.
                if (playbackState == Player.STATE_READY && mProgressionChecker == null) {
                    // Player is ready, fix duration
                    mProgressionChecker = new PercentProgressionChecker(mPlayer.getDuration(), 25, 50, 75, 100);
                }
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
                if (reason == 1)
                    setProgress();
            }
        });
        // The toolbar shows and hides together with the player controls.
        playerView.setControllerVisibilityListener(visibility -> mToolbar.setVisibility(visibility));
        return rootView;
    }

    @Override
    protected void styleToolbar() {
        // Always uses the white icon and never reads the skin.
        mToolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A TimerTask cannot be scheduled twice, so each onStart builds a new one; the timer
        // thread only posts, and setProgress itself runs on the main thread.
        mProgressTask = new TimerTask() {
            @Override
            public void run() {
                ThreadUtil.postInMainThread(() ->
                    setProgress()
                );
            }
        };
        mTimer.schedule(mProgressTask, 0, 1000);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling just the task keeps mTimer usable for the next onStart; the timer itself is
        // cancelled only in onDestroy.
        mProgressTask.cancel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPlayer != null)
            mPlayer.release();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mTimer.cancel();
    }

    @Override
    protected void onVisible(boolean isVisible) {
        super.onVisible(isVisible);

        if (mPlayer != null) {
            if (isVisible) {
                // Preparing a new source each time the page becomes visible starts playback from
                // the beginning again.
                Uri uri = Uri.parse(getArguments().getString(URL));
                ExtractorMediaSource videoSource = mMediaSourceFactory.createMediaSource(uri);
                mPlayer.prepare(videoSource);
                mPlayer.setPlayWhenReady(true);
            } else {
                mPlayer.stop();
            }
        }
    }

    /**
     * Reads the position only while the player is ready and the fragment is attached; each
     * milestone returned is tagged with the video URL as label, so checks that cross no new
     * milestone tag nothing.
     */
    private void setProgress() {
        if (mPlayer != null) {
            if (mPlayer.getPlaybackState() == Player.STATE_READY
                    && isAdded() && getActivity() != null) {
                long duration = mPlayer.getCurrentPosition();
                if (mProgressionChecker != null) {
                    List<Integer> values = mProgressionChecker.getPercentageWhen(duration);
                    EasyImmersiveManager mgr = EasyImmersiveManager.get(getContext());
                    for (Integer percent : values) {
                        mgr.ga()
                                .event("video", "play-" + percent)
                                .label(getArguments().getString(URL))
                                .customDimens(mgr.getChildCustomDims(mAdId, mPosition))
                                .tag();
                    }
                }
            }
        }
    }

    /**
     * Holds the milestones not yet reported; each is removed once returned, so none is reported
     * twice.
     */
    private static class PercentProgressionChecker {
        private List<Integer> trackedPercentages;
        private float videoDuration;

        public PercentProgressionChecker(long videoDuration, int... percentage) {
            this.videoDuration = videoDuration;
            this.trackedPercentages = new ArrayList<>();
            for (int aPercentage : percentage) {
                this.trackedPercentages.add(aPercentage);
            }
        }

        /**
         * With a 10000 ms video, a first call at 5000 ms gives 50 and returns [25, 50]; a later
         * call at 5100 ms gives 51 and returns an empty list.
         */
        public List<Integer> getPercentageWhen(long currentDuration) {
            List<Integer> results = new ArrayList<>();
            int currentPercentage = getPercentage(currentDuration);
            // Walking backwards lets remove(i) run without shifting entries still to be checked;
            // results come out highest first and are reversed to ascending.
            for (int i = trackedPercentages.size(); --i >= 0; ) {
                if (currentPercentage >= trackedPercentages.get(i)) {
                    results.add(trackedPercentages.get(i));
                    trackedPercentages.remove(i);
                }
            }
            Collections.reverse(results);
            return results;
        }

        private int getPercentage(long currentDuration) {
            // Rounds up: with a 10000 ms video, position 2401 gives ceil(24.01) = 25, so the 25
            // milestone fires just before the exact quarter.
            return (int) Math.ceil(((float) currentDuration * 1 / this.videoDuration) * 100);
        }
    }
}
