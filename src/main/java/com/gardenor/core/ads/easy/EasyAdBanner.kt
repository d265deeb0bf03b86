/*
 * A FrameLayout that hosts a banner for the server named in EasyAdManager.APP_AD_SERVER and
 * forwards config, loading, click handling, destroy and close to a wrapper for that server. The
 * wrapper is chosen once, when the view is built, so a later change of APP_AD_SERVER does not
 * affect existing banners. Assigning config hands it to the wrapper at once.
 */
package com.gardenor.core.ads.easy

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.gardenor.core.ads.google.admob.models.EasyAdMobArgs
import com.gardenor.core.ads.google.dfp.models.EasyDfpBannerArgs
import com.gardenor.core.ads.interfaces.EasyBannerListener
import com.gardenor.core.ads.smart.interfaces.EasySASAdClickHandler
import com.gardenor.core.ads.smart.models.EasySmartArgs
import com.gardenor.core.ads.smart.views.EasySASBannerView

open class EasyAdBanner : FrameLayout {
    var config: Config? = null
        set(value) {
            field = value
            value?.let {
                bannerWrapper.configure(it)
            }
        }

    /**
     * The bannerWrapper initializer runs before this body, even though it is declared lower down,
     * so adView exists when it is added.
     */
    constructor(context: Context) : super(context) {
        addView(bannerWrapper.adView)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        addView(bannerWrapper.adView)
    }

    private val bannerWrapper: EasyAdBannerWrapper<*, *> =
        when (EasyAdManager.APP_AD_SERVER) {
            AdServer.DFP -> EasyDfpBannerWrapper(this.context)
            AdServer.SMART_AD -> EasySmartAdBannerWrapper(this.context)
        }

    fun setAdClickHandler(adClickHandler: EasySASAdClickHandler<EasySASBannerView>) {
        bannerWrapper.setAdClickHandler(adClickHandler)
    }

    /**
     * Passing null keeps the current config; if none was ever set, the wrapper's load returns
     * without loading.
     */
    fun load(config: Config? = null) {
        config?.let {
            this.config = it
        }
        bannerWrapper.load()
    }

    open fun onDestroy() {
        bannerWrapper.onDestroy()
    }

    open fun close() {
        bannerWrapper.close()
    }

    /**
     * Each wrapper uses getArgs to pick only its own server's args from this config.
     */
    class Config(
        val smart: EasySmartArgs? = null,
        val dfp: EasyDfpBannerArgs? = null,
        val admob: EasyAdMobArgs? = null,
        val listener: EasyBannerListener? = null
    )

}
