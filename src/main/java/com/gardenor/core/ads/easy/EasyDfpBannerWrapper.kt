/*
 * Shows a DFP banner in a PublisherAdView, optionally fetching Prebid demand first. load prepares
 * the view and requests the ad either directly or once BannerAdUnit.fetchDemand finishes. The
 * listener attached to the view then reports outcomes to the shared listener. Prebid-backed ads
 * are resized to the served creative's size, falling back to width adaptation, and failures hide
 * the view.
 */
package com.gardenor.core.ads.easy

import android.content.Context
import android.util.Log
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.gardenor.core.ads.google.admob.exceptions.EasyAdMobException
import com.gardenor.core.ads.google.dfp.adapters.EasyDfpBannerAdapter
import com.gardenor.core.ads.google.dfp.models.EasyDfpBannerArgs
import org.prebid.mobile.BannerAdUnit
import org.prebid.mobile.addendum.AdViewUtils
import org.prebid.mobile.addendum.PbFindSizeError

internal class EasyDfpBannerWrapper(context: Context) : EasyAdBannerWrapper<EasyDfpBannerArgs, PublisherAdView>(context) {
  override val adView: PublisherAdView = PublisherAdView(context).apply {
    adListener = object : AdListener() {
      // Hides the view so an empty slot takes no space, and wraps the raw error code in an
      // EasyAdMobException for the listener.
      override fun onAdFailedToLoad(error: Int) {
        visibility = View.GONE
        Log.d(EasyAdManager.LOG_TAG, "Ad failed to load. ${errorText(error)}")
        listener?.onBannerError(this@apply, EasyAdMobException(error))
      }

      override fun onAdLoaded() {
        Log.d(EasyAdManager.LOG_TAG, "Ad loaded.")
        // A Prebid creative may not match the requested sizes, so its real size is found before
        // the load is reported.
        if (args?.prebidAdapter != null) {
          AdViewUtils.findPrebidCreativeSize(this@apply, object : AdViewUtils.PbFindSizeListener {
            override fun success(width: Int, height: Int) {
              setAdSizes(AdSize(width, height))
              listener?.onBannerLoaded(this@apply)
            }

            override fun failure(error: PbFindSizeError) {
              Log.e("EasyDfpBannerWrapper", "error: $error")
              // Falls back to the same width adaptation used for non-Prebid banners.
              with(EasyDfpBannerAdapter) { this@apply.adaptDirectBannerWidth() }
              listener?.onBannerLoaded(this@apply)
            }
          })
        } else {
          with(EasyDfpBannerAdapter) { this@apply.adaptDirectBannerWidth() }
          listener?.onBannerLoaded(this@apply)
        }
      }

      override fun onAdOpened() {
        Log.d(EasyAdManager.LOG_TAG, "Ad opened.")
        listener?.onBannerClicked(this@apply)
      }
    }
  }

  /**
   * The ad unit id is assigned only on the first load, so an adUnitId in later args is ignored.
   */
  private var adUnitSet = false

  override fun getArgs(config: EasyAdBanner.Config) = config.dfp

  override fun load(args: EasyDfpBannerArgs) {
    adView.visibility = View.VISIBLE

    if (args.adSizes.isNotEmpty()) adView.setAdSizes(*args.adSizes.toTypedArray())

    if (!adUnitSet) {
      adView.adUnitId = args.adUnitId
      adUnitSet = true
    }

    val adRequest = args.adRequest

    if (args.adSizes.isNotEmpty()) adView.setAdSizes(*args.adSizes.toTypedArray())

    if (args.prebidAdapter == null) {
      adView.loadAd(adRequest)
    } else {
      // Needs a non-empty adSizes, since first() throws otherwise. For example, [320x50, 300x250]
      // gives a 320x50 unit, and the loop adds 300x250 at i = 1.
      val prebidAdUnit = BannerAdUnit(
          args.prebidAdapter.serverConfigurationId,
          args.adSizes.first().width,
          args.adSizes.first().height)
      for (i in 1 until args.adSizes.size) prebidAdUnit.addAdditionalSize(args.adSizes[i].width, args.adSizes[i].height)

      // The ad is requested only after demand is fetched, so Prebid can add its targeting to the
      // same adRequest.
      prebidAdUnit.fetchDemand(adRequest) {
        adView.loadAd(adRequest)
      }
    }
  }

  /**
   * Returns the error message according to the error code
   */
  fun errorText(error: Int) = when (error) {
    AdRequest.ERROR_CODE_INTERNAL_ERROR -> "ERROR_CODE_INTERNAL_ERROR"
    AdRequest.ERROR_CODE_INVALID_REQUEST -> "ERROR_CODE_INVALID_REQUEST"
    AdRequest.ERROR_CODE_NETWORK_ERROR -> "ERROR_CODE_NETWORK_ERROR"
    AdRequest.ERROR_CODE_NO_FILL -> "ERROR_CODE_NO_FILL"
    else -> "Unknown error code: $error"
  }
}
