// Stand-in for Google Analytics v4 (play-services-analytics, whose implementation is not served):
// hits are built as GA parameter maps and kept on the device (logged), never sent.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    private static final String TAG = "GAv4";

    private final String trackingId;
    private boolean advertisingIdCollection;
    private String screenName;
    private final List<Map<String, String>> sentHits = new ArrayList<>();

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        this.advertisingIdCollection = enabled;
    }

    /** The screen name later hits carry ("&cd"). */
    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /** Completes the hit with the tracker's fields and keeps it (nothing is sent). */
    public synchronized void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        hit.put("&tid", trackingId);
        if (screenName != null && !hit.containsKey("&cd")) {
            hit.put("&cd", screenName);
        }
        sentHits.add(hit);
        Log.d(TAG, "hit kept (not sent): " + hit);
    }
}
