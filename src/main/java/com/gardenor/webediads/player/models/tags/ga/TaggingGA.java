package com.gardenor.webediads.player.models.tags.ga;

import com.gardenor.webediads.player.layers.Layer;
import com.gardenor.webediads.player.layers.MainPlayerLayer;
import com.gardenor.webediads.player.layers.PostrollPlayerLayer;

/**
 * Google Analytics names of the player's events.
 */
public class TaggingGA {

    /**
     * The event category of a layer: the post-roll, the pre-roll ad while one plays in the main layer,
     * else the content.
     */
    public static String getCategory(Layer layer) {
        if (layer instanceof PostrollPlayerLayer) {
            return "video-postroll";
        } else if (layer instanceof MainPlayerLayer) {
            boolean adPlaying = layer.getExoPlayerWrapper() != null && layer.getExoPlayerWrapper().getPlayer() != null
                    && layer.getExoPlayerWrapper().getPlayer().isPlayingAd();
            return adPlaying ? "video-preroll" : "video-content";
        }
        return "video-player";
    }

    public static class Content {

        public static class Actions {

            /**
             * The action of a progression percentage, e.g. "play-25".
             */
            public static String getAction(int percent) {
                return "play-" + percent;
            }
        }
    }
}
