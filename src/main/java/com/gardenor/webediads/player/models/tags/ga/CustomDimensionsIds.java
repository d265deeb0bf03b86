/*
 * Holds five custom-dimension indexes that are 0 until set; CustomDimensions reads them on each
 * put and skips any index not above 0.
 */
package com.gardenor.webediads.player.models.tags.ga;

/**
 * Google Analytics custom-dimension indexes the player tags its values under; 0 leaves a value out.
 */
public class CustomDimensionsIds {

    /**
     * Left at 0, CustomDimensions drops the video title from every hit.
     */
    private int videoTitleId;
    private int crashDetailsId;
    private int videoPlayingTitleId;
    private int vastUrlId;
    private int videoPlayingQualityId;

    public int getVideoTitleId() {
        return videoTitleId;
    }

    public void setVideoTitleId(int videoTitleId) {
        this.videoTitleId = videoTitleId;
    }

    public int getCrashDetailsId() {
        return crashDetailsId;
    }

    public int getVideoPlayingTitleId() {
        return videoPlayingTitleId;
    }

    public int getVastUrlId() {
        return vastUrlId;
    }

    public int getVideoPlayingQualityId() {
        return videoPlayingQualityId;
    }
}
