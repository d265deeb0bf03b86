/*
 * Ties the ad view inherited from EasyNativeScrollUpAd to the scrolling of a plain view. The
 * constructor docks the ad at the frame's bottom, pushed down by mHideOffset, and registers a
 * ViewTreeObserver scroll listener. That listener turns each change in scrollY into a signed step,
 * dy, which drives both the load and the slide. Three flags hold the state: mAdToLoad arms the
 * next load, mLoaded holds back sliding until onNativeAdLoaded runs, and mHidden lets setHidden
 * animate only when the state changes. destroy unregisters the listener and removes the view,
 * undoing the constructor's work.
 */
package com.gardenor.core.ads.scrollup;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import com.gardenor.core.R;
import com.gardenor.core.ads.easy.nativead.EasyNativeAdViewProviderFactory;
import com.gardenor.core.ads.google.dfp.nativead.EasyDfpNativeAdConfig;
import com.gardenor.core.ads.mediation.models.EasyNativeAdMediationArgs;
import com.gardenor.core.ads.smart.nativeadwrappers.EasyNativeOpenUriCallback;

/**
 * Adds the ad view at the bottom of a frame that holds a ScrollView or a NestedScrollView. The ad
 * starts hidden below the bottom edge; the first scroll while enabled starts the load, and once an
 * ad is loaded it slides up when the content scrolls up and down out of sight when it scrolls
 * down.
 */
public class EasyNativeScrollUpAdInScrollView extends EasyNativeScrollUpAd {

    private final FrameLayout mContainer;
    private final View mScrollView;
    private final int mHideOffset;

    private boolean mAdToLoad = true;
    private boolean mLoaded;
    private boolean mHidden = true;
    /**
     * Set in the constructor, so the first step is measured from the scroll position the view had
     * at that time.
     */
    private int mLastScrollY;

    private final ViewTreeObserver.OnScrollChangedListener mScrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            final int scrollY = mScrollView.getScrollY();
            // Example: scrolling from 300 to 340 gives a dy of 40, which hides the ad. Going back
            // to 300 gives -40, which shows it.
            final int dy = scrollY - mLastScrollY;
            mLastScrollY = scrollY;
            // The position is stored before this check, so a step taken while disabled is not
            // counted again once the ad is enabled.
            if (dy == 0 || !mEnabled) {
                return;
            }
            // One load per arming; loadWhenScrollStarted re-arms it.
            if (mAdToLoad) {
                mAdToLoad = false;
                load();
            }
            if (mLoaded) {
                // A growing scrollY hides the ad, and a shrinking one shows it.
                setHidden(dy > 0);
            }
        }
    };

    public EasyNativeScrollUpAdInScrollView(EasyNativeAdMediationArgs mediationArgs,
                                            EasyDfpNativeAdConfig dfpNativeAdConfig,
                                            EasyNativeOpenUriCallback openUriCallback,
                                            EasyNativeAdViewProviderFactory providerFactory,
                                            FrameLayout container,
                                            ScrollView scrollView) {
        // Both public constructors take the context from the container and pass everything to the
        // private constructor. That one accepts any View, so ScrollView and NestedScrollView share
        // a single path.
        this(container.getContext(), mediationArgs, dfpNativeAdConfig, openUriCallback, providerFactory, container, scrollView);
    }

    public EasyNativeScrollUpAdInScrollView(EasyNativeAdMediationArgs mediationArgs,
                                            EasyDfpNativeAdConfig dfpNativeAdConfig,
                                            EasyNativeOpenUriCallback openUriCallback,
                                            EasyNativeAdViewProviderFactory providerFactory,
                                            FrameLayout container,
                                            NestedScrollView scrollView) {
        this(container.getContext(), mediationArgs, dfpNativeAdConfig, openUriCallback, providerFactory, container, scrollView);
    }

    private EasyNativeScrollUpAdInScrollView(Context context,
                                             EasyNativeAdMediationArgs mediationArgs,
                                             EasyDfpNativeAdConfig dfpNativeAdConfig,
                                             EasyNativeOpenUriCallback openUriCallback,
                                             EasyNativeAdViewProviderFactory providerFactory,
                                             FrameLayout container,
                                             View scrollView) {
        super(context, mediationArgs, dfpNativeAdConfig, openUriCallback, providerFactory);
        mContainer = container;
        mScrollView = scrollView;
        final Resources res = context.getResources();
        // Same hide offset as the coordinator variant: ad height plus top margin plus padding.
        mHideOffset = res.getDimensionPixelSize(R.dimen.easy_native_ad_scroll_up_height)
                + res.getDimensionPixelSize(R.dimen.easy_native_ad_margin_top)
                + res.getDimensionPixelSize(R.dimen.easy_native_ad_padding);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        // Starts the ad fully below the bottom edge, matching the initial value of mHidden, so the
        // first show slides it in.
        mAdView.setTranslationY(mHideOffset);
        mContainer.addView(mAdView, params);
        mLastScrollY = mScrollView.getScrollY();
        mScrollView.getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
    }

    private void setHidden(boolean hidden) {
        if (mHidden != hidden) {
            mHidden = hidden;
            // Cancelling first lets a change of direction take over mid-animation, starting from
            // the ad's current offset.
            mAdView.animate().cancel();
            mAdView.animate().translationY(hidden ? mHideOffset : 0).start();
            // Sends the impression the first time the ad shows, once per loaded ad.
            if (!hidden) {
                hitOnce();
            }
        }
    }

    @Override
    public void loadWhenScrollStarted() {
        // This only re-arms the load; it runs on the next scroll step while the ad is enabled.
        mAdToLoad = true;
    }

    @Override
    public void hide() {
        setHidden(true);
    }

    @Override
    public void onNativeAdLoaded(Object nativeAd) {
        super.onNativeAdLoaded(nativeAd);
        // Set after the parent has handled the ad, so sliding starts only once an ad is loaded.
        // Nothing in this class resets it.
        mLoaded = true;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Without this, scrolling would keep calling load and setHidden on a destroyed ad.
        mScrollView.getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        mContainer.removeView(mAdView);
    }
}
