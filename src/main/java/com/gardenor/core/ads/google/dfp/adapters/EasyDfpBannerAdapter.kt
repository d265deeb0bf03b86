/*
 * Loads Ad Manager banners into a PublisherAdView from EasyDfpBannerArgs and reports outcomes to
 * an optional EasyBannerListener on the main thread. loadBanner configures or replaces the view
 * and attaches an AdListener. It then builds the request in a GlobalScope coroutine and calls
 * loadAd on the main dispatcher. When an ad loads, its size either comes from Prebid's
 * creative-size lookup or is shrunk to fit the view's width. closeBanner clears the listener and
 * re-attaches the view, while onDestroy clears the listener and destroys the view.
 */
package com.gardenor.core.ads.google.dfp.adapters

import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.gardenor.core.ads.google.dfp.exceptions.EasyDfpException
import com.gardenor.core.ads.google.dfp.models.EasyDfpBannerArgs
import com.gardenor.core.ads.interfaces.EasyBannerAdapter
import com.gardenor.core.ads.interfaces.EasyBannerListener
import com.gardenor.util.thread.postInMainThread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.prebid.mobile.addendum.AdViewUtils
import org.prebid.mobile.addendum.PbFindSizeError

object EasyDfpBannerAdapter :
        EasyBannerAdapter<PublisherAdView, EasyDfpBannerArgs>(PublisherAdView::class.java, EasyDfpBannerArgs::class.java) {

    /**
     * Width in dp: the view's pixel width, or the screen width while the view is unmeasured (0),
     * divided by density; e.g. 0 width on a 1080 px screen at density 2.75 gives 392.
     */
    private val PublisherAdView.adaptativeWidth: Int
        get() {
            val displayMetrics = context.resources.displayMetrics
            return ((this.width.takeIf { it != 0 } ?: displayMetrics.widthPixels) / displayMetrics.density).toInt()
        }

    @JvmStatic
    fun PublisherAdView.adaptDirectBannerWidth() {
        val adaptativeWidth = this.adaptativeWidth
        if (adaptativeWidth <= 0) return
        // Only shrinks and keeps the aspect ratio; e.g. a 728x90 ad with 392 available becomes 392
        // x (392 / 8.089) = 48.
        if (this.adSize.width > adaptativeWidth) {
            this.setAdSizes(AdSize(adaptativeWidth, (adaptativeWidth / (this.adSize.width.toFloat() / this.adSize.height)).toInt()))
        }
    }

    override fun loadBanner(bannerView: PublisherAdView, adArgs: EasyDfpBannerArgs, listener: EasyBannerListener?) {
        var bannerView = bannerView
        // A fresh view is configured in place; a view already set to another unit or size list is
        // swapped for a new one at the same index in its parent, and with no parent the new view
        // is loaded but never attached.
        if (bannerView.adUnitId == null && bannerView.adSizes == null) {
            bannerView.adUnitId = adArgs.adUnitId
            bannerView.setAdSizes(*adArgs.adSizes.toTypedArray())
        } else if (bannerView.adUnitId != adArgs.adUnitId
                || bannerView.adSizes.toList() != adArgs.adSizes) {
            // We need to recreate the layout
            val newAdView = PublisherAdView(bannerView.context)
            newAdView.adUnitId = adArgs.adUnitId
            newAdView.setAdSizes(*adArgs.adSizes.toTypedArray())

            // We set the same layout for our new AdView
            newAdView.layoutParams = bannerView.layoutParams

            val parent = (bannerView.parent as? ViewGroup)
            parent?.addView(newAdView, parent.indexOfChild(bannerView))
            parent?.removeView(bannerView)
            // From here on the callbacks and loadAd use the replacement, so the caller's reference
            // points at the removed view.
            bannerView = newAdView
        }
        bannerView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(errorCode: Int) {
                postInMainThread {
                    bannerView.visibility = View.GONE
                    // The view is hidden on any failure, but no-fill is not reported as an error;
                    // onNoBannerToLoad is called in both cases.
                    if (errorCode != AdRequest.ERROR_CODE_NO_FILL) {
                        listener?.onBannerError(bannerView, EasyDfpException(errorCode))
                    }
                    listener?.onNoBannerToLoad(bannerView)
                }
            }

            override fun onAdOpened() {
                postInMainThread {
                    listener?.onBannerClicked(bannerView)
                }
            }

            override fun onAdLoaded() {
                // Without Prebid the served size is fitted to the view; with Prebid the creative's
                // real size is applied, falling back to the width fit if the lookup fails, and
                // either way the banner counts as loaded.
                if (adArgs.prebidAdapter == null)  {
                    bannerView.adaptDirectBannerWidth()
                    postInMainThread {
                        listener?.onBannerLoaded(bannerView)
                    }
                } else {
                    AdViewUtils.findPrebidCreativeSize(bannerView, object : AdViewUtils.PbFindSizeListener {
                        override fun success(width: Int, height: Int) {
                            bannerView.setAdSizes(AdSize(width, height))

                            postInMainThread {
                                listener?.onBannerLoaded(bannerView)
                            }
                        }

                        override fun failure(error: PbFindSizeError) {
                            val message = "error: $error"

                            bannerView.adaptDirectBannerWidth()

                            postInMainThread {
                                listener?.onBannerLoaded(bannerView)
                            }
                        }
                    })
                }
            }
        }
        // Main.immediate runs inline when already on the main thread; visibility is reset because
        // an earlier failure may have set it to GONE.
        GlobalScope.launch {
            val newBannerAdRequest = EasyAdRequestAdapter.completeRequest(adArgs).build()
            withContext(Dispatchers.Main.immediate) {
                bannerView.visibility = View.VISIBLE
                bannerView.loadAd(newBannerAdRequest)
            }
        }
    }

    override fun closeBanner(bannerView: PublisherAdView?) {
        super.closeBanner(bannerView)

        bannerView?.apply {
            this.adListener = null
            val adView = this
            // Detach and re-attach the view at the same position in its parent
            (this.parent as? ViewGroup)?.apply {
                val index = this.indexOfChild(adView)
                if (index >= 0) {
                    this.removeViewAt(index)
                    this.addView(adView, index)
                }
            }
        }
    }

    override fun onDestroy(bannerView: PublisherAdView?) {
        // The listener is cleared first so callbacks arriving during or after destroy do not reach
        // the caller's listener.
        bannerView?.adListener = null
        bannerView?.destroy()
    }
}
