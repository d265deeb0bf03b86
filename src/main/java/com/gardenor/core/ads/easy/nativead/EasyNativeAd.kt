/*
 * Hosts one native ad as a FrameLayout and hands all work to an implementation chosen from the
 * app-wide ad server when the view is built, passing itself as the container the ad view is added
 * to. configs and target are forwarded to that implementation as soon as they are set. configs
 * must therefore be set before load, or load does nothing.
 */
package com.gardenor.core.ads.easy.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.gardenor.core.R
import com.gardenor.core.ads.easy.AdServer
import com.gardenor.core.ads.easy.EasyAdManager
import com.gardenor.core.ads.easy.nativead.EasyNativeAdFormat.SQUARE_INSIDE
import com.gardenor.core.ads.google.dfp.nativead.EasyDfpNativeAd
import com.gardenor.core.ads.google.dfp.nativead.EasyDfpNativeAdConfig
import com.gardenor.core.ads.mediation.nativead.EasyMediationNativeAd
import com.gardenor.core.ads.mediation.nativead.EasyMediationNativeAdConfig

class EasyNativeAd : FrameLayout {
    /**
     * One config per ad server; the implementation picks the one it needs through getConfig.
     */
    class Configs(
            val smartAndMediation: EasyMediationNativeAdConfig? = null,
            val dfp: EasyDfpNativeAdConfig? = null,
            val format: EasyNativeAdFormat? = SQUARE_INSIDE,
            val adViewProviderFactory: EasyNativeAdViewProviderFactory = EasyNativeAdViewProviderFactory()
    )

    var configs: Configs? = null
        set(value) {
            field = value
            // Setting null keeps the implementation's previous config, format and factory.
            value?.let {
                nativeAdImpl.configure(value)
                // Only the square inside format sets a background colour; a later config with
                // another format does not clear it.
                if (it.format == SQUARE_INSIDE) {
                    setBackgroundColor(ContextCompat.getColor(context, R.color.easy_native_ad_square_background))
                }
            }
        }

    private val nativeAdImpl: EasyAbstractNativeAd<*, *, *, *>
    var target: String? = null
        set(value) {
            field = value
            nativeAdImpl.setTarget(value)
        }

    constructor(context: Context) : super(context) {
        // Both constructors choose the same way; the when has a branch for every server, so
        // nativeAdImpl is always assigned.
        nativeAdImpl = when (EasyAdManager.APP_AD_SERVER) {
            AdServer.DFP -> EasyDfpNativeAd(context, this)
            AdServer.SMART_AD -> EasyMediationNativeAd(context, this)
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        nativeAdImpl = when (EasyAdManager.APP_AD_SERVER) {
            AdServer.DFP -> EasyDfpNativeAd(context, this)
            AdServer.SMART_AD -> EasyMediationNativeAd(context, this)
        }
    }

    fun load() {
        nativeAdImpl.load()
    }

    fun hit() {
        nativeAdImpl.hit()
    }

    fun destroy() {
        nativeAdImpl.destroy()
    }
}
