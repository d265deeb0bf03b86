/*
 * Builds the inter-article native ad layout from a Google ad. Each content property reads from the
 * shared holder, and each bind override first runs the base binding and then registers the same
 * view with the holder. The Google ad view can then map its children to ad assets. Registration is
 * effective only if the bind calls happen before the delegate's wrapView calls setNativeAd,
 * because the SDK reads the registered views at that point.
 */
package com.gardenor.core.ads.google.nativeadwrappers

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.gardenor.core.ads.easy.nativead.EasyNativeAdViewProviderFactory
import com.gardenor.core.ads.easy.nativead.interarticle.EasyInterArticleNativeAdViewProvider
import com.gardenor.core.ads.easy.nativead.interarticle.EasyInterArticleNativeAdWrapper

class EasyInterArticleGoogleNativeAdWrapper(context: Context, ad: UnifiedNativeAd, private val googleAdHolder: EasyGoogleNativeAdHolder,
                                            adViewProviderFactory: EasyNativeAdViewProviderFactory)
    : EasyInterArticleNativeAdWrapper<UnifiedNativeAd>(context, ad, adViewProviderFactory) {

    /**
     * The delegate shares the holder passed to this class, so views registered by the bind methods
     * are the ones wrapView later wraps.
     */
    override val adViewWrapperDelegate: EasyGoogleNativeAdWrapperDelegate<EasyInterArticleNativeAdViewProvider, EasyInterArticleGoogleNativeAdWrapper> =
            EasyGoogleNativeAdWrapperDelegate(this, googleAdHolder)

    /**
     * For Google Ads, this is a fixed type
     */
    override val coverType: Int = 1

    /**
     * Getters forward on each read rather than caching, but the holder's values are fixed at its
     * construction, apart from sponsorMention.
     */
    override val title: String? get() = googleAdHolder.title

    override val subtitle: String? get() = googleAdHolder.subtitle

    override val logoUrl: String? get() = googleAdHolder.logoUrl

    /**
     * Always null here, so a cover can come only through a MediaView; the ad's first image URL in
     * the holder is not used.
     */
    override val coverUrl: String? get() = null

    override val description: String? get() = googleAdHolder.description

    override val sponsorMention: String? get() = googleAdHolder.sponsorMention

    override val callToAction: String? get() = googleAdHolder.callToAction

    /***
     * Bindable functions
     * They use base behavior and additionally register the View on the native ad view
     */
    override fun bindTitle(textView: TextView, title: String?) {
        // The base binding runs first and then the view is registered, so a base override that
        // replaces the view would leave the wrong one registered.
        super.bindTitle(textView, title)
        googleAdHolder.setTitleView(textView)
    }

    override fun bindSubtitle(textView: TextView, subtitle: String?) {
        super.bindSubtitle(textView, subtitle)
        googleAdHolder.setSubtitleView(textView)
    }

    override fun bindCover(imageView: ImageView?, mediaView: MediaView?, coverUrl: String?,
                           coverType: Int) {
        super.bindCover(imageView, mediaView, coverUrl, coverType)
        // A null MediaView registers nothing, and the ImageView is never registered as the ad's
        // image asset in this layout.
        mediaView?.let { googleAdHolder.setMediaView(it) }
    }

    override fun bindLogo(imageView: ImageView, logoUrl: String?) {
        super.bindLogo(imageView, logoUrl)
        googleAdHolder.setLogoView(imageView)
    }

    override fun bindDescription(textView: TextView, description: String?) {
        super.bindDescription(textView, description)
        googleAdHolder.setDescriptionView(textView)
    }

    override fun bindCallToAction(textView: TextView, callToAction: String?) {
        super.bindCallToAction(textView, callToAction)
        googleAdHolder.setCallToActionView(textView)
    }
}
