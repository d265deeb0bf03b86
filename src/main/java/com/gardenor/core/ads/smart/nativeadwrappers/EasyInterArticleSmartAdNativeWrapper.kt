package com.gardenor.core.ads.smart.nativeadwrappers

import android.content.Context
import com.smartadserver.android.library.model.SASNativeAdElement
import com.gardenor.core.ads.easy.nativead.EasyNativeAdViewProviderFactory
import com.gardenor.core.ads.easy.nativead.EasyNativeAdWrapper
import com.gardenor.core.ads.easy.nativead.interarticle.EasyInterArticleNativeAdViewProvider
import com.gardenor.core.ads.easy.nativead.interarticle.EasyInterArticleNativeAdWrapper

/**
 * @property openUriCallback If set, the ad click URL is opened through this callback instead of an ACTION_VIEW intent.
 */
class EasyInterArticleSmartAdNativeWrapper(
    context: Context,
    ad: SASNativeAdElement,
    var openUriCallback: EasyNativeOpenUriCallback?,
    adViewProviderFactory: EasyNativeAdViewProviderFactory,
) : EasyInterArticleNativeAdWrapper<SASNativeAdElement>(context, ad, adViewProviderFactory) {
    /**
     * Always 0, because nothing in this class reassigns it.
     */
    private val coverType: Int = 0

    override fun getAdViewWrapperDelegate(): EasyNativeAdWrapper.Delegate<SASNativeAdElement, EasyInterArticleNativeAdViewProvider, *> {
        // A new delegate gets the callback value from the moment of this call, so reassigning
        // openUriCallback later doesn't reach delegates already built.
        return EasySmartNativeAdWrapperDelegate(context, this, openUriCallback)
    }

    override fun getTitle(): String? = ad.title

    override fun getSubtitle(): String? = ad.subtitle

    /**
     * Null when the ad has no cover image. The icon is never used as a fallback here.
     */
    override fun getCoverUrl(): String? = ad.coverImage?.url

    override fun getCoverType() = coverType

    override fun getLogoUrl(): String? = ad.icon?.url

    override fun getDescription(): String? = ad.body

    override fun getSponsorMention(): String? = ad.sponsored

    override fun getCallToAction(): String? = ad.calltoAction
}
