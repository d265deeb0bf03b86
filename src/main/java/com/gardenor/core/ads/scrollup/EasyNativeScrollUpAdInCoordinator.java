/*
 * Places the scroll-up native ad at the bottom of a CoordinatorLayout, under a behavior that hides
 * and shows it as the content scrolls vertically. The first scroll after the ad is armed starts
 * loading, and becoming visible records the hit. The behavior stays disabled until the ad is
 * enabled, and it is switched on when an ad loads while enabled.
 */
package com.gardenor.core.ads.scrollup;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.gardenor.core.R;
import com.gardenor.core.ads.easy.nativead.EasyNativeAd;
import com.gardenor.core.ads.easy.nativead.EasyNativeAdViewProviderFactory;
import com.gardenor.core.ads.google.dfp.nativead.EasyDfpNativeAdConfig;
import com.gardenor.core.ads.mediation.models.EasyNativeAdMediationArgs;
import com.gardenor.core.ads.smart.nativeadwrappers.EasyNativeOpenUriCallback;

public class EasyNativeScrollUpAdInCoordinator extends EasyNativeScrollUpAd {

    /**
     * True while a load waits for the next scroll. It starts true, is cleared when that scroll
     * starts the load, and is set again by loadWhenScrollStarted.
     */
    private boolean mAdToLoad = true;

    private CoordinatorLayout mCoordinatorLayout;
    private ShyOnVerticalScrollingBehavior<EasyNativeAd> mBehavior;

    public EasyNativeScrollUpAdInCoordinator(EasyNativeAdMediationArgs mediationArgs,
                                             EasyDfpNativeAdConfig dfpNativeAdConfig,
                                             EasyNativeOpenUriCallback openUriCallback,
                                             EasyNativeAdViewProviderFactory providerFactory,
                                             CoordinatorLayout parent) {
        super(parent.getContext(), mediationArgs, dfpNativeAdConfig, openUriCallback, providerFactory);
        Context context = parent.getContext();
        mCoordinatorLayout = parent;
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        Resources res = context.getResources();
        // The first argument adds the ad height, top margin and padding dimensions in pixels; for
        // example, 100 + 8 + 8 gives 116.
        mBehavior = new ShyOnVerticalScrollingBehavior<>(
                res.getDimensionPixelSize(R.dimen.easy_native_ad_scroll_up_height) +
                res.getDimensionPixelSize(R.dimen.easy_native_ad_margin_top) +
                res.getDimensionPixelSize(R.dimen.easy_native_ad_padding),
                0, false, context.getResources().getBoolean(R.bool.easy_is_tablet));
        // Off at first, so scrolling neither moves nor loads the ad until setEnabled(true) or a
        // load while enabled.
        mBehavior.setEnabled(false);
        mBehavior.setOnScrollListener(new ShyOnVerticalScrollingBehavior.OnScrollListener() {
            @Override
            public void onScroll() {
                // Loads once per arming, and only while enabled; later scrolls do nothing until
                // the flag is set again.
                if (mAdToLoad && mEnabled) {
                    mAdToLoad = false;
                    load();
                }
            }
        });
        mBehavior.setOnVisibilityChangeListener(new ShyOnVerticalScrollingBehavior.OnVisibilityChangeListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                if (visible) {
                    hitOnce();
                }
            }
        });
        params.setBehavior(mBehavior);
        params.gravity = Gravity.BOTTOM;
        mCoordinatorLayout.addView(mAdView, params);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mBehavior.setEnabled(enabled);
    }

    @Override
    public void loadWhenScrollStarted() {
        mAdToLoad = true;
    }

    @Override
    public void hide() {
        mBehavior.setHidden(mAdView, true);
    }

    @Override
    public void destroy() {
        // Destroys the ad, then detaches it from the layout the constructor added it to.
        super.destroy();
        mCoordinatorLayout.removeView(mAdView);
    }

    @Override
    public void onNativeAdLoaded(Object nativeAd) {
        super.onNativeAdLoaded(nativeAd);
        // Turns the behavior on when an ad arrives while this ad is enabled but the behavior is
        // off.
        if (!mBehavior.isEnabled() && mEnabled) {
            mBehavior.setEnabled(true);
        }
    }

    @Override
    public void onBannerAdLoaded(View adView) {
    }
}
