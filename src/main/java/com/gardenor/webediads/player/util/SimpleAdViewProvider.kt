package com.gardenor.webediads.player.util

import android.view.ViewGroup
import com.google.android.exoplayer2.ui.AdViewProvider

/**
 * No overlay views are declared (the default getAdOverlayInfos is empty); only the ad view group is provided.
 */
class SimpleAdViewProvider(private val adViewGroup: ViewGroup) : AdViewProvider {

    override fun getAdViewGroup(): ViewGroup = adViewGroup
}
