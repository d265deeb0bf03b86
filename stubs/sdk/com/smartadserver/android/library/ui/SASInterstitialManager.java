// Stand-in for the Smart AdServer display SDK: no ad server here, every load answers no ad
// (SASNoAdToDeliverException, told on the main thread shortly after the load).
package com.smartadserver.android.library.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.smartadserver.android.library.exception.SASException;
import com.smartadserver.android.library.exception.SASNoAdToDeliverException;
import com.smartadserver.android.library.headerbidding.SASBiddingAdResponse;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.model.SASAdPlacement;
import com.smartadserver.android.library.model.SASAdStatus;

/**
 * Loads with no ad server: loadAd sets the status to PENDING, and the posted callback sets it back
 * to NOT_AVAILABLE and reports no ad. Since nothing here sets READY, show() reports a failure to
 * show whenever a listener is set, unlike the real SDK, which can deliver and show an
 * interstitial.
 */
public class SASInterstitialManager {

    public interface InterstitialListener {
        void onInterstitialAdLoaded(SASInterstitialManager interstitialManager, SASAdElement adElement);

        void onInterstitialAdFailedToLoad(SASInterstitialManager interstitialManager, Exception e);

        void onInterstitialAdShown(SASInterstitialManager interstitialManager);

        void onInterstitialAdFailedToShow(SASInterstitialManager interstitialManager, Exception e);

        void onInterstitialAdClicked(SASInterstitialManager interstitialManager);

        void onInterstitialAdDismissed(SASInterstitialManager interstitialManager);

        void onInterstitialAdVideoEvent(SASInterstitialManager interstitialManager, int videoEvent);
    }

    /** The full-screen view an interstitial shows in. */
    public static class InterstitialView extends SASAdView {
        public InterstitialView(Context context) {
            super(context);
        }
    }

    private final Context mContext;
    private final SASAdPlacement mAdPlacement;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private InterstitialView mInterstitialView;
    private InterstitialListener mInterstitialListener;
    private SASAdStatus mAdStatus = SASAdStatus.NOT_AVAILABLE;

    public SASInterstitialManager(Context context, SASAdPlacement adPlacement) {
        mContext = context;
        mAdPlacement = adPlacement;
    }

    public SASInterstitialManager(Context context, SASBiddingAdResponse biddingAdResponse) {
        // Only the placement of the bidding response is kept and its ad markup is ignored, whereas
        // the real SDK shows that markup instead of calling the ad server.
        this(context, biddingAdResponse == null ? null : biddingAdResponse.getAdPlacement());
    }

    protected InterstitialView createInterstitialView(Context context) {
        return new InterstitialView(context);
    }

    public InterstitialView getInterstitialView() {
        if (mInterstitialView == null) {
            mInterstitialView = createInterstitialView(mContext);
        }
        return mInterstitialView;
    }

    public void setInterstitialListener(InterstitialListener listener) {
        mInterstitialListener = listener;
    }

    public SASAdStatus getAdStatus() {
        return mAdStatus;
    }

    /** Asks an ad for the placement: the answer is always "no ad", on the main thread. */
    public void loadAd() {
        mAdStatus = SASAdStatus.PENDING;
        final InterstitialListener listener = mInterstitialListener;
        mMainHandler.post(() -> {
            mAdStatus = SASAdStatus.NOT_AVAILABLE;
            if (listener != null) {
                listener.onInterstitialAdFailedToLoad(this, new SASNoAdToDeliverException("No interstitial for " + mAdPlacement));
            }
        });
    }

    /** Only a READY ad can show; with no ad the listener hears it failed to show. */
    public void show() {
        if (mAdStatus != SASAdStatus.READY && mInterstitialListener != null) {
            mInterstitialListener.onInterstitialAdFailedToShow(this, new SASException("No interstitial ready to show"));
        }
    }

    public void reset() {
        mMainHandler.removeCallbacksAndMessages(null);
        mAdStatus = SASAdStatus.NOT_AVAILABLE;
        if (mInterstitialView != null) {
            mInterstitialView.reset();
        }
    }

    public void onDestroy() {
        reset();
        if (mInterstitialView != null) {
            mInterstitialView.onDestroy();
        }
        mInterstitialListener = null;
    }
}
