/*
 * Sends one screen view. GAScreenTagBuilder.tag() builds a GAScreenTag, whose tag() finds the
 * tracker, fills a ScreenViewBuilder with the custom dimensions and metrics, names the screen on
 * the tracker and sends the hit. When TagManager.DEBUG is set, it also logs the view through
 * GALogging.
 */
package com.gardenor.analytics.ga.screen;

import android.util.SparseArray;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.gardenor.analytics.TagManager;
import com.gardenor.analytics.ga.GATagBuilder;
import com.gardenor.analytics.ga.GATrackers;
import com.gardenor.analytics.logging.GALogging;

/**
 * One Google Analytics screen view with its custom dimensions.
 */
public class GAScreenTag {

    private final String trackerId;
    private final String screenName;
    private final SparseArray<String> customDimens;
    private final SparseArray<Float> metrics;

    public GAScreenTag(GAScreenTagBuilder builder) {
        this.trackerId = builder.getTrackerId();
        this.screenName = builder.screenName;
        // The builder's own arrays, not copies: dimensions or metrics added to the builder after
        // build() are still sent.
        this.customDimens = builder.getCustomDimens();
        this.metrics = builder.getMetrics();
    }

    /**
     * Sets the screen name on the tracker, then sends a screen view carrying the custom dimensions.
     * Nothing is sent when the tracker was never added to TagManager.
     */
    public void tag() {
        Tracker tracker = GATrackers.find(trackerId);
        if (tracker != null) {
            HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
            for (int i = 0; i < customDimens.size(); i++) {
                builder.setCustomDimension(customDimens.keyAt(i), customDimens.valueAt(i));
            }
            for (int i = 0; i < metrics.size(); i++) {
                builder.setCustomMetric(metrics.keyAt(i), metrics.valueAt(i));
            }
            // The screen name is set on the tracker itself rather than on this hit, so it stays
            // set on that tracker for the hits it sends afterwards.
            tracker.setScreenName(screenName);
            tracker.send(builder.build());
        }

        // Logged whether or not a tracker was found.
        if (TagManager.DEBUG) {
            GALogging.logScreen(this);
        }
    }

    public String getScreenName() {
        return screenName;
    }

    public SparseArray<String> getCustomDimens() {
        return customDimens;
    }

    public static class GAScreenTagBuilder extends GATagBuilder {

        private final String screenName;

        public GAScreenTagBuilder(String trackerId, String screenName) {
            super(trackerId);
            this.screenName = screenName;
        }

        @Override
        public void tag() {
            // A new GAScreenTag is built on each call, so the same builder can be tagged again and
            // sends another view.
            build().tag();
        }

        public GAScreenTag build() {
            return new GAScreenTag(this);
        }
    }
}
