/*
 * Fixes the provider type for inter-article ads and builds the provider from the factory when the
 * wrapper is constructed. The ad values and the delegate are left to subclasses.
 */
package com.gardenor.core.ads.easy.nativead.interarticle

import android.content.Context
import com.gardenor.core.ads.easy.nativead.EasyNativeAdViewProviderFactory
import com.gardenor.core.ads.easy.nativead.EasyNativeAdWrapper

abstract class EasyInterArticleNativeAdWrapper<AdType>(
        context: Context,
        ad: AdType,
        adViewProviderFactory: EasyNativeAdViewProviderFactory
) : EasyNativeAdWrapper<AdType, EasyInterArticleNativeAdViewProvider>(context, ad) {

    /**
     * Built once per wrapper with the wrapper's context. Because it is a var, it can be replaced
     * before bindAdView.
     */
    override var adViewProvider: EasyInterArticleNativeAdViewProvider = adViewProviderFactory.buildEasyInterArticleNativeAdViewProvider(context)

}
