package com.gardenor.webediads.player.models.tags.ga;

import android.util.SparseIntArray;

import com.gardenor.webediads.player.models.PlayerParams;

/**
 * Custom metrics of one Google Analytics hit, by GA custom-metric index (from the player's
 * GoogleAnalyticsIds). A metric without an index is left out.
 */
public class CustomMetrics extends SparseIntArray {

    /**
     * Length of the video being played, in ms.
     */
    public void putVideoPlayingLength(int videoPlayingLength) {
        GoogleAnalyticsIds googleAnalyticsIds = PlayerParams.getGoogleAnalyticsIds();
        int index = googleAnalyticsIds == null || googleAnalyticsIds.getCustomMetricsIds() == null
                ? 0 : googleAnalyticsIds.getCustomMetricsIds().getVideoPlayingLengthId();
        if (index > 0) {
            put(index, videoPlayingLength);
        }
    }
}
