package com.gardenor.core.ads.smart.nativeadwrappers

import android.content.Context
import com.smartadserver.android.library.model.SASNativeAdElement
import com.gardenor.core.ads.easy.nativead.EasyNativeAdViewProviderFactory
import com.gardenor.core.ads.easy.nativead.EasyNativeAdWrapper
import com.gardenor.core.ads.easy.nativead.rectangle.EasyRectangleNativeAdViewProvider
import com.gardenor.core.ads.easy.nativead.rectangle.EasyRectangleNativeAdWrapper

/**
 * @property openUriCallback If set, the ad click URL is opened through this callback instead of an ACTION_VIEW intent.
 */
class EasyRectangleSmartAdNativeWrapper(
    context: Context,
    ad: SASNativeAdElement,
    var openUriCallback: EasyNativeOpenUriCallback?,
    adViewProviderFactory: EasyNativeAdViewProviderFactory,
) : EasyRectangleNativeAdWrapper<SASNativeAdElement>(context, ad, adViewProviderFactory) {
    /**
     * Always 0, because nothing in this class reassigns it.
     */
    override val coverType: Int = 0

    override val adViewWrapperDelegate: EasyNativeAdWrapper.Delegate<SASNativeAdElement, EasyRectangleNativeAdViewProvider, *>
        get() {
            // The delegate keeps the callback value from this call. Later changes to openUriCallback
            // don't reach delegates already built.
            return EasySmartNativeAdWrapperDelegate(context, this, openUriCallback)
        }

    override val title: String? get() = ad.title

    override val subtitle: String? get() = ad.subtitle

    override val logoUrl: String? get() = ad.icon?.url

    /**
     * The icon takes priority: when an ad has both an icon and a cover, this returns the same URL
     * as logoUrl.
     */
    override val coverUrl: String? get() = ad.icon?.url ?: ad.coverImage?.url

    override val description: String? get() = ad.body

    override val sponsorMention: String? get() = ad.sponsored

    override val callToAction: String? get() = ad.calltoAction
}
