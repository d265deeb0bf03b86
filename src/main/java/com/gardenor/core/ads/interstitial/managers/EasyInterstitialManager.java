package com.gardenor.core.ads.interstitial.managers;

import android.content.Context;

/**
 * Keeps the time of the last interstitial shown by the app, across launches. The delegates compare
 * it with their adapter's ignore timeout.
 */
public class EasyInterstitialManager {

    private static final String PREFS = "easy_interstitial_prefs";
    private static final String LAST_INTER_TIMESTAMP = "lastInterTimestamp";

    private static EasyInterstitialManager sInstance;

    private final Context mContext;
    private long mLastInterTimestamp;

    private EasyInterstitialManager(Context context) {
        mContext = context.getApplicationContext();
        mLastInterTimestamp = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(LAST_INTER_TIMESTAMP, 0);
    }

    public static synchronized EasyInterstitialManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new EasyInterstitialManager(context);
        }
        return sInstance;
    }

    /**
     * Wall-clock time in milliseconds, 0 when no interstitial was ever shown.
     */
    public synchronized long getLastInterTimestamp() {
        return mLastInterTimestamp;
    }

    public synchronized void setLastInterTimestamp(long timestamp) {
        mLastInterTimestamp = timestamp;
        mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit()
                .putLong(LAST_INTER_TIMESTAMP, timestamp)
                .apply();
    }
}
