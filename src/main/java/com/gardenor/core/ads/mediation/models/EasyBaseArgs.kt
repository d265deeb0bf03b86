/*
 * Argument types extend this so that each can build its own interstitial adapter.
 */
package com.gardenor.core.ads.mediation.models

import android.content.Context

import com.gardenor.core.ads.interstitial.adapters.EasyInterstitialBaseAdapter

abstract class EasyBaseArgs {
    abstract fun createAdapter(context: Context): EasyInterstitialBaseAdapter
}
