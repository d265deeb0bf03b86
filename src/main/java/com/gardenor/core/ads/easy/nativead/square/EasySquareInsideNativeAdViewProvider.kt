/*
 * Narrows the native ad view contract for the square inside layout: cover, logo, media and
 * subtitle default to null, and implementers must let callers toggle title centering.
 */
package com.gardenor.core.ads.easy.nativead.square

import android.widget.ImageView
import android.widget.TextView

import com.google.android.gms.ads.formats.MediaView
import com.gardenor.core.ads.easy.nativead.EasyNativeAdViewProvider

interface EasySquareInsideNativeAdViewProvider : EasyNativeAdViewProvider {
    override val cover: ImageView? get() = null
    override val logo: ImageView? get() = null
    override val media: MediaView? get() = null
    override val subtitle: TextView? get() = null

    fun centerTitle(center: Boolean)
}
