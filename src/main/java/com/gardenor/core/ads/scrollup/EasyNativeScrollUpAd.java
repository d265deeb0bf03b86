/*
 * Wraps a native ad view that appears as the user scrolls, for use as an ad in a queue. The base
 * builds the EasyNativeAd with mediation arguments and the square-inside format, receives that
 * ad's load results through its own listener methods, and turns load failures and empty fills into
 * the queue's fail callback. Subclasses own placement: they decide when scrolling triggers load
 * and how hide works, and they call hitOnce when the ad becomes visible. The static createWith
 * overloads choose the subclass from the container type.
 */
package com.gardenor.core.ads.scrollup;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.gardenor.core.ads.easy.nativead.EasyNativeAd;
import com.gardenor.core.ads.easy.nativead.EasyNativeAdFormat;
import com.gardenor.core.ads.easy.nativead.EasyNativeAdListener;
import com.gardenor.core.ads.easy.nativead.EasyNativeAdViewProviderFactory;
import com.gardenor.core.ads.google.dfp.nativead.EasyDfpNativeAdConfig;
import com.gardenor.core.ads.mediation.models.EasyNativeAdMediationArgs;
import com.gardenor.core.ads.mediation.nativead.EasyMediationNativeAdConfig;
import com.gardenor.core.ads.queue.EasyAdInQueue;
import com.gardenor.core.ads.queue.EasyAdInQueueFailListener;
import com.gardenor.core.ads.smart.nativeadwrappers.EasyNativeOpenUriCallback;

public abstract class EasyNativeScrollUpAd implements EasyNativeAdListener<Object>, EasyAdInQueue {

    /**
     * The native ad view, created in the constructor, so the setters here work straight after
     * construction.
     */
    protected EasyNativeAd mAdView;
    /**
     * Whether the ad may show; subclasses check it before loading. It starts false until activate
     * or setEnabled(true).
     */
    protected boolean mEnabled;
    /**
     * Allows a single hit per loaded ad; it is reset for each new native ad so the next showing
     * counts again.
     */
    private boolean mHitDone = false;

    public static final int SMART_AD_FORMAT_ID = 60364;
    private EasyAdInQueueFailListener mEasyAdInQueueFailListener;

    public void setAdTarget(String adTarget) {
        mAdView.setTarget(adTarget);
    }

    /**
     * Acts only on a real change. Disabling hides the ad, while enabling shows nothing by itself.
     */
    public void setEnabled(boolean enabled) {
        if (mEnabled != enabled) {
            mEnabled = enabled;
            if (!enabled) {
                hide();
            }
        }
    }

    public void load() {
        mAdView.load();
    }

    /**
     * Falls back to a default view provider factory when none is given. This object, an
     * EasyNativeAdListener, is passed into the mediation config together with the arguments and
     * open-URI callback.
     */
    protected EasyNativeScrollUpAd(Context context, EasyNativeAdMediationArgs mediationArgs, EasyDfpNativeAdConfig dfpNativeAdConfig, EasyNativeOpenUriCallback openUriCallback, EasyNativeAdViewProviderFactory providerFactory) {
        providerFactory = providerFactory != null ? providerFactory : new EasyNativeAdViewProviderFactory();
        mAdView = new EasyNativeAd(context);
        mAdView.setConfigs(new EasyNativeAd.Configs(
                new EasyMediationNativeAdConfig(mediationArgs, this, openUriCallback),
                dfpNativeAdConfig, EasyNativeAdFormat.SQUARE_INSIDE, providerFactory));
    }

    /**
     * The ScrollView and NestedScrollView forms build the in-scroll-view variant. The forms
     * without a factory pass null, so the constructor's default applies.
     */
    public static EasyNativeScrollUpAd createWith(EasyNativeAdMediationArgs mediationArgs,
                                                  EasyDfpNativeAdConfig dfpNativeAdConfig,
                                                  EasyNativeOpenUriCallback openUriCallback,
                                                  FrameLayout container,
                                                  ScrollView scrollView) {
        return createWith(mediationArgs, dfpNativeAdConfig, openUriCallback, null, container, scrollView);
    }

    public static EasyNativeScrollUpAd createWith(EasyNativeAdMediationArgs mediationArgs,
                                                  EasyDfpNativeAdConfig dfpNativeAdConfig,
                                                  EasyNativeOpenUriCallback openUriCallback,
                                                  EasyNativeAdViewProviderFactory providerFactory,
                                                  FrameLayout container,
                                                  ScrollView scrollView) {
        return new EasyNativeScrollUpAdInScrollView(mediationArgs, dfpNativeAdConfig, openUriCallback, providerFactory, container, scrollView);
    }

    public static EasyNativeScrollUpAd createWith(EasyNativeAdMediationArgs mediationArgs,
                                                  EasyDfpNativeAdConfig dfpNativeAdConfig,
                                                  EasyNativeOpenUriCallback openUriCallback,
                                                  FrameLayout container,
                                                  NestedScrollView scrollView) {
        return createWith(mediationArgs, dfpNativeAdConfig, openUriCallback, null, container, scrollView);
    }

    public static EasyNativeScrollUpAd createWith(EasyNativeAdMediationArgs mediationArgs,
                                                  EasyDfpNativeAdConfig dfpNativeAdConfig,
                                                  EasyNativeOpenUriCallback openUriCallback,
                                                  EasyNativeAdViewProviderFactory providerFactory,
                                                  FrameLayout container,
                                                  NestedScrollView scrollView) {
        return new EasyNativeScrollUpAdInScrollView(mediationArgs, dfpNativeAdConfig, openUriCallback, providerFactory, container, scrollView);
    }

    /**
     * The CoordinatorLayout forms build the coordinator variant, which adds the ad view to that
     * layout itself.
     */
    public static EasyNativeScrollUpAd createWith(EasyNativeAdMediationArgs mediationArgs,
                                                  EasyDfpNativeAdConfig dfpNativeAdConfig,
                                                  EasyNativeOpenUriCallback openUriCallback,
                                                  CoordinatorLayout container) {
        return createWith(mediationArgs, dfpNativeAdConfig, openUriCallback, null, container);
    }

    public static EasyNativeScrollUpAd createWith(EasyNativeAdMediationArgs mediationArgs,
                                                  EasyDfpNativeAdConfig dfpNativeAdConfig,
                                                  EasyNativeOpenUriCallback openUriCallback,
                                                  EasyNativeAdViewProviderFactory providerFactory,
                                                  CoordinatorLayout container) {
        return new EasyNativeScrollUpAdInCoordinator(mediationArgs, dfpNativeAdConfig, openUriCallback, providerFactory, container);
    }

    public abstract void loadWhenScrollStarted();

    public abstract void hide();

    /**
     * Reports one hit per loaded ad, however often visibility toggles. For example, shown, hidden,
     * then shown again gives one hit until onNativeAdLoaded clears the flag.
     */
    protected void hitOnce() {
        if (!mHitDone) {
            mHitDone = true;
            mAdView.hit();
        }
    }

    @Override
    public EasyAdInQueueFailListener getAdInQueueFailListener() {
        return mEasyAdInQueueFailListener;
    }

    @Override
    public void setAdInQueueFailListener(EasyAdInQueueFailListener easyNativeScrollUpAdInQueueFailListener) {
        mEasyAdInQueueFailListener = easyNativeScrollUpAdInQueueFailListener;
    }

    @Override
    public void activate() {
        setEnabled(true);
        loadWhenScrollStarted();
    }

    @Override
    public void destroy() {
        mAdView.destroy();
    }

    @Override
    public void onBannerAdLoaded(View adView) {
        // nothing to do
    }

    @Override
    public void onNativeAdLoaded(Object nativeAd) {
        // A fresh ad can be counted again by hitOnce.
        mHitDone = false;
    }

    @Override
    public void onNativeAdFailed(String message, Exception exception) {
        if (mEasyAdInQueueFailListener != null) {
            mEasyAdInQueueFailListener.onFail();
        }
    }

    @Override
    public void onNoNativeToLoad() {
        if (mEasyAdInQueueFailListener != null) {
            mEasyAdInQueueFailListener.onFail();
        }
    }

    @Override
    public void pause() {
        // nothing to do, nothing to pause
    }

    @Override
    public void resume() {
        // nothing to do, nothing to resume
    }
}
