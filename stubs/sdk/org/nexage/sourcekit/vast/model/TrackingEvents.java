// Stand-in for the VAST parser (org.nexage.sourcekit, the variant the player library uses): reads
// VAST 2/3 XML for real (InLine ads, Wrapper chains, impressions, errors, tracking events, ad
// parameters); nothing else.
package org.nexage.sourcekit.vast.model;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/** The tracking URLs of one ad, by event. */
public class TrackingEvents {
    private final Map<TRACKING_EVENTS_TYPE, List<String>> events = new EnumMap<>(TRACKING_EVENTS_TYPE.class);
    private final List<TrackingEventProgress> progress = new ArrayList<>();

    public void add(TRACKING_EVENTS_TYPE type, String url) {
        List<String> urls = events.get(type);
        if (urls == null) {
            urls = new ArrayList<>();
            events.put(type, urls);
        }
        urls.add(url);
    }

    public void addProgress(TrackingEventProgress event) {
        progress.add(event);
    }

    public void addAll(TrackingEvents other) {
        for (Map.Entry<TRACKING_EVENTS_TYPE, List<String>> entry : other.events.entrySet()) {
            for (String url : entry.getValue()) {
                add(entry.getKey(), url);
            }
        }
        progress.addAll(other.progress);
    }

    /** The URLs of that event (an empty list when it has none). */
    public List<String> get(TRACKING_EVENTS_TYPE type) {
        List<String> urls = events.get(type);
        return urls == null ? new ArrayList<>() : new ArrayList<>(urls);
    }

    /** The "progress" events, or null when there are none. */
    public List getProgress() {
        return progress.isEmpty() ? null : progress;
    }

    public boolean hasStart() {
        return events.containsKey(TRACKING_EVENTS_TYPE.start);
    }

    public boolean hasFirstQuartile() {
        return events.containsKey(TRACKING_EVENTS_TYPE.firstQuartile);
    }

    public boolean hasMidPoint() {
        return events.containsKey(TRACKING_EVENTS_TYPE.midpoint);
    }

    public boolean hasThirdQuartile() {
        return events.containsKey(TRACKING_EVENTS_TYPE.thirdQuartile);
    }

    public boolean hasComplete() {
        return events.containsKey(TRACKING_EVENTS_TYPE.complete);
    }
}
