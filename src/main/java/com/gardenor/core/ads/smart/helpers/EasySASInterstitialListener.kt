/*
 * Gives every SASInterstitialManager.InterstitialListener callback an empty body, so a subclass
 * overrides only the interstitial events it needs and the rest are silently ignored.
 */
package com.gardenor.core.ads.smart.helpers

import com.smartadserver.android.library.model.SASAdElement
import com.smartadserver.android.library.ui.SASInterstitialManager

/**
 * Easy to use listener.
 */
abstract class EasySASInterstitialListener : SASInterstitialManager.InterstitialListener {
    override fun onInterstitialAdLoaded(interstitialManager: SASInterstitialManager, adElement: SASAdElement) {}
    /**
     * Load errors are dropped by default; a subclass must override this to learn of them.
     */
    override fun onInterstitialAdFailedToLoad(
        interstitialManager: SASInterstitialManager,
        e: Exception
    ) {
    }

    override fun onInterstitialAdVideoEvent(interstitialManager: SASInterstitialManager, videoEvent: Int) {}
    /**
     * Show failures are also discarded by default, separately from load failures.
     */
    override fun onInterstitialAdFailedToShow(interstitialManager: SASInterstitialManager, e: Exception) {}
    override fun onInterstitialAdShown(interstitialManager: SASInterstitialManager) {}
    override fun onInterstitialAdDismissed(interstitialManager: SASInterstitialManager) {}
    override fun onInterstitialAdClicked(interstitialManager: SASInterstitialManager) {}
}
