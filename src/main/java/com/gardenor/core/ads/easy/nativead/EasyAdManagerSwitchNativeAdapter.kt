/*
 * Chooses between the mediation adapter and the DFP adapter on each load, following the app-wide
 * ad server setting, and exposes both under the Any ad type. Each inner adapter is created lazily,
 * so loadNativeAd builds only the one for the active server. handlesAd and destroyAd recognise
 * only UnifiedNativeAd and PublisherAdView.
 */
package com.gardenor.core.ads.easy.nativead

import android.content.Context
import android.view.View
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.gardenor.core.ads.easy.AdServer
import com.gardenor.core.ads.easy.EasyAdManager
import com.gardenor.core.ads.google.dfp.models.EasyDfpArgs
import com.gardenor.core.ads.google.dfp.nativead.EasyDfpNativeAdAdapter
import com.gardenor.core.ads.mediation.adapters.EasyMediationNativeAdAdapter
import com.gardenor.core.ads.mediation.models.EasyNativeAdMediationArgs

class EasyAdManagerSwitchNativeAdapter(val context: Context) : EasyNativeAdAdapter<Any, EasyAdManagerSwitchNativeAdapter.Args>(Args::class.java, Any::class.java) {
    class Args(val smartAndMediation: EasyNativeAdMediationArgs? = null, val dfp: EasyDfpArgs? = null)

    val smartAndMediation: EasyMediationNativeAdAdapter by lazy { EasyMediationNativeAdAdapter(context) }
    val dfp: EasyDfpNativeAdAdapter by lazy { EasyDfpNativeAdAdapter(context) }

    override fun loadNativeAd(adArgs: Args, listener: EasyNativeAdListener<Any>?) {
        when (EasyAdManager.APP_AD_SERVER) {
            // If the args for the active server are null, nothing loads and the listener is never
            // called.
            AdServer.SMART_AD -> adArgs.smartAndMediation?.let {
                smartAndMediation.loadNativeAd(it, listener)
            }
            AdServer.DFP -> adArgs.dfp?.let {
                // Relays each callback unchanged, widening the UnifiedNativeAd listener to the
                // Any-typed caller.
                dfp.loadNativeAd(it, object : EasyNativeAdListener<UnifiedNativeAd> {
                    override fun onNativeAdLoaded(ad: UnifiedNativeAd?) {
                        listener?.onNativeAdLoaded(ad)
                    }

                    override fun onNativeAdFailed(adUnit: String?, e: Exception?) {
                        listener?.onNativeAdFailed(adUnit, e)
                    }

                    override fun onNoNativeToLoad() {
                        listener?.onNoNativeToLoad()
                    }

                    override fun onBannerAdLoaded(bannerAd: View) {
                        listener?.onBannerAdLoaded(bannerAd)
                    }
                })
            }
        }
    }

    override fun handlesAd(ad: Any): Boolean {
        return ad is UnifiedNativeAd || ad is PublisherAdView
    }

    override fun destroyAd(ad: Any) {
        // Ads of any other type are left untouched.
        if (ad is PublisherAdView) {
            ad.destroy()
        } else if (ad is UnifiedNativeAd) {
            ad.destroy()
        }
    }
}
