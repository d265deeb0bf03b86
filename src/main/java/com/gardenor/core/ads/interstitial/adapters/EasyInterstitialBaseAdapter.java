package com.gardenor.core.ads.interstitial.adapters;

import android.content.Context;

import com.gardenor.core.ads.interstitial.interfaces.EasyInterstitialListener;
import com.gardenor.core.ads.interstitial.managers.EasyInterstitialManager;

/**
 * Loads and shows the interstitial of one ad network. The delegates skip the load when the last
 * interstitial is younger than the ignore timeout.
 */
public abstract class EasyInterstitialBaseAdapter {

    protected Context mContext;

    /**
     * In milliseconds; 0 never skips.
     */
    private long mIgnoreTimeout;

    public EasyInterstitialBaseAdapter(Context context) {
        mContext = context;
    }

    public abstract void loadInterstitial(Context context, EasyInterstitialListener listener);

    public abstract void onDestroy();

    public long getIgnoreTimeout() {
        return mIgnoreTimeout;
    }

    public void setIgnoreTimeout(long ignoreTimeout) {
        mIgnoreTimeout = ignoreTimeout;
    }

    /**
     * To call when the interstitial shows: stamps the time of the last interstitial.
     */
    public void onInterstitialLoaded() {
        EasyInterstitialManager.getInstance(mContext).setLastInterTimestamp(System.currentTimeMillis());
    }
}
