/*
 * Builds the square-inside native ad layout from a Google ad. Unlike the other Google wrappers, it
 * uses cover type 0 and takes its cover URL from the ad's first image, and it registers both the
 * cover ImageView and the MediaView with the holder. Each bind override runs the base binding,
 * then registers the view on the holder's ad view, which the delegate later wraps and attaches the
 * ad to.
 */
package com.gardenor.core.ads.google.nativeadwrappers

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.gardenor.core.ads.easy.nativead.EasyNativeAdViewProviderFactory
import com.gardenor.core.ads.easy.nativead.square.EasySquareInsideNativeAdViewProvider
import com.gardenor.core.ads.easy.nativead.square.EasySquareInsideNativeAdWrapper

class EasySquareInsideGoogleNativeAdWrapper(context: Context, ad: UnifiedNativeAd, private val googleAdHolder: EasyGoogleNativeAdHolder, adViewProviderFactory: EasyNativeAdViewProviderFactory)
    : EasySquareInsideNativeAdWrapper<UnifiedNativeAd>(context, ad, adViewProviderFactory) {

    /**
     * The delegate shares this holder, so every view registered in the bind methods belongs to the
     * ad view that wrapView returns.
     */
    override val adViewWrapperDelegate: EasyGoogleNativeAdWrapperDelegate<EasySquareInsideNativeAdViewProvider, EasySquareInsideGoogleNativeAdWrapper> =
            EasyGoogleNativeAdWrapperDelegate(this, googleAdHolder)

    /**
     * Differs from the inter-article and rectangle wrappers, which use 1; this value is passed to
     * bindCover as its coverType.
     */
    override val coverType: Int = 0

    override val title: String? get() = googleAdHolder.title

    override val subtitle: String? get() = googleAdHolder.subtitle

    override val logoUrl: String? get() = googleAdHolder.logoUrl

    /**
     * First image URL of the ad, or null when it has no images, in which case only the MediaView
     * can show a cover.
     */
    override val coverUrl: String? get() = googleAdHolder.imageUrl

    override val description: String? get() = googleAdHolder.description

    override val sponsorMention: String? get() = googleAdHolder.sponsorMention

    override val callToAction: String? get() = googleAdHolder.callToAction

    override fun bindTitle(textView: TextView, title: String?) {
        super.bindTitle(textView, title)
        googleAdHolder.setTitleView(textView)
    }

    override fun bindSubtitle(textView: TextView, subtitle: String?) {
        super.bindSubtitle(textView, subtitle)
        googleAdHolder.setSubtitleView(textView)
    }

    override fun bindLogo(imageView: ImageView, logoUrl: String?) {
        super.bindLogo(imageView, logoUrl)
        googleAdHolder.setLogoView(imageView)
    }

    override fun bindCover(imageView: ImageView?, mediaView: MediaView?, coverUrl: String?,
                           coverType: Int) {
        super.bindCover(imageView, mediaView, coverUrl, coverType)
        // Registers the ImageView as the image asset and the MediaView as the media asset; either
        // is skipped when null, and passing both registers both on the same ad view.
        imageView?.let {googleAdHolder.setImageView(it)}
        mediaView?.let { googleAdHolder.setMediaView(it) }
    }

    override fun bindDescription(textView: TextView, description: String?) {
        super.bindDescription(textView, description)
        googleAdHolder.setDescriptionView(textView)
    }

    override fun bindCallToAction(textView: TextView, callToAction: String?) {
        // The call-to-action view is registered like the others, so the SDK can track taps on it
        // once the ad is attached.
        super.bindCallToAction(textView, callToAction)
        googleAdHolder.setCallToActionView(textView)
    }

}
