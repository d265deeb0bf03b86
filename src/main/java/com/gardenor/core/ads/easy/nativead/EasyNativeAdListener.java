/*
 * Callbacks for loadNativeAd results: a native ad, a banner view, nothing to load, or a failure.
 */
package com.gardenor.core.ads.easy.nativead;

import android.view.View;

import androidx.annotation.NonNull;

public interface EasyNativeAdListener<T> {
    void onNativeAdLoaded(T nativeAd);
    void onBannerAdLoaded(@NonNull View bannerAdView);
    void onNoNativeToLoad();
    void onNativeAdFailed(String adUnitId, Exception error);
}
