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
     * Always 0, because nothing in this class reassigns it.
     */
    private val coverType: Int = 0

    override fun getCoverType() = coverType

    override fun getAdViewWrapperDelegate(): EasyNativeAdWrapper.Delegate<SASNativeAdElement, EasySquareInsideNativeAdViewProvider, *> {
        // The delegate copies the callback value at this call. Reassigning openUriCallback
        // afterwards doesn't affect delegates already built.
        return EasySmartNativeAdWrapperDelegate(context, this, openUriCallback)
    }

    override fun getTitle(): String? = ad.title

    override fun getSubtitle(): String? = ad.subtitle

    /**
     * Null when the ad provides no icon.
     */
    override fun getLogoUrl(): String? = ad.icon?.url

    override fun getDescription(): String? = ad.body

    override fun getSponsorMention(): String? = ad.sponsored

    override fun getCallToAction(): String? = ad.calltoAction
}
