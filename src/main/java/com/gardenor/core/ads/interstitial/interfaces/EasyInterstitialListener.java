/*
 * Callbacks an interstitial load reports, plus a query asking whether showing one is allowed right
 * now.
 */
package com.gardenor.core.ads.interstitial.interfaces;

public interface EasyInterstitialListener {
    Boolean canShowInterstitial();

    void onInterstitialLoaded();
    void onInterstitialFailed(Exception e);
    void onNoInterstitialToLoad();
    void onInterstitialClicked();
    void onInterstitialDismissed(int reason);
}
