package com.gardenor.webediads.player.models.tags.ga;

/**
 * Google Analytics custom-metric indexes the player tags its values under; 0 leaves a value out.
 */
public class CustomMetricsIds {

    private int videoPlayingLengthId;

    public int getVideoPlayingLengthId() {
        return videoPlayingLengthId;
    }

    public void setVideoPlayingLengthId(int videoPlayingLengthId) {
        this.videoPlayingLengthId = videoPlayingLengthId;
    }
}
