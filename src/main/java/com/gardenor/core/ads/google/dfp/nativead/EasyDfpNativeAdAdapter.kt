/*
 * Loads DFP ads through an AdLoader. Native ads always go to the listener. For native args that
 * request banners, publisher banner views are also accepted and are sized either from their Prebid
 * creative or by direct width adaptation. The request is completed in GlobalScope on a background
 * dispatcher, and loadAd then runs on the main dispatcher. Destroy sends banner views to their own
 * destroy and everything else to the base class.
 */
package com.gardenor.core.ads.google.dfp.nativead

import android.content.Context

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.gardenor.core.ads.easy.nativead.EasyNativeAdAdapter
import com.gardenor.core.ads.easy.nativead.EasyNativeAdListener
import com.gardenor.core.ads.google.dfp.adapters.EasyAdRequestAdapter
import com.gardenor.core.ads.google.dfp.adapters.EasyDfpBannerAdapter
import com.gardenor.core.ads.google.dfp.exceptions.EasyDfpException
import com.gardenor.core.ads.google.dfp.models.EasyDfpArgs
import com.gardenor.core.ads.google.dfp.models.EasyDfpNativeArgs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.prebid.mobile.addendum.AdViewUtils
import org.prebid.mobile.addendum.PbFindSizeError

class EasyDfpNativeAdAdapter(val context: Context) : EasyNativeAdAdapter<UnifiedNativeAd, EasyDfpArgs>(EasyDfpArgs::class.java, UnifiedNativeAd::class.java) {

    override fun loadNativeAd(adArgs: EasyDfpArgs, listener: EasyNativeAdListener<UnifiedNativeAd>?) {
        val builder = AdLoader.Builder(context, adArgs.adUnitId)
                .forUnifiedNativeAd { listener?.onNativeAdLoaded(it) }

        if (adArgs is EasyDfpNativeArgs) {
            // Banners are accepted only when sizes exist and requestBanners() returns true; the
            // sizes array is spread as the loader's allowed banner sizes.
            adArgs.bannerAdSizes?.takeIf { adArgs.requestBanners() }?.let {
                builder.forPublisherAdView({ view ->
                    if (adArgs.prebidAdapter == null) {
                        with(EasyDfpBannerAdapter) { view.adaptDirectBannerWidth() }
                    } else {
                        AdViewUtils.findPrebidCreativeSize(view, object : AdViewUtils.PbFindSizeListener {
                            override fun success(width: Int, height: Int) {
                                view.setAdSizes(AdSize(width, height))
                            }

                            override fun failure(error: PbFindSizeError) {
                                with(EasyDfpBannerAdapter) { view.adaptDirectBannerWidth() }
                            }
                        })
                    }
                    // The listener is called right after the size lookup starts, not from its
                    // callbacks, so the view can reach it before success or failure has run.
                    listener?.onBannerAdLoaded(view)
                }, *it)
            }
        }
        builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(errorCode: Int) {
                // A load failure is reported under the "Dfp" label, with the raw error code
                // wrapped in EasyDfpException.
                listener?.onNativeAdFailed("Dfp", EasyDfpException(errorCode))
            }
        })
        builder.build().let { adLoader ->
            GlobalScope.launch {
                // Completing the request runs on the default background dispatcher. Only loadAd
                // switches to Main.immediate, which skips a re-dispatch when the code is already
                // on the main thread.
                val request = EasyAdRequestAdapter.completeRequest(adArgs).build()
                withContext(Dispatchers.Main.immediate) {
                    loadNativeAd(adLoader, request)
                }
            }
        }
    }

    /**
     * Does nothing but issue the built request; the coroutine above always calls it on the main
     * thread.
     */
    fun loadNativeAd(adLoader: AdLoader, publisherAdRequest: PublisherAdRequest) {
        adLoader.loadAd(publisherAdRequest)
    }

    /**
     * Banner views count as handled as well, since this loader can return them alongside native
     * ads.
     */
    override fun handlesAd(ad: Any?): Boolean = ad is UnifiedNativeAd || ad is PublisherAdView

    /**
     * A PublisherAdView is destroyed directly. Any other value, including null, goes to the base
     * class destroy.
     */
    override fun destroy(ad: Any?) {
        (ad as? PublisherAdView)?.let {
            it.destroy()
        } ?: super.destroy(ad)
    }

    override fun destroyAd(ad: UnifiedNativeAd) {
        ad.destroy()
    }
}
