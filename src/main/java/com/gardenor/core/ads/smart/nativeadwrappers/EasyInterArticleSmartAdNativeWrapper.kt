/*
 * Adapts a Smart SASNativeAdElement to the inter-article native ad wrapper by mapping each text
 * and image field straight onto the ad's properties. Every field getter reads the ad on each
 * access, so nothing is cached here. The delegate it hands out counts clicks and impressions on
 * the ad and opens the click URL through openUriCallback or an ACTION_VIEW intent.
 */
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
     * Fixed value, not taken from the ad.
     */
    override val coverType: Int = 0

    /**
     * A new delegate is built on every read and captures openUriCallback as it is at that moment;
     * later reassignment does not reach delegates already handed out, and destroy on one delegate
     * clears only its own copy.
     */
    override val adViewWrapperDelegate: EasyNativeAdWrapper.Delegate<SASNativeAdElement, EasyInterArticleNativeAdViewProvider, *>
        get() {
            return EasySmartNativeAdWrapperDelegate(context, this, openUriCallback)
        }

    override val title: String? get() = ad.title

    override val subtitle: String? get() = ad.subtitle

    /**
     * Null when the ad has no cover image; the icon is not used as a fallback here.
     */
    override val coverUrl: String? get() = ad.coverImage?.url

    /**
     * Null when the ad has no icon.
     */
    override val logoUrl: String? get() = ad.icon?.url

    override val description: String? get() = ad.body

    override val sponsorMention: String? get() = ad.sponsored

    override val callToAction: String? get() = ad.calltoAction
}
