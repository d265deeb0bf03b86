package com.gardenor.webediads.player.util

import android.view.View
import android.view.ViewGroup
import com.google.android.exoplayer2.source.ads.AdsLoader

class SimpleAdViewProvider(private val adViewGroup: ViewGroup) : AdsLoader.AdViewProvider {

    /**
     * No overlay views are declared; only the ad view group is provided.
     */
    override fun getAdOverlayViews(): Array<View> = arrayOf()

    override fun getAdViewGroup(): ViewGroup = adViewGroup
}
