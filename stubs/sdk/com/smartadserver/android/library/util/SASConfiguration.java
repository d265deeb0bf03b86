// Stand-in for the Smart AdServer display SDK: no ad server here, every load answers no ad
// (SASNoAdToDeliverException, told on the main thread shortly after the load).
package com.smartadserver.android.library.util;

import android.content.Context;
import android.location.Location;

/** The SDK's settings, shared by every ad view. */
public class SASConfiguration {
    private static final SASConfiguration sharedInstance = new SASConfiguration();

    private Context context;
    private int siteId;
    private String manualBaseUrl;
    private Location forcedLocation;
    private int adCallTimeout = 10000;

    public static SASConfiguration getSharedInstance() {
        return sharedInstance;
    }

    public void configure(Context context, int siteId) {
        this.context = context.getApplicationContext();
        this.siteId = siteId;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setManualBaseUrl(String baseUrl) {
        this.manualBaseUrl = baseUrl;
    }

    public String getManualBaseUrl() {
        return manualBaseUrl;
    }

    public void setForcedLocation(Location location) {
        this.forcedLocation = location;
    }

    public Location getForcedLocation() {
        return forcedLocation;
    }

    public void setAdCallTimeout(int timeoutMillis) {
        this.adCallTimeout = timeoutMillis;
    }

    public int getAdCallTimeout() {
        return adCallTimeout;
    }
}
