/*
 * Drives one native ad inside a FrameLayout: configure stores the config, format and view factory,
 * and load asks the adapter for an ad. A loaded ad then passes through setAd, the subclass's
 * wrapAd and setupAd, which adds the bound view to the container. The wrapper on screen is the
 * only ad state kept, and each new ad replaces it. configure must run before load, and before the
 * first ad is shown, because the margins are read from the factory only once.
 */
package com.gardenor.core.ads.easy.nativead

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.gardenor.core.R
import com.gardenor.core.ads.easy.EasyAdManager
import com.gardenor.core.application.managers.EasyCrash

abstract class EasyAbstractNativeAd<Args, AdType, Adapter : EasyNativeAdAdapter<AdType, Args>, Config : EasyAbstractNativeAdConfig<Args, AdType>>(
        val context: Context,
        val container: FrameLayout
) {
    abstract val adapter: Adapter
    var config: Config? = null
    var format: EasyNativeAdFormat? = null
    var adViewProviderFactory = EasyNativeAdViewProviderFactory()
    /**
     * Wrapper currently on screen; setupAd replaces it and destroy releases it.
     */
    private var wrapper: EasyNativeAdWrapper<*, *>? = null
    /**
     * Set by destroy; a load that finishes afterwards still reaches the listener but no longer
     * shows its ad.
     */
    var isDestroyed = false

    abstract fun getConfig(configs: EasyNativeAd.Configs): Config?
    abstract fun setTarget(target: String?)

    /**
     * Built on first use from the factory set at that moment, so a factory set later by configure
     * does not change the margins.
     */
    private val layoutParams by lazy {
        FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).also {
            if (adViewProviderFactory.autoMargin) {
                it.topMargin = context.resources.getDimensionPixelSize(R.dimen.easy_native_ad_margin_top)
                val margin = context.resources.getDimensionPixelSize(R.dimen.easy_native_ad_padding)
                it.bottomMargin = margin
                it.leftMargin = margin
                it.rightMargin = margin
            }
        }
    }

    fun configure(configs: EasyNativeAd.Configs) {
        config = getConfig(configs)
        format = configs.format
        adViewProviderFactory = configs.adViewProviderFactory
    }

    fun load() {
        // Local copy so the callback keeps the config of this call even if configure replaces it
        // meanwhile.
        val config = config

        if (config == null) {
            // Nothing to load without a config
            EasyAdManager.LOG_TAG
        } else {
            adapter.loadNativeAd(config.args, object : EasyNativeAdListener<AdType> {
                override fun onNativeAdLoaded(ad: AdType?) {
                    config.listener?.onNativeAdLoaded(ad)

                    // The caller's listener hears every load first; a null ad or a destroyed
                    // native ad stops here.
                    if (ad != null && !isDestroyed) {
                        setAd(ad)
                    }
                }

                override fun onNativeAdFailed(adUnit: String?, e: Exception?) {
                    config.listener?.onNativeAdFailed(adUnit, e)
                }

                override fun onNoNativeToLoad() {
                    config.listener?.onNoNativeToLoad()
                }

                override fun onBannerAdLoaded(bannerAd: View) {
                    config.listener?.onBannerAdLoaded(bannerAd)
                }
            })
        }
    }

    fun setAd(ad: AdType) {
        // Without a format nothing is shown; a null from wrapAd clears the container and destroys
        // the previous wrapper.
        format?.let { setupAd(wrapAd(ad, it)) }
    }

    /**
     * Null when the ad is of no type this native ad can show.
     */
    abstract fun wrapAd(ad: AdType, format: EasyNativeAdFormat): EasyNativeAdWrapper<*, *>?

    protected fun setupAd(adWrapper: EasyNativeAdWrapper<*, *>?) {
        // The identity check keeps a wrapper from being destroyed just before it is bound again.
        if (wrapper !== adWrapper) wrapper?.destroy()
        wrapper = adWrapper

        container.removeAllViews()
        wrapper?.let {
            // A binding failure is logged and leaves the container empty instead of crashing.
            try {
                container.addView(it.bindAdView(), layoutParams)
            } catch (t: Throwable) {
                EasyCrash.logException("EasyNativeAd", "Could not bind the native ad.", t)
            }
        }
    }

    fun hit() {
        wrapper?.hit()
    }

    fun destroy() {
        wrapper?.destroy()
        isDestroyed = true
    }
}
