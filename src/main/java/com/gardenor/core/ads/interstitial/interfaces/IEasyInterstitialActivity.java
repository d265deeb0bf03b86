package com.gardenor.core.ads.interstitial.interfaces;

import android.content.Context;

import com.gardenor.core.ads.interstitial.adapters.EasyInterstitialBaseAdapter;

/**
 * An activity that shows interstitials through an EasyInterstitialDelegate. The delegate relays the
 * adapter callbacks to it.
 */
public interface IEasyInterstitialActivity extends EasyInterstitialListener {

    /**
     * Read once, when the delegate is built. Null means no interstitial.
     */
    EasyInterstitialBaseAdapter getInterstitialAdapter();

    /**
     * False skips the interstitial load; the flow continues as with no ad to load.
     */
    boolean canLaunchInterstitial();

    // Implemented by Activity.
    void finish();

    Context getApplicationContext();
}
