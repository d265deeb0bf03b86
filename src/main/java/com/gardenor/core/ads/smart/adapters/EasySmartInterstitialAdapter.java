/*
 * Wraps an EasySASInterstitialManager behind the generic interstitial adapter. loadInterstitial
 * creates the manager once from the args' placement, fails at once with EasyNoArgsException when
 * args are missing or incomplete, then resets per-load state, installs a fresh SDK listener and
 * starts the load. The SDK callbacks post their work to the main thread. A ready ad is shown
 * straight away if the listener allows it, and a timer closes it after the ad's duration. Failure,
 * user dismissal and clicks each close the manager before notifying the listener. mTimeout
 * separates a timer close (code 4) from a user dismissal (code 3).
 */
package com.gardenor.core.ads.smart.adapters;

import android.content.Context;

import com.smartadserver.android.library.exception.SASException;
import com.smartadserver.android.library.exception.SASNoAdToDeliverException;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.model.SASAdStatus;
import com.smartadserver.android.library.ui.SASInterstitialManager;
import com.gardenor.core.R;
import com.gardenor.core.ads.exceptions.EasyNoArgsException;
import com.gardenor.core.ads.interstitial.adapters.EasyInterstitialBaseAdapter;
import com.gardenor.core.ads.interstitial.interfaces.EasyInterstitialListener;
import com.gardenor.core.ads.smart.helpers.EasySASInterstitialListener;
import com.gardenor.core.ads.smart.interfaces.EasySASAdClickHandler;
import com.gardenor.core.ads.smart.models.EasySmartArgs;
import com.gardenor.core.ads.smart.views.EasySASInterstitialManager;
import com.gardenor.util.thread.ThreadUtil;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class EasySmartInterstitialAdapter extends EasyInterstitialBaseAdapter {

    private static final String TAG = "SmartInterAdapter";

    private EasySASInterstitialManager mInterstitialManager;
    private EasySmartArgs mEasySmartArgs;
    private AtomicBoolean mDismissed = new AtomicBoolean(false);
    private Timer mTimeoutTimer;
    /**
     * Written on the timer thread and read on the main thread; cleared by reset at each load.
     */
    private boolean mTimeout;
    /**
     * Static, so one lock is shared by every instance; it guards manager creation and reset.
     */
    private static final Object AD_VIEW_LOCK = new Object();
    private EasySASAdClickHandler<EasySASInterstitialManager.EasySASInterstitialView> mAdClickHandler;

    public EasySmartInterstitialAdapter(Context context, EasySmartArgs easySmartArgs) {
        super(context);
        mEasySmartArgs = easySmartArgs;
    }

    public void setAdClickHandler(EasySASAdClickHandler<EasySASInterstitialManager.EasySASInterstitialView> adClickHandler) {
        mAdClickHandler = adClickHandler;
    }

    @Override
    public void loadInterstitial(Context context, EasyInterstitialListener listener) {
        synchronized (AD_VIEW_LOCK){
            // The manager is built once per adapter with the first context passed; later loads
            // reuse it. With null args it stays null, and the check below returns before it is
            // used.
            if(mInterstitialManager == null && mEasySmartArgs != null) {
                mInterstitialManager = new EasySASInterstitialManager(context, mEasySmartArgs.toSASAdPlacement());
            }
        }

        if(mEasySmartArgs == null || !mEasySmartArgs.isRequiredDataSet()) {
            ThreadUtil.postInMainThread(() -> {
                // close tolerates a null manager, so this path works even when no manager was
                // created.
                close();
                if(listener != null) {
                    listener.onInterstitialFailed(new EasyNoArgsException());
                }
            });
            return;
        }

        // Clears the previous ad, the dismissed and timeout flags, and cancels the previous
        // timeout timer, before the new listener is installed.
        reset();
        try {
            // The click handler is re-applied on every load, so a handler set through
            // setAdClickHandler takes effect at the next load.
            mInterstitialManager.setAdClickHandler(mAdClickHandler);
            mInterstitialManager.setInterstitialListener(new EasySASInterstitialListener() {
                @Override
                public void onInterstitialAdLoaded(SASInterstitialManager manager, SASAdElement adElement) {
                    ThreadUtil.postInMainThread(() -> {

                        try {
                            // The status is read from the manager rather than assumed from the
                            // callback, so an expired or unavailable ad is routed to failure.
                            final SASAdStatus adStatus = mInterstitialManager.getAdStatus();
                            if (adStatus == SASAdStatus.READY) {
                                // When the listener is null or refuses, the loaded ad is neither
                                // shown nor reported, and no callback fires.
                                if (listener == null || !listener.canShowInterstitial()) {
                                    return;
                                }

                                mInterstitialManager.show();
                                EasySmartInterstitialAdapter.this.onInterstitialLoaded();
                                listener.onInterstitialLoaded();

                                final long adDuration = adElement.getAdDuration();
                                // A negative duration schedules no timer. Zero closes the ad at
                                // once, and 5000 closes it after five seconds.
                                if (adDuration >= 0) {
                                    mTimeoutTimer = new Timer();
                                    mTimeoutTimer.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            // Set before the close is posted, so the dismissal
                                            // callback that the close may trigger skips its
                                            // user-dismiss report.
                                            mTimeout = true;
                                            ThreadUtil.postInMainThread(() -> {
                                                EasySmartInterstitialAdapter.this.close();
                                                if(listener != null) {
                                                    // dismissed by the timeout timer
                                                    listener.onInterstitialDismissed(4);
                                                }
                                            });
                                        }
                                    }, adDuration);
                                }
                            } else if (adStatus == SASAdStatus.NOT_AVAILABLE || adStatus == SASAdStatus.EXPIRED) {
                                // Unavailable or expired ads become a no-ad exception, so the
                                // listener gets only onNoInterstitialToLoad. Any other status
                                // becomes a SASException carrying the failed_to_load_ad string and
                                // is also reported through onInterstitialFailed.
                                onInterstitialAdFailedToLoad(manager, new SASNoAdToDeliverException());
                            } else {
                                onInterstitialAdFailedToLoad(manager, new SASException(context.getString(R.string.failed_to_load_ad)));
                            }
                        } catch (Exception e) {
                            // Exceptions from show, the timer set-up or the listener are reported
                            // through the same failure path.
                            onInterstitialAdFailedToLoad(manager, e);
                        }
                    });
                }

                @Override
                public void onInterstitialAdFailedToLoad(SASInterstitialManager manager, final Exception exception) {
                    String message = "Interstitial loading failed (" + exception.getMessage() + ")";
                    ThreadUtil.postInMainThread(() -> {
                        EasySmartInterstitialAdapter.this.close();
                        if (listener != null) {
                            // As for banners, no ad to deliver is not an error, and
                            // onNoInterstitialToLoad follows every failure while a listener
                            // exists.
                            if(!SASNoAdToDeliverException.class.isInstance(exception)) {
                                listener.onInterstitialFailed(exception);
                            }
                            listener.onNoInterstitialToLoad();
                        }
                    });
                }

                @Override
                public void onInterstitialAdDismissed(SASInterstitialManager manager) {
                    super.onInterstitialAdDismissed(manager);
                    ThreadUtil.postInMainThread(() -> {
                        // After a timer close the listener has already received code 4, so this
                        // dismissal is ignored.
                        if(!mTimeout) {
                            EasySmartInterstitialAdapter.this.close();
                            if(listener != null) {
                                // dismissed by the user
                                listener.onInterstitialDismissed(3);
                            }
                        }
                    });
                }

                @Override
                public void onInterstitialAdClicked(SASInterstitialManager manager) {
                    super.onInterstitialAdClicked(manager);
                    ThreadUtil.postInMainThread(() -> {
                        // A click closes the interstitial before the listener hears of it.
                        EasySmartInterstitialAdapter.this.close();
                        if(listener != null) {
                            listener.onInterstitialClicked();
                        }
                    });
                }
            });

            // The load starts only after the listener is installed, so every callback for this
            // load reaches it.
            mInterstitialManager.loadAd();
        } catch (Exception e) {
            ThreadUtil.postInMainThread(() -> {
                close();
                if(listener != null) {
                    listener.onInterstitialFailed(e);
                }
            });
        }
    }

    /**
     * Clears the previous ad, the timer and both flags under the shared lock, so a new load starts
     * from a clean state.
     */
    private void reset() {
        synchronized (AD_VIEW_LOCK) {
            if(mInterstitialManager != null) {
                mInterstitialManager.reset();
            }
            cancelTimeOutTimer();
            mTimeoutTimer = null;
            mTimeout = false;
            mDismissed.set(false);
        }
    }

    @Override
    public void onDestroy() {
        cancelTimeOutTimer();
        if(mInterstitialManager != null) {
            mInterstitialManager.onDestroy();
        }
    }

    private void cancelTimeOutTimer() {
        if (mTimeoutTimer != null) {
            mTimeoutTimer.cancel();
            // purge drops the cancelled tasks from the timer's queue; the field itself is only
            // cleared by reset.
            mTimeoutTimer.purge();
        }
    }

    /**
     * Every terminal path calls this, so the timeout timer cannot fire after the ad has already
     * closed.
     */
    protected void close() {
        cancelTimeOutTimer();
        if (mInterstitialManager != null) {
            mInterstitialManager.close();
        }
    }
}
