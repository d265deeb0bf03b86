package com.gardenor.core.ads.smart.interfaces;

/**
 * A Smart ad view whose clicks the app can take over (see EasySASAdClickHandler).
 */
public interface IEasyCustomSASAdView {

    /**
     * To call before the app opens the click link itself: fires the click and impression pixels
     * and closes or collapses the ad as the SDK would.
     */
    void beforeOpen();
}
