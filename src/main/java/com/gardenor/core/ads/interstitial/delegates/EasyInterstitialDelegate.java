/*
 * Tracks whether an interstitial is open for one activity and relays interstitial events to that
 * activity. onCreate restores the open flag from saved state, and onStart and onStop register and
 * unregister the delegate with the application state manager. Going to the background, hiding the
 * UI under memory trimming, or being destroyed while an interstitial is open dismisses it with
 * reason 6. Load, failure, no-ad and dismissal callbacks update mInterInProgress and mDismissed
 * before passing the event on through a weak reference, so events for a collected activity are
 * dropped.
 */
package com.gardenor.core.ads.interstitial.delegates;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.os.Bundle;

import com.gardenor.core.ads.interstitial.adapters.EasyInterstitialBaseAdapter;
import com.gardenor.core.ads.interstitial.interfaces.EasyInterstitialListener;
import com.gardenor.core.ads.interstitial.interfaces.IEasyInterstitialActivity;
import com.gardenor.core.application.managers.EasyApplicationStateManager;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class EasyInterstitialDelegate implements
        EasyApplicationStateManager.EasyApplicationStateListener,
        EasyInterstitialListener {

    private static final String INTER_IN_PROGRESS = "interInProgress";

    /**
     * Taken from the activity once, at construction; it may be null, which the check in onDestroy
     * allows for.
     */
    protected EasyInterstitialBaseAdapter mInterstitialAdapter;

    protected AtomicBoolean mDismissed = new AtomicBoolean(false);
    protected boolean mInterInProgress;

    /**
     * Weak so the delegate does not keep the activity alive; every forward reads it again and
     * skips the call when it has been cleared.
     */
    protected WeakReference<? extends IEasyInterstitialActivity> mActivity;

    public EasyInterstitialDelegate(IEasyInterstitialActivity iEasyInterstitialActivity) {
        mActivity = new WeakReference<>((IEasyInterstitialActivity)iEasyInterstitialActivity);
        mInterstitialAdapter = iEasyInterstitialActivity.getInterstitialAdapter();
    }

    /**
     * Without saved state the flag keeps its default of false.
     */
    public void onCreate(Context context, Bundle savedInstanceState) {
        if(savedInstanceState != null) {
            mInterInProgress = savedInstanceState.getBoolean(INTER_IN_PROGRESS);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(INTER_IN_PROGRESS, mInterInProgress);
    }

    /**
     * Listening is limited to the started period; onStop must pair with this call to unregister.
     */
    public void onStart(Context context) {
        EasyApplicationStateManager.get(context).addStateListener(this);
    }

    public void onStop(Context context) {
        EasyApplicationStateManager.get(context).removeStateListener(this);
    }

    public void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN means the app's UI has left the screen, so it is handled the same
        // as going to the background.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            onBecameBackground();
        }
    }

    public void onDestroy() {
        // The dismissal is forwarded to the activity before the adapter is destroyed.
        if(mInterInProgress) {
            onInterstitialDismissed(6);
        }
        if(mInterstitialAdapter != null) {
            mInterstitialAdapter.onDestroy();
        }
    }

    @Override
    public void onBecameBackground() {
        if(mInterInProgress) {
            onInterstitialDismissed(6); // Was in background while an interstitial was open
        }
    }

    @Override
    public void onInterstitialLoaded() {
        // Marks an interstitial as open until it is dismissed or fails; its dismissal is yet to
        // be forwarded.
        mInterInProgress = true;
        mDismissed.set(false);
        if(mActivity.get() != null) {
            mActivity.get().onInterstitialLoaded();
        }
    }

    @Override
    public void onInterstitialFailed(Exception e) {
        // A failed load closes the interstitial but leaves mDismissed unchanged.
        mInterInProgress = false;
        if(mActivity.get() != null) {
            mActivity.get().onInterstitialFailed(e);
        }
    }

    @Override
    public void onNoInterstitialToLoad() {
        mInterInProgress = false;
        if(mActivity.get() != null) {
            mActivity.get().onNoInterstitialToLoad();
        }
    }

    @Override
    public void onInterstitialDismissed(int reason) {
        // Cleared on every call. mDismissed is reset when the next interstitial loads, so each
        // interstitial forwards only its first dismissal.
        mInterInProgress = false;
        // Don't do it twice!
        if(!mDismissed.getAndSet(true)) {
            if(mActivity.get() != null) {
                mActivity.get().onInterstitialDismissed(reason);
            }
        }
    }

    @Override
    public void onInterstitialClicked() {
        if(mActivity.get() != null) {
            mActivity.get().onInterstitialClicked();
        }
    }

    @Override
    public Boolean canShowInterstitial() {
        if(mActivity.get() != null) {
            return mActivity.get().canShowInterstitial();
        }
        // Default if no Weak ref
        return true;
    }
}
