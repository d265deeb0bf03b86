/*
 * Connects Google's unified native ads to the shared native-ad base class. The adapter created
 * here fetches ads, and getConfig picks the DFP entry from the shared configs. wrapAd turns each
 * loaded ad into a wrapper chosen by format. Targeting by a raw string is ignored.
 */
package com.gardenor.core.ads.google.dfp.nativead

import android.content.Context
import android.widget.FrameLayout

import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.gardenor.core.ads.easy.nativead.EasyAbstractNativeAd
import com.gardenor.core.ads.easy.nativead.EasyNativeAd
import com.gardenor.core.ads.easy.nativead.EasyNativeAdAdapter
import com.gardenor.core.ads.easy.nativead.EasyNativeAdFormat
import com.gardenor.core.ads.easy.nativead.EasyNativeAdWrapper
import com.gardenor.core.ads.google.dfp.models.EasyDfpArgs
import com.gardenor.core.ads.google.nativeadwrappers.EasyGoogleNativeAdHolder
import com.gardenor.core.ads.google.nativeadwrappers.EasyInterArticleGoogleNativeAdWrapper
import com.gardenor.core.ads.google.nativeadwrappers.EasyRectangleGoogleNativeAdWrapper
import com.gardenor.core.ads.google.nativeadwrappers.EasySquareInsideGoogleNativeAdWrapper

class EasyDfpNativeAd(context: Context, container: FrameLayout)
    : EasyAbstractNativeAd<EasyDfpArgs, UnifiedNativeAd, EasyNativeAdAdapter<UnifiedNativeAd, EasyDfpArgs>, EasyDfpNativeAdConfig>(context, container) {

    /**
     * One adapter per ad instance.
     */
    override val adapter = EasyDfpNativeAdAdapter(context)

    /**
     * Returns the dfp member of the shared configs; its type has to fit the EasyDfpNativeAdConfig
     * type parameter declared above.
     */
    override fun getConfig(configs: EasyNativeAd.Configs) = configs.dfp

    /**
     * The raw Smart target has no DFP counterpart: DFP targeting goes through the args' request
     * builder, so nothing is done here.
     */
    override fun setTarget(target: String?) {
    }

    override fun wrapAd(ad: UnifiedNativeAd, format: EasyNativeAdFormat) : EasyNativeAdWrapper<UnifiedNativeAd, *> {
        // A new holder is built on each call and passed to whichever wrapper the format selects.
        val holder = EasyGoogleNativeAdHolder(context, ad)
        // The when is used as the return value with no else branch, so every EasyNativeAdFormat
        // value needs a branch here or this stops compiling.
        return when (format) {
            EasyNativeAdFormat.SQUARE_INSIDE -> EasySquareInsideGoogleNativeAdWrapper(context, ad, holder, adViewProviderFactory)
            // Both rectangle formats share one wrapper type; only square-inside and inter-article
            // get wrappers of their own.
            EasyNativeAdFormat.RECTANGLE_INSIDE, EasyNativeAdFormat.RECTANGLE_LIST -> EasyRectangleGoogleNativeAdWrapper(context, ad, holder, adViewProviderFactory)
            EasyNativeAdFormat.INTER_ARTICLE -> EasyInterArticleGoogleNativeAdWrapper(context, ad, holder, adViewProviderFactory)
        }
    }
}
