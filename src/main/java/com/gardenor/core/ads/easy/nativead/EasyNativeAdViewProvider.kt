package com.gardenor.core.ads.easy.nativead

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.formats.MediaView

/**
 * Every layout supplies the ad view; a slot its layout lacks is null and is not bound.
 */
interface EasyNativeAdViewProvider {
    val view: View
    val cover: ImageView?
    val logo: ImageView?
    val title: TextView?
    val subtitle: TextView?
    val description: TextView?
    val sponsorMention: TextView?
    val callToAction: TextView?
    val media: MediaView?
}
