package com.gardenor.core.splash.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.gardenor.core.R;
import com.gardenor.core.base.activities.EasyBaseActivity;
import com.gardenor.core.splash.delegates.EasySplashActivityDelegate;
import com.gardenor.core.splash.interfaces.IEasySplashActivity;

/**
 * Splash screen: shows the splash layout and lets EasySplashActivityDelegate wait for the
 * interstitial and the splash steps before goToNext.
 */
public abstract class EasySplashActivity extends EasyBaseActivity implements IEasySplashActivity {

    private EasySplashActivityDelegate mEasyDelegate;

    /**
     * Built in onCreate, since it reads getInterstitialAdapter() and getNbSplashSteps().
     */
    public EasySplashActivityDelegate getEasyDelegate() {
        return mEasyDelegate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.easy_activity_splash);

        mEasyDelegate = new EasySplashActivityDelegate(this);
        mEasyDelegate.onCreate(this, savedInstanceState);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Subclasses' onCreate has run, so a disabled interstitial is known before the launch.
        mEasyDelegate.onPostCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mEasyDelegate.onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mEasyDelegate.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mEasyDelegate.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mEasyDelegate.onStop(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (mEasyDelegate != null) {
            mEasyDelegate.onTrimMemory(level);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mEasyDelegate != null) {
            mEasyDelegate.onDestroy();
        }
    }

    /**
     * No step by default: only the interstitial is waited for.
     */
    @Override
    public int getNbSplashSteps() {
        return 0;
    }

    /**
     * Opens the screen that follows the splash.
     */
    protected abstract void launchMainActivity(boolean isInterstitialShown);
}
