/*
 * Adapts a Smart SASNativeAdElement to the square-inside native ad wrapper, reading each text
 * field and the icon URL from the ad on every access. The delegate it hands out counts clicks and
 * impressions on the ad and opens the click URL through openUriCallback or an ACTION_VIEW intent.
 */
package com.gardenor.core.ads.smart.nativeadwrappers

import android.content.Context
import com.smartadserver.android.library.model.SASNativeAdElement
import com.gardenor.core.ads.easy.nativead.EasyNativeAdViewProviderFactory
import com.gardenor.core.ads.easy.nativead.EasyNativeAdWrapper
import com.gardenor.core.ads.easy.nativead.square.EasySquareInsideNativeAdViewProvider
import com.gardenor.core.ads.easy.nativead.square.EasySquareInsideNativeAdWrapper

/**
 * @property openUriCallback If set, the ad click URL is opened through this callback instead of an ACTION_VIEW intent.
 */
class EasySquareInsideSmartAdNativeWrapper(
    context: Context,
    ad: SASNativeAdElement,
    var openUriCallback: EasyNativeOpenUriCallback?,
    adViewProviderFactory: EasyNativeAdViewProviderFactory,
) : EasySquareInsideNativeAdWrapper<SASNativeAdElement>(context, ad, adViewProviderFactory) {
    /**
     * Fixed value, not derived from the ad.
     */
    override val coverType: Int = 0

    /**
     * Builds a fresh delegate on each read with the current openUriCallback, so later changes to
     * openUriCallback affect only delegates created afterwards.
     */
    override val adViewWrapperDelegate: EasyNativeAdWrapper.Delegate<SASNativeAdElement, EasySquareInsideNativeAdViewProvider, *>
        get() {
            return EasySmartNativeAdWrapperDelegate(context, this, openUriCallback)
        }

    override val title: String? get() = ad.title

    override val subtitle: String? get() = ad.subtitle

    /**
     * Null when the ad has no icon image.
     */
    override val logoUrl: String? get() = ad.icon?.url

    override val description: String? get() = ad.body

    override val sponsorMention: String? get() = ad.sponsored

    override val callToAction: String? get() = ad.calltoAction
}
