/*
 * Base activity that passes its lifecycle events to a background-interstitial delegate and answers
 * the interstitial activity queries. Each lifecycle override runs the framework method first. It
 * then forwards to the delegate only while hasBackgroundInterstitial() returns true, so a subclass
 * returning false keeps the delegate out of the lifecycle. canShowInterstitial follows the current
 * lifecycle state. canLaunchInterstitial and hasBackgroundInterstitial return true unless
 * overridden.
 */
package com.gardenor.core.ads.interstitial.activities;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import com.gardenor.core.ads.interstitial.delegates.EasyBackgroundInterstitialDelegate;
import com.gardenor.core.ads.interstitial.interfaces.IEasyInterstitialActivity;
import com.gardenor.core.base.activities.EasyBaseActivity;

public abstract class EasyBaseInterstitialActivity extends EasyBaseActivity implements IEasyInterstitialActivity {

    private EasyBackgroundInterstitialDelegate mBackgroundInterstitialDelegate;

    /**
     * Synchronized so that concurrent first calls build a single delegate. The delegate's
     * constructor reads getInterstitialAdapter() from this activity, so that method must already
     * be able to answer on the first call, normally made from onCreate.
     */
    public synchronized EasyBackgroundInterstitialDelegate getBackgroundInterstitialDelegate() {
        if(mBackgroundInterstitialDelegate == null) {
            mBackgroundInterstitialDelegate = new EasyBackgroundInterstitialDelegate(this);
        }
        return mBackgroundInterstitialDelegate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(hasBackgroundInterstitial()) {
            getBackgroundInterstitialDelegate().onCreate(this, savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if(hasBackgroundInterstitial()) {
            getBackgroundInterstitialDelegate().onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        if(hasBackgroundInterstitial()) {
            getBackgroundInterstitialDelegate().onStart(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if(hasBackgroundInterstitial()) {
            getBackgroundInterstitialDelegate().onStop(this);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        if(hasBackgroundInterstitial()) {
            getBackgroundInterstitialDelegate().onTrimMemory(level);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(hasBackgroundInterstitial()) {
            getBackgroundInterstitialDelegate().onDestroy();
        }
    }

    @Override
    public Boolean canShowInterstitial() {
        // RESUMED is the highest lifecycle state, so this is true only while the activity is
        // resumed; an interstitial is refused while the activity is created, started, paused or
        // stopped.
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    public boolean hasBackgroundInterstitial() {
        return true;
    }

    @Override
    public boolean canLaunchInterstitial() {
        return true;
    }
}
