/*
 * Turns what GAEventTagBuilder gathered into one event hit. The builder's tag() builds a
 * GAEventTag, and that tag's tag() finds the tracker through GATrackers, puts the category,
 * action, non-interaction flag, label, custom dimensions and metrics on a
 * HitBuilders.EventBuilder, and sends the result. When TagManager.DEBUG is set, the tag is also
 * described to GALogging.
 */
package com.gardenor.analytics.ga.event;

import android.util.SparseArray;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.gardenor.analytics.TagManager;
import com.gardenor.analytics.ga.GATagBuilder;
import com.gardenor.analytics.ga.GATrackers;
import com.gardenor.analytics.logging.GALogging;

/**
 * One Google Analytics event: category, action, optional label, custom dimensions and the
 * non-interaction flag (a non-interaction event does not count in the bounce rate).
 */
public class GAEventTag {

    private final String trackerId;
    private final String category;
    private final String action;
    private final String label;
    private final boolean nonInteraction;
    private final SparseArray<String> customDimens;
    private final SparseArray<Float> metrics;

    public GAEventTag(GAEventTagBuilder builder) {
        this.trackerId = builder.getTrackerId();
        this.category = builder.category;
        this.action = builder.action;
        this.label = builder.label;
        this.nonInteraction = builder.nonInteraction;
        // These are the builder's own arrays, not copies, so entries put on the builder after
        // build() still go out when this tag is sent.
        this.customDimens = builder.getCustomDimens();
        this.metrics = builder.getMetrics();
    }

    /**
     * Sends the event. Nothing is sent when the tracker was never added to TagManager.
     */
    public void tag() {
        // GATrackers throws IllegalStateException before TagManager#init, so tag() must not run
        // earlier than that.
        Tracker tracker = GATrackers.find(trackerId);
        if (tracker != null) {
            HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .setNonInteraction(nonInteraction);
            // A null label is simply not set on the hit.
            if (label != null) {
                builder.setLabel(label);
            }
            for (int i = 0; i < customDimens.size(); i++) {
                builder.setCustomDimension(customDimens.keyAt(i), customDimens.valueAt(i));
            }
            // Metrics are sent with the hit, but GALogging does not log them.
            for (int i = 0; i < metrics.size(); i++) {
                builder.setCustomMetric(metrics.keyAt(i), metrics.valueAt(i));
            }
            tracker.send(builder.build());
        }

        // This runs even when no tracker was found, so the debug log also lists hits that were
        // never sent.
        if (TagManager.DEBUG) {
            GALogging.log(this);
        }
    }

    public String getCategory() {
        return category;
    }

    public String getAction() {
        return action;
    }

    public String getLabel() {
        return label;
    }

    public boolean isNonInteraction() {
        return nonInteraction;
    }

    public SparseArray<String> getCustomDimens() {
        return customDimens;
    }

    public static class GAEventTagBuilder extends GATagBuilder {

        private final String category;
        private final String action;
        /**
         * label and nonInteraction stay null and false unless their setters are called before
         * build().
         */
        private String label;
        private boolean nonInteraction;

        public GAEventTagBuilder(String trackerId, String category, String action) {
            super(trackerId);
            this.category = category;
            this.action = action;
        }

        public GAEventTagBuilder label(String label) {
            this.label = label;
            return this;
        }

        public GAEventTagBuilder nonInteraction(boolean nonInteraction) {
            this.nonInteraction = nonInteraction;
            return this;
        }

        @Override
        public void tag() {
            // Each call builds a new GAEventTag, so calling it twice sends two hits.
            build().tag();
        }

        public GAEventTag build() {
            return new GAEventTag(this);
        }
    }
}
