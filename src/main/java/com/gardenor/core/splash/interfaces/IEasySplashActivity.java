package com.gardenor.core.splash.interfaces;

import com.gardenor.core.ads.interstitial.interfaces.IEasyInterstitialActivity;

/**
 * A splash driven by EasySplashActivityDelegate.
 */
public interface IEasySplashActivity extends IEasyInterstitialActivity {

    /**
     * Number of steps (besides the interstitial) the splash waits for; each reports through the
     * delegate's onStepSuccess or onStepError.
     */
    int getNbSplashSteps();

    /**
     * Called once the interstitial and every step are done, and at least 1 s after the start.
     *
     * @param interrupted true when the interstitial was clicked or left in the background
     * @param fatalError  true when a step reported a fatal error
     */
    void goToNext(boolean interrupted, boolean fatalError);
}
