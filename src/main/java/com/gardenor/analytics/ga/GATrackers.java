package com.gardenor.analytics.ga;

import com.google.android.gms.analytics.Tracker;
import com.gardenor.analytics.TagManager;

/**
 * Finds the tracker a hit goes to.
 */
public final class GATrackers {

    private GATrackers() {
    }

    /**
     * The tracker registered under trackerId, or the main tracker when trackerId is null. Null when
     * no such tracker was added to TagManager. Throws IllegalStateException before TagManager#init.
     */
    public static Tracker find(String trackerId) {
        TagManager tagManager = TagManager.get();
        return trackerId == null ? tagManager.getTracker() : tagManager.getTracker(trackerId);
    }
}
