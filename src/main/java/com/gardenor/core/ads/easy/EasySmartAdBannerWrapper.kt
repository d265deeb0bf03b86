/*
 * Shows a banner through a mediation container holding three candidate views: a Smart banner, an
 * AdMob banner fixed at the standard BANNER size, and a DFP PublisherAdView. load bundles the
 * Smart, AdMob and DFP configs into one EasyMediationArgs and lets the container load a banner.
 * Each outcome is forwarded to the shared listener. Click handling, destruction and closing are
 * delegated to the container.
 */
package com.gardenor.core.ads.easy

import android.content.Context
import android.util.Log
import android.view.View
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.gardenor.core.ads.interfaces.EasyBannerListener
import com.gardenor.core.ads.mediation.models.EasyMediationArgs
import com.gardenor.core.ads.mediation.views.EasyMediationBannerContainer
import com.gardenor.core.ads.smart.interfaces.EasySASAdClickHandler
import com.gardenor.core.ads.smart.views.EasySASBannerView

internal class EasySmartAdBannerWrapper(context: Context) :
    EasyAdBannerWrapper<EasyMediationArgs, EasyMediationBannerContainer>(context) {
  override val adView = EasyMediationBannerContainer(context).apply {
    addView(
        EasySASBannerView(context)
    )
    addView(
        AdView(context).apply {
          adSize = AdSize.BANNER
        }
    )
    addView(
        PublisherAdView(context)
    )
  }

  override fun setAdClickHandler(value: EasySASAdClickHandler<EasySASBannerView>) {
    adView.setAdClickHandler(value)
  }

  /**
   * Each mediation load receives all three network configs at once, in Smart, AdMob, DFP order.
   */
  override fun getArgs(config: EasyAdBanner.Config) = EasyMediationArgs(config.smart, config.admob, config.dfp)

  override fun load(args: EasyMediationArgs) {
    adView.visibility = View.VISIBLE
    // The container is shown before loading and hidden again when no banner loads or an error
    // occurs, so an empty slot takes no space.
    adView.loadBanners(object : EasyBannerListener {
      override fun onBannerLoaded(bannerView: View) {
        Log.d(EasyAdManager.LOG_TAG, "onBannerLoaded")
        listener?.onBannerLoaded(bannerView)
      }

      override fun onNoBannerToLoad(bannerView: View?) {
        Log.d(EasyAdManager.LOG_TAG, "onNoBannerToLoad")
        listener?.onNoBannerToLoad(bannerView)
        adView.visibility = View.GONE
      }

      override fun onBannerError(bannerView: View, error: Throwable) {
        Log.d(EasyAdManager.LOG_TAG, "onBannerError")
        listener?.onBannerError(bannerView, error)
        adView.visibility = View.GONE
      }

      override fun onBannerClicked(bannerView: View) {
        Log.d(EasyAdManager.LOG_TAG, "onBannerClicked")
        listener?.onBannerClicked(bannerView)
      }
    }, args)
  }

  override fun onDestroy() {
    adView.onDestroy()
  }

  override fun close() {
    adView.close()
  }
}
