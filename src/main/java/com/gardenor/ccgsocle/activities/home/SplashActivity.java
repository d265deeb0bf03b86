package com.gardenor.ccgsocle.activities.home;

/**
 * The launcher: BaseSplashActivity with no splash step of its own (the token and the user refresh
 * are waited for by SplashDelegateService), so only the interstitial and the minimum duration hold
 * it before goToNext.
 */
public class SplashActivity extends BaseSplashActivity {

    @Override
    public int getNbSplashSteps() {
        return 0;
    }
}
