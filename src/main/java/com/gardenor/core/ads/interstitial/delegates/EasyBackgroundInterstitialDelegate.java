package com.gardenor.core.ads.interstitial.delegates;

import android.app.Activity;

import com.gardenor.core.ads.interstitial.interfaces.IEasyInterstitialActivity;
import com.gardenor.core.ads.interstitial.managers.EasyInterstitialManager;

import java.util.concurrent.atomic.AtomicBoolean;

public class EasyBackgroundInterstitialDelegate extends EasyInterstitialDelegate {

    /**
     * Static, so the flag is shared by every activity and is consumed by whichever one comes to
     * the foreground first.
     */
    private static AtomicBoolean sIgnoreNext = new AtomicBoolean(false);

    public EasyBackgroundInterstitialDelegate(IEasyInterstitialActivity activity) {
        super(activity);
    }

    @Override
    public void onBecameForeground(Activity activity, long backgroundMillis) {
        // Time since the last interstitial. For example, with a last one at 10000 and now at
        // 50000, this is 40000; against an ignore timeout of 60000 the launch is skipped.
        long lastInterMillis = System.currentTimeMillis() - EasyInterstitialManager.getInstance(activity).getLastInterTimestamp();
        // Do not launch inter if ignore flag is up, when one inter is already in progress or if activity doesn't allow inter at the moment
        if(sIgnoreNext.getAndSet(false) || mInterInProgress || mInterstitialAdapter == null
                || !(activity instanceof IEasyInterstitialActivity)
                || !((IEasyInterstitialActivity)activity).canLaunchInterstitial()
                || lastInterMillis <= mInterstitialAdapter.getIgnoreTimeout()) {
            onNoInterstitialToLoad();
        } else {
            mInterstitialAdapter.loadInterstitial(activity, this);
        }
    }

    @Override
    public void onInterstitialClicked() {
        // Set before relaying the click, so that coming back from the click-through does not
        // launch another interstitial.
        ignoreNextInterstitial();

        super.onInterstitialClicked();
    }

    public static void ignoreNextInterstitial() {
        sIgnoreNext.set(true); // Ignore the next background interstitial
    }
}
