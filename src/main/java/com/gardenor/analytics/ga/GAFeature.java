package com.gardenor.analytics.ga;

import com.gardenor.analytics.ga.event.GAEventTag;
import com.gardenor.analytics.ga.screen.GAScreenTag;

/**
 * Google Analytics screen views and events, sent through the main tracker of TagManager or,
 * when built with a tracker id, through that tracker.
 */
public class GAFeature {

    private final String mTrackerId;

    public GAFeature() {
        this(null);
    }

    public GAFeature(String trackerId) {
        mTrackerId = trackerId;
    }

    public GAScreenTag.GAScreenTagBuilder screen(String screenName) {
        return new GAScreenTag.GAScreenTagBuilder(mTrackerId, screenName);
    }

    public GAEventTag.GAEventTagBuilder event(Category category, String action) {
        return event(category == null ? null : category.getName(), action);
    }

    public GAEventTag.GAEventTagBuilder event(String category, String action) {
        return new GAEventTag.GAEventTagBuilder(mTrackerId, category, action);
    }
}
