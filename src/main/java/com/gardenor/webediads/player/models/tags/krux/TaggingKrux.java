package com.gardenor.webediads.player.models.tags.krux;

import com.gardenor.webediads.player.models.tags.global.PercentTracking;

/**
 * Krux values of the player.
 */
public class TaggingKrux {

    /**
     * The progression sent to Krux: the highest tracked percentage reached (0 before the first one).
     */
    public static int getSentPercent(int percentProgression) {
        int sent = 0;
        for (int percent : PercentTracking.trackingPercentages) {
            if (percent <= percentProgression) {
                sent = Math.max(sent, percent);
            }
        }
        return sent;
    }
}
