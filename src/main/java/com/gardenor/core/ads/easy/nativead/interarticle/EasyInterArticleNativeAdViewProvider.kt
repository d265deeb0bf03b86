/*
 * Inter-article ads show no subtitle view.
 */
package com.gardenor.core.ads.easy.nativead.interarticle

import android.widget.TextView
import com.gardenor.core.ads.easy.nativead.EasyNativeAdViewProvider

interface EasyInterArticleNativeAdViewProvider : EasyNativeAdViewProvider {

    /**
     * Returning null makes bindAdView skip subtitle binding.
     */
    override val subtitle: TextView?
        get() = null

}
