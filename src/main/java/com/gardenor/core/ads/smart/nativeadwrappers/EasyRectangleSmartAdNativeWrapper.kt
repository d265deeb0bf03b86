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
    private val coverType: Int = 0

    override fun getAdViewWrapperDelegate(): EasyNativeAdWrapper.Delegate<SASNativeAdElement, EasyRectangleNativeAdViewProvider, *> {
        // The delegate keeps the callback value from this call. Later changes to openUriCallback
        // don't reach delegates already built.
        return EasySmartNativeAdWrapperDelegate(context, this, openUriCallback)
    }

    override fun getTitle(): String? = ad.title

    override fun getSubtitle(): String? = ad.subtitle

    override fun getLogoUrl(): String? = ad.icon?.url

    /**
     * The icon takes priority: when an ad has both an icon and a cover, this returns the same URL
     * as getLogoUrl.
     */
    override fun getCoverUrl(): String? = ad.icon?.url ?: ad.coverImage?.url

    override fun getCoverType() = coverType

    override fun getDescription(): String? = ad.body

    override fun getSponsorMention(): String? = ad.sponsored

    override fun getCallToAction(): String? = ad.calltoAction
}
