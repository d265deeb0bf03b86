/*
 * Builds the interstitial adapter for the ad server in EasyAdManager.APP_AD_SERVER. For Smart, it
 * creates a mediation adapter from the given mediation args, or from default ones, and attaches
 * the optional click handler. For DFP, it creates a DFP adapter with the DFP args, which may be
 * null.
 */
package com.gardenor.core.ads.easy

import android.content.Context
import com.gardenor.core.ads.google.dfp.EasyDfpInterstitialAdapter
import com.gardenor.core.ads.google.dfp.models.EasyDfpArgs
import com.gardenor.core.ads.interstitial.adapters.EasyInterstitialBaseAdapter
import com.gardenor.core.ads.mediation.adapters.EasyMediationInterstitialAdapter
import com.gardenor.core.ads.mediation.models.EasyMediationArgs
import com.gardenor.core.ads.smart.interfaces.EasySASAdClickHandler
import com.gardenor.core.ads.smart.views.EasySASInterstitialManager

object EasyAdInterstitial {


    class Config(
        val dfpArgs: EasyDfpArgs? = null,
        val mediationArgs: EasyMediationArgs? = null,
        val smartAdClickHandler: EasySASAdClickHandler<EasySASInterstitialManager.EasySASInterstitialView>? = null
    )

    /**
     * Only the args for the current APP_AD_SERVER are used. The Smart click handler is ignored for
     * DFP. Without mediation args the mediation adapter has nothing to load.
     */
    fun createAdapter(context: Context, config: Config): EasyInterstitialBaseAdapter {
        /**
         * The server is read on every call, so adapters created after APP_AD_SERVER changes follow
         * the new value.
         */
        return when (EasyAdManager.APP_AD_SERVER) {
            AdServer.SMART_AD -> EasyMediationInterstitialAdapter(
                context,
                config.mediationArgs ?: EasyMediationArgs()
            ).apply {
                // The click handler is attached only when one is given; otherwise the adapter
                // keeps whatever it had.
                config.smartAdClickHandler?.let {
                    this.setAdClickHandler(it)
                }
            }
            AdServer.DFP -> EasyDfpInterstitialAdapter(context, config.dfpArgs)
        }
    }

}
