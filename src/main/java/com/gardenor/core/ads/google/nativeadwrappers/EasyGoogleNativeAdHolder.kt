/*
 * Wraps one Google unified native ad. It reads the ad's text and image URLs once, at construction,
 * into plain properties, and it owns a single UnifiedNativeAdView. The layout wrappers read these
 * properties to fill their own views and call the set methods while binding, so that each child
 * view is registered as the matching ad asset. The delegate then places the layout inside this
 * same adView and attaches the ad.
 */
package com.gardenor.core.ads.google.nativeadwrappers

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.gardenor.core.R

class EasyGoogleNativeAdHolder(val context: Context, val ad: UnifiedNativeAd) {

    /**
     * One view is created per holder, and every set call and the delegate work on it, so a holder
     * serves a single bound layout.
     */
    val adView: UnifiedNativeAdView = UnifiedNativeAdView(context)
    /**
     * True only when the mediation adapter class name contains the constant; a null adapter name
     * gives false.
     */
    private val isFlurryAd: Boolean = ad.mediationAdapterClassName?.contains(FLURRY)?:false

    val title: String? = ad.headline
    val subtitle: String? = ad.store
    val logoUrl: String? = ad.icon?.uri?.toString()
    /**
     * Only the first image is used; a null or empty image list gives null.
     */
    val imageUrl: String? = ad.images?.firstOrNull()?.uri?.toString()
    val description: String? = ad.body
    /**
     * Computed on every read, so the resource lookup and the advertiser check run each time; for a
     * Flurry-mediated ad with label L and advertiser A this gives "L - A", otherwise just L.
     */
    val sponsorMention: String
        get(){
            val sb = StringBuilder(context.getString(R.string.sponsored))
            if (isFlurryAd && !TextUtils.isEmpty(ad.advertiser)) {
                sb.append(" - ").append(ad.advertiser)
            }
            return sb.toString()
        }
    val callToAction: String? = ad.callToAction

    /***
     * Set of set methods registering the Views that display the corresponding Ad data
     */
    fun setTitleView(textView: TextView){
        adView.headlineView = textView
    }

    fun setSubtitleView(textView: TextView){
        adView.storeView = textView
    }

    fun setLogoView(imageView: ImageView){
        adView.iconView = imageView
    }

    fun setImageView(imageView: ImageView){
        adView.imageView = imageView
    }

    fun setMediaView(mediaView: MediaView) {
        adView.mediaView = mediaView
    }

    fun setDescriptionView(textView: TextView){
        adView.bodyView = textView
    }

    fun setCallToActionView(textView: TextView){
        adView.callToActionView = textView
    }


    companion object {
        private const val FLURRY = "Flurry"
    }
}
