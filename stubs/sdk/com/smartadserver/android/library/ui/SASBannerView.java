// Stand-in for the Smart AdServer display SDK: no ad server here, every load answers no ad
// (SASNoAdToDeliverException, told on the main thread shortly after the load).
package com.smartadserver.android.library.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.smartadserver.android.library.exception.SASNoAdToDeliverException;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.model.SASAdPlacement;

public class SASBannerView extends SASAdView {

    public interface BannerListener {
        void onBannerAdLoaded(SASBannerView bannerView, SASAdElement adElement);

        void onBannerAdFailedToLoad(SASBannerView bannerView, Exception e);

        void onBannerAdClicked(SASBannerView bannerView);

        void onBannerAdExpanded(SASBannerView bannerView);

        void onBannerAdCollapsed(SASBannerView bannerView);

        void onBannerAdResized(SASBannerView bannerView);

        void onBannerAdClosed(SASBannerView bannerView);

        void onBannerAdVideoEvent(SASBannerView bannerView, int videoEvent);
    }

    private BannerListener mBannerListener;

    public SASBannerView(Context context) {
        super(context);
    }

    public SASBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerListener(BannerListener listener) {
        mBannerListener = listener;
    }

    /** Asks an ad for the placement: the answer is always "no ad", on the main thread. */
    public void loadAd(SASAdPlacement adPlacement) {
        reset();
        final BannerListener listener = mBannerListener;
        mMainHandler.post(() -> {
            if (listener != null) {
                listener.onBannerAdFailedToLoad(this, new SASNoAdToDeliverException("No ad for " + adPlacement));
            }
        });
    }
}
