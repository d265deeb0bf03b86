/*
 * Loads a Google Ad Manager native ad through one AdLoader that can also accept publisher banner
 * views when the args request banners with sizes. Loaded natives and banners go to the optional
 * listener, and each banner is resized first. When a prebid adapter is set, banners are requested
 * and at least one size is non-negative, the request is completed on a background coroutine before
 * loading on the main thread. Otherwise the loader uses the builder from the args directly. Banner
 * views are destroyed here, and other ads go to the base class.
 */
package com.gardenor.core.ads.google.dfp.adapters

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.gardenor.core.ads.easy.nativead.EasyNativeAdAdapter
import com.gardenor.core.ads.easy.nativead.EasyNativeAdListener
import com.gardenor.core.ads.google.dfp.exceptions.EasyDfpException
import com.gardenor.core.ads.google.dfp.models.EasyDfpNativeArgs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.prebid.mobile.addendum.AdViewUtils
import org.prebid.mobile.addendum.PbFindSizeError

class EasyDfpNativeAdAdapter(
        context: Context
) : EasyNativeAdAdapter<UnifiedNativeAd, EasyDfpNativeArgs>(EasyDfpNativeArgs::class.java, UnifiedNativeAd::class.java) {
    /**
     * Only the application context is kept, so each loader built here does not depend on the
     * caller's context.
     */
    private val appContext = context.applicationContext

    override fun loadNativeAd(adArgs: EasyDfpNativeArgs, listener: EasyNativeAdListener<UnifiedNativeAd>?) {
        val debugLoader = AdLoader.Builder(appContext, adArgs.adUnitId)
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(errorCode: Int) {
                        // No fill is not reported as a failure, but the listener is still notified
                        if (errorCode != AdRequest.ERROR_CODE_NO_FILL)
                            listener?.onNativeAdFailed("DFP", EasyDfpException(errorCode))
                        // This runs for every error code, after onNativeAdFailed whenever that
                        // call is made.
                        listener?.onNoNativeToLoad()
                    }
                })
                .withNativeAdOptions(adArgs.nativeAdOptions)
                .forUnifiedNativeAd { listener?.onNativeAdLoaded(it) }
                .apply {
                    if (adArgs.requestBanners() && adArgs.bannerAdSizes != null) {
                        // The banner sizes from the args become the formats this loader accepts
                        // for publisher banner views.
                        forPublisherAdView({ loadedAdView ->
                            if (adArgs.prebidAdapter == null) {
                                // Without prebid the width is adapted directly; with prebid the
                                // size is read from the creative, and the same adaptation is the
                                // fallback if that lookup fails.
                                with(EasyDfpBannerAdapter) { loadedAdView.adaptDirectBannerWidth() }
                            } else {
                                AdViewUtils.findPrebidCreativeSize(loadedAdView, object : AdViewUtils.PbFindSizeListener {
                                    override fun success(width: Int, height: Int) {
                                        loadedAdView.setAdSizes(AdSize(width, height))
                                    }

                                    override fun failure(error: PbFindSizeError) {
                                        with(EasyDfpBannerAdapter) { loadedAdView.adaptDirectBannerWidth() }
                                    }
                                })
                            }

                            listener?.onBannerAdLoaded(loadedAdView)
                        }, *adArgs.bannerAdSizes!!)
                    }
                }
                .build()

        val prebidAdapter = adArgs.prebidAdapter
        // Only sizes with non-negative dimensions are considered
        val prebidAdUnits = (adArgs.bannerAdSizes?.asSequence() ?: emptySequence())
                .filter { adSize -> adSize.width >= 0 && adSize.height >= 0 }

        // For example, if the only size has width -1, prebidAdUnits is empty and the plain request
        // is loaded.
        if (prebidAdapter == null || prebidAdUnits.none() || !adArgs.requestBanners()) {
            debugLoader.loadAd(adArgs.adRequestBuilder.build())
        } else {
            // Request completion runs on GlobalScope's default dispatcher, then loadAd switches to
            // main, running at once if already there.
            GlobalScope.launch {
                val prebidAdRequest = EasyAdRequestAdapter.completeRequest(adArgs).build()
                withContext(Dispatchers.Main.immediate) {
                    debugLoader.loadAd(prebidAdRequest)
                }
            }
        }
    }

    /**
     * Native ads and banner views are the two types this loader can produce.
     */
    override fun handlesAd(ad: Any?) = ad is UnifiedNativeAd || ad is PublisherAdView

    /**
     * Banner views are destroyed here because they are not UnifiedNativeAd; other values go to the
     * base class.
     */
    override fun destroy(ad: Any?) {
        when (ad) {
            is PublisherAdView -> ad.destroy()
            else -> super.destroy(ad)
        }
    }

    override fun destroyAd(ad: UnifiedNativeAd) = ad.destroy()
}
