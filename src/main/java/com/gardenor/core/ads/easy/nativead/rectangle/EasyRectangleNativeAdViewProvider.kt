/*
 * Rectangle ads have no subtitle, description or logo view. Each of these returns null, so
 * bindAdView skips it.
 */
package com.gardenor.core.ads.easy.nativead.rectangle

import android.widget.ImageView
import android.widget.TextView
import com.gardenor.core.ads.easy.nativead.EasyNativeAdViewProvider

interface EasyRectangleNativeAdViewProvider : EasyNativeAdViewProvider {

    override val subtitle: TextView?
        get() = null

    override val description: TextView?
        get() = null

    override val logo: ImageView?
        get() = null

}
