/*
 * Rectangle counterpart of the inter-article wrapper. It builds the rectangle provider from the
 * factory at construction and leaves the ad values and delegate to subclasses.
 */
package com.gardenor.core.ads.easy.nativead.rectangle

import android.content.Context
import com.gardenor.core.ads.easy.nativead.EasyNativeAdViewProviderFactory
import com.gardenor.core.ads.easy.nativead.EasyNativeAdWrapper

abstract class EasyRectangleNativeAdWrapper<AdType>(
        context: Context,
        ad: AdType,
        adViewProviderFactory: EasyNativeAdViewProviderFactory
) : EasyNativeAdWrapper<AdType, EasyRectangleNativeAdViewProvider>(context, ad) {

    /**
     * Fixed to null because the rectangle provider returns no logo view, so bindLogo is never
     * reached.
     */
    override val logoUrl: String? = null
    override var adViewProvider: EasyRectangleNativeAdViewProvider = adViewProviderFactory.buildEasyRectangleNativeAdViewProvider(context)

}
