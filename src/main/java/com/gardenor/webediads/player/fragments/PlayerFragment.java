package com.gardenor.webediads.player.fragments;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gardenor.webediads.player.debug.LocalyticsDebug;
import com.gardenor.webediads.player.interfaces.PlayerInterface;
import com.gardenor.webediads.player.interfaces.VideoInterface;
import com.gardenor.webediads.player.layers.MainPlayerLayer;
import com.gardenor.webediads.player.models.ContentMedia;
import com.gardenor.webediads.player.models.PlayerParams;
import com.gardenor.webediads.player.models.UiConfiguration;
import com.gardenor.webediads.player.models.tags.ga.GoogleAnalyticsIds;

import fr.gardenor.android.player.R;

/**
 * Hosts the player: inflates the player view, builds the MainPlayerLayer over it for the PlayerParams
 * given to setArguments(PlayerParams) once play() is called, and hands the lifecycle on to the layer.
 * The host (activity or parent fragment) implements PlayerInterface. play() may come before or after
 * the view exists: the layer is built as soon as both are there.
 */
public class PlayerFragment extends Fragment implements VideoInterface {

    private static final String ARG_UI_CONFIGURATION = "webediads_player_ui_configuration";

    private PlayerInterface mPlayerInterface;
    private PlayerParams mPlayerParams;
    private MainPlayerLayer mMainPlayerLayer;
    private boolean mPlayRequested;

    public static class Builder {

        private UiConfiguration mUiConfiguration;
        private GoogleAnalyticsIds mGoogleAnalyticsIds;

        public Builder setUiConfiguration(UiConfiguration uiConfiguration) {
            mUiConfiguration = uiConfiguration;
            return this;
        }

        public Builder setGoogleAnalyticsIds(GoogleAnalyticsIds googleAnalyticsIds) {
            mGoogleAnalyticsIds = googleAnalyticsIds;
            return this;
        }

        /**
         * The skin travels in the fragment's arguments; the analytics ids are the player's global ones.
         */
        public PlayerFragment build() {
            PlayerFragment fragment = new PlayerFragment();
            Bundle arguments = new Bundle();
            if (mUiConfiguration != null) {
                arguments.putBundle(ARG_UI_CONFIGURATION, mUiConfiguration.toBundle());
            }
            fragment.setArguments(arguments);
            PlayerParams.setGoogleAnalyticsIds(mGoogleAnalyticsIds);
            return fragment;
        }
    }

    /**
     * The playback to play at the next play().
     */
    public void setArguments(PlayerParams playerParams) {
        mPlayerParams = playerParams;
    }

    /**
     * Plays the PlayerParams given to setArguments(PlayerParams), replacing what was playing.
     */
    public void play() {
        mPlayRequested = true;
        if (getView() != null) {
            startMainPlayerLayer();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof PlayerInterface) {
            mPlayerInterface = (PlayerInterface) getParentFragment();
        } else if (context instanceof PlayerInterface) {
            mPlayerInterface = (PlayerInterface) context;
        }
        LocalyticsDebug.init(mPlayerInterface);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.webediads_player_main_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mPlayRequested) {
            startMainPlayerLayer();
        }
    }

    private void startMainPlayerLayer() {
        if (mPlayerParams == null || mPlayerParams.getContentMedia() == null) {
            // Nothing to play (e.g. a media without rendition)
            return;
        }
        releaseMainPlayerLayer();
        mPlayerParams.setUiConfiguration(getUiConfiguration());
        // The layer plays as soon as it is built
        mMainPlayerLayer = new MainPlayerLayer(requireView(), mPlayerInterface, mPlayerParams, this,
                getChildFragmentManager());
        // The post-roll VAST model (when the content has one) feeds the preview shown near the end
        mMainPlayerLayer.preloadPostrollVastModel();
    }

    private UiConfiguration getUiConfiguration() {
        Bundle skin = getArguments() == null ? null : getArguments().getBundle(ARG_UI_CONFIGURATION);
        return skin != null ? new UiConfiguration(skin) : new UiConfiguration.Builder(requireContext()).build();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMainPlayerLayer != null) {
            mMainPlayerLayer.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mMainPlayerLayer != null) {
            // Leaving for good: the layer stops (and sends its viewing summary) while its player
            // still exists, unless it already stopped at the end of the video.
            if (requireActivity().isFinishing() && !mMainPlayerLayer.getExoPlayerWrapper().isStopped()) {
                mMainPlayerLayer.stop();
            }
            mMainPlayerLayer.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        releaseMainPlayerLayer();
        super.onDestroyView();
    }

    private void releaseMainPlayerLayer() {
        if (mMainPlayerLayer != null) {
            mMainPlayerLayer.release();
            mMainPlayerLayer.onDestroy();
            mMainPlayerLayer = null;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mMainPlayerLayer != null) {
            mMainPlayerLayer.setOrientation(newConfig.orientation);
        }
    }

    /**
     * The content played to its end: the host is told the player ended.
     */
    @Override
    public void onStepCompleted() {
        if (mPlayerInterface != null) {
            mPlayerInterface.onPlayerEnd();
        }
    }

    /**
     * Plays the next content media of the params (the video at position, from the next-video card).
     */
    @Override
    public void onVideoAtPosition(int position) {
        ContentMedia nextContentMedia = mPlayerParams == null ? null : mPlayerParams.getNextContentMedia();
        if (nextContentMedia == null) {
            return;
        }
        mPlayerParams.setContentMedia(nextContentMedia);
        mPlayerParams.setNextContentMedia(null);
        mPlayerParams.setVideoPosition(position);
        play();
    }
}
