/*
 * Drives a splash screen that waits for a set number of app-defined steps and for an interstitial
 * ad, or its absence, before calling the activity's goToNext, no sooner than MIN_DURATION after
 * the start. State shared across callbacks is guarded by mStateLock, and every completion path
 * calls tryToGoToNext, which proceeds only once the interstitial part and all steps are done.
 * onCreate resets state and broadcasts this delegate's hash, onPostCreate registers the receiver
 * and starts loading the ad, the host reports steps through onStepSuccess and onStepError, and
 * onResume restarts the flow after an interrupting ad was dismissed. A splash delegate receiving
 * another one's broadcast finishes its activity.
 */
package com.gardenor.core.splash.delegates;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.gardenor.core.ads.interstitial.adapters.EasyInterstitialBaseAdapter;
import com.gardenor.core.ads.interstitial.delegates.EasyInterstitialDelegate;
import com.gardenor.core.ads.interstitial.managers.EasyInterstitialManager;
import com.gardenor.core.application.timing.EasyTimingManager;
import com.gardenor.core.splash.interfaces.IEasySplashActivity;

public class EasySplashActivityDelegate extends EasyInterstitialDelegate {


    /**
     * Only FATAL_ERROR changes what goToNext receives; a recoverable error counts like a success.
     */
    private static final int NO_ERROR = 0;
    private static final int RECOVERABLE_ERROR = 1;
    private static final int FATAL_ERROR = 2;

    private Handler mMainHandler;
    private final Object mStateLock = new Object();
    /**
     * Set in onCreate when there is work to wait for; MIN_DURATION is measured from here.
     */
    private long mStartTimestamp;
    /**
     * Decremented once per finished step; tryToGoToNext accepts zero or below, so extra step
     * reports do not block.
     */
    private int mRemainingSteps;
    /**
     * True once the interstitial part has ended: dismissed, nothing to load, or no adapter at all.
     */
    private boolean mInterFinished;
    /**
     * Set by a click or by dismiss modes 6 and 1, passed to goToNext, and cleared by onResume when
     * it restarts the flow.
     */
    private boolean mInterrupted;
    private boolean mInterstitialLoaded;
    private boolean mInterstitialDismissed;
    private boolean mFatalError;
    private int mNbSplashSteps;
    /**
     * When false, launchInterstitial skips loading and takes the no-interstitial path.
     */
    private boolean mInterstitialEnabled = true;

    public void setInterstitialEnabled(boolean interstitialEnabled) {
        mInterstitialEnabled = interstitialEnabled;
    }

    /**
     * Action shared by all splash delegates; the extra below carries the sender's hashCode.
     */
    private static final String EASY_SPLASH_BROADCAST_KEY = "EASY_SPLASH_BROADCAST_KEY";
    private static final String EASY_HASH_CODE_ACTIVITY = "EASY_HASH_CODE_ACTIVITY";

    public EasySplashActivityDelegate(IEasySplashActivity reference) {
        super(reference);
        // Main-looper handler, so delayed retries of tryToGoToNext run on the UI thread.
        mMainHandler = new Handler(Looper.getMainLooper());
        mNbSplashSteps = reference.getNbSplashSteps();

    }

    @Override
    public void onBecameForeground(Activity foregroundActivity, long backgroundDurationMs) {

    }

    @Override
    public void onCreate(Context context, Bundle savedInstanceState) {
        EasyTimingManager.onSplashCreate();
        super.onCreate(context, savedInstanceState);
        EasyInterstitialBaseAdapter interstitialAdapter;
        int remainingSteps;
        // With no adapter the interstitial part counts as already finished.
        synchronized (mStateLock) {
            interstitialAdapter = mInterstitialAdapter;
            mInterFinished = interstitialAdapter == null;
            mInterrupted = false;
            remainingSteps = mRemainingSteps = mNbSplashSteps;
            mFatalError = false;
        }
        // With zero steps and no adapter nothing else would ever call tryToGoToNext, so one retry
        // is posted after MIN_DURATION.
        if (interstitialAdapter == null && remainingSteps == 0) {
            // handle uncorrect use case (forget to add a step nor an interstitial)
            // simulate a minimum duration before going to next
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    tryToGoToNext(false);
                }
            };
            mMainHandler.postDelayed(runnable, MIN_DURATION);
        } else {
            synchronized (mStateLock) {
                mStartTimestamp = System.currentTimeMillis();
            }
        }
        notifyOtherSplash();
    }

    public void onResume() {
        // we can resume the splash when returning to it only from an interstitial and if the interstitial was already opened when loaded.
        if (mInterstitialAdapter != null && mInterrupted && mInterstitialDismissed && mInterstitialLoaded) {
            synchronized (mStateLock) {
                mInterrupted = false;
            }
            tryToGoToNext(false);
        }
    }

    /**
     * to call after the "onCreate"
     */
    public void onPostCreate(Context fragmentContext) {
        // Must follow onCreate so the step counter and start time are set before any ad callback
        // arrives.
        LocalBroadcastManager.getInstance(fragmentContext).registerReceiver(mMessageReceiver, new IntentFilter(EASY_SPLASH_BROADCAST_KEY));
        launchInterstitial(fragmentContext);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mActivity != null && mActivity.get() != null) {
            LocalBroadcastManager.getInstance(mActivity.get().getApplicationContext()).unregisterReceiver(mMessageReceiver);
        }
        EasyTimingManager.onSplashDestroy();
    }

    public void launchInterstitial(Context fragmentContext) {
        // Example: with an ignore timeout of 30000 ms and the last interstitial 10000 ms ago,
        // loading is skipped and onNoInterstitialToLoad runs.
        long delayLastInter = System.currentTimeMillis() - EasyInterstitialManager.getInstance(fragmentContext).getLastInterTimestamp();
        if (mInterstitialEnabled && mInterstitialAdapter != null && delayLastInter > mInterstitialAdapter.getIgnoreTimeout() && mActivity != null && mActivity.get() != null && mActivity.get().canLaunchInterstitial()) {
            mInterstitialAdapter.loadInterstitial(fragmentContext, this);
        } else {
            onNoInterstitialToLoad();
        }

    }

    @Override
    public void onInterstitialClicked() {
        synchronized (mStateLock) {
            // A click marks the splash as interrupted, which goToNext then receives.
            mInterrupted = true;
        }
        super.onInterstitialClicked();
    }

    @Override
    public void onInterstitialDismissed(int dismissMode) {
        super.onInterstitialDismissed(dismissMode);
        // onResume needs this together with loaded and interrupted.
        mInterstitialDismissed = true;
        if (!mInterFinished) {
            boolean waitMinDuration;
            synchronized (mStateLock) {
                // Interrupted stays true once set; dismiss mode 4 alone makes tryToGoToNext
                // respect MIN_DURATION.
                mInterrupted = mInterrupted || dismissMode == 6 || dismissMode == 1;
                mInterFinished = true;
                waitMinDuration = dismissMode == 4;
            }
            tryToGoToNext(waitMinDuration);
        }
    }

    @Override
    public void onInterstitialLoaded() {
        super.onInterstitialLoaded();
        mInterstitialLoaded = true;
    }

    @Override
    public void onNoInterstitialToLoad() {
        super.onNoInterstitialToLoad();
        // Skipped when the interstitial part already finished; otherwise it ends here and waits
        // out MIN_DURATION, since no ad filled the time.
        if (!mInterFinished) {
            synchronized (mStateLock) {
                mInterFinished = true;
            }
            tryToGoToNext(true);
        }
    }

    /**
     * To call when a step is finished with success
     */
    public void onStepSuccess() {
        onStepFinished(NO_ERROR);
    }

    /**
     * To call when a step is finished with an error
     *
     * @param notFatal true for a recoverable error, false for a fatal one
     */
    public void onStepError(boolean notFatal) {
        onStepFinished(notFatal ? RECOVERABLE_ERROR : FATAL_ERROR);
    }

    private void onStepFinished(int errorLevel) {
        synchronized (mStateLock) {
            mRemainingSteps--;
            // Sticky: one fatal step makes goToNext receive true even if later steps succeed.
            mFatalError = mFatalError || errorLevel == FATAL_ERROR;
        }
        tryToGoToNext(true);
    }

    protected void tryToGoToNext(boolean checkMinDuration) {
        synchronized (mStateLock) {
            // Whichever completion comes last, ad or final step, triggers the transition.
            if (mInterFinished && mRemainingSteps <= 0) {
                long now = System.currentTimeMillis();
                // Example: started at t=0 and checked at t=400, the retry is posted 600 ms later
                // and skips this check.
                if (checkMinDuration && (now - mStartTimestamp) < MIN_DURATION) {
                    // simulate a minimum duration before going to next
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            tryToGoToNext(false);
                        }
                    };
                    mMainHandler.postDelayed(runnable, MIN_DURATION + mStartTimestamp - now);
                } else if (mActivity != null && mActivity.get() != null) {
                    ((IEasySplashActivity) mActivity.get()).goToNext(mInterrupted, mFatalError);
                }
            }
        }
    }

    private static final long MIN_DURATION = 1000;

    public void notifyOtherSplash() {
        if (mActivity != null && mActivity.get() != null) {
            Intent intent = new Intent(EASY_SPLASH_BROADCAST_KEY);
            // The sender's hashCode lets its own receiver ignore this broadcast.
            intent.putExtra(EASY_HASH_CODE_ACTIVITY, hashCode());
            LocalBroadcastManager.getInstance(mActivity.get().getApplicationContext()).sendBroadcast(intent);
        }
    }


    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the extra reads as -1. Only the broadcasts of other splash
            // delegates finish this splash.
            if (intent.getIntExtra(EASY_HASH_CODE_ACTIVITY, -1) != EasySplashActivityDelegate.this.hashCode() && mActivity != null && mActivity.get() != null) {
                mActivity.get().finish();
            }
        }
    };

}
