package com.gardenor.core.ads.easy.nativead

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.formats.MediaView

/**
 * Every layout must supply all these views, media included, whatever the format.
 */
interface EasyNativeAdViewProvider {
    val view: View
    val cover: ImageView
    val logo: ImageView
    val title: TextView
    val subtitle: TextView
    val description: TextView
    val sponsorMention: TextView
    val callToAction: TextView
    val media: MediaView
}
