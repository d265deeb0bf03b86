package com.gardenor.core.application.timing;

import android.os.SystemClock;
import android.util.Log;

/**
 * Start-up timing probes: the application start, the splash creation and the splash end are
 * stamped on the monotonic clock, and each splash end logs how long the start took.
 */
public final class EasyTimingManager {

    private static final String TAG = "EasyTiming";

    private static long sAppStartTimestamp;
    private static long sSplashCreateTimestamp;

    private EasyTimingManager() {
    }

    public static synchronized void onAppStartCreate() {
        sAppStartTimestamp = SystemClock.elapsedRealtime();
    }

    public static synchronized void onSplashCreate() {
        sSplashCreateTimestamp = SystemClock.elapsedRealtime();
        if (sAppStartTimestamp > 0) {
            Log.d(TAG, "Application start to splash: " + (sSplashCreateTimestamp - sAppStartTimestamp) + " ms");
        }
    }

    /**
     * Only the first splash after the application start reports the full start duration; the
     * application stamp is then cleared.
     */
    public static synchronized void onSplashDestroy() {
        long now = SystemClock.elapsedRealtime();
        if (sSplashCreateTimestamp > 0) {
            Log.d(TAG, "Splash displayed for " + (now - sSplashCreateTimestamp) + " ms");
        }
        if (sAppStartTimestamp > 0) {
            Log.d(TAG, "Application start to end of splash: " + (now - sAppStartTimestamp) + " ms");
            sAppStartTimestamp = 0;
        }
        sSplashCreateTimestamp = 0;
    }
}
