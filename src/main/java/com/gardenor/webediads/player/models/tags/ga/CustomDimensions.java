package com.gardenor.webediads.player.models.tags.ga;

import android.util.SparseArray;

import com.gardenor.webediads.player.models.PlayerParams;

/**
 * Custom dimensions of one Google Analytics hit: each value is put under the index that the player's
 * GoogleAnalyticsIds give its dimension (key = GA custom-dimension index). A dimension without an
 * index is left out.
 */
public class CustomDimensions extends SparseArray<String> {

    public void putVideoTitle(String videoTitle) {
        putDimension(ids() == null ? 0 : ids().getVideoTitleId(), videoTitle);
    }

    public void putCrashDetails(String crashDetails) {
        putDimension(ids() == null ? 0 : ids().getCrashDetailsId(), crashDetails);
    }

    public void putVideoPlayingTitle(String videoPlayingTitle) {
        putDimension(ids() == null ? 0 : ids().getVideoPlayingTitleId(), videoPlayingTitle);
    }

    public void putVastUrl(String vastUrl) {
        putDimension(ids() == null ? 0 : ids().getVastUrlId(), vastUrl);
    }

    public void putVideoPlayingQuality(String videoPlayingQuality) {
        putDimension(ids() == null ? 0 : ids().getVideoPlayingQualityId(), videoPlayingQuality);
    }

    private void putDimension(int index, String value) {
        if (index > 0) {
            put(index, value);
        }
    }

    private static CustomDimensionsIds ids() {
        GoogleAnalyticsIds googleAnalyticsIds = PlayerParams.getGoogleAnalyticsIds();
        return googleAnalyticsIds == null ? null : googleAnalyticsIds.getCustomDimensionsIds();
    }
}
