/*
 * Loads and shows an interstitial through the Google Mobile Ads PublisherInterstitialAd, sending
 * its AdListener callbacks through a shared delegate. Each loadInterstitial call installs a new
 * AdListener that captures that call's listener, builds the request in a coroutine and starts
 * loadAd on the main thread. When the ad loads, the delegate calls showInterstitialAd back if the
 * listener allows it.
 */
package com.gardenor.core.ads.google.dfp

import android.content.Context

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd
import com.gardenor.core.ads.google.EasyGoogleInterstitialAdapterDelegate
import com.gardenor.core.ads.google.dfp.adapters.EasyAdRequestAdapter
import com.gardenor.core.ads.google.dfp.models.EasyDfpArgs
import com.gardenor.core.ads.interstitial.adapters.EasyInterstitialBaseAdapter
import com.gardenor.core.ads.interstitial.interfaces.EasyInterstitialListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EasyDfpInterstitialAdapter(val context: Context, val dfpArgs: EasyDfpArgs?) :
  EasyInterstitialBaseAdapter(context),
  EasyGoogleInterstitialAdapterDelegate.Controller {

  /**
   * The ad unit id is null when dfpArgs is null; loadInterstitial then returns before any load is
   * attempted.
   */
  val interstitialAd: PublisherInterstitialAd = PublisherInterstitialAd(mContext).apply {
    adUnitId = dfpArgs?.adUnitId
  }

  val delegate = EasyGoogleInterstitialAdapterDelegate(this)

  override fun showInterstitialAd(listener: EasyInterstitialListener?) {
    interstitialAd.show()
  }

  /**
   * There is nothing to release here.
   */
  override fun onDestroy() = Unit

  override fun loadInterstitial(context: Context, listener: EasyInterstitialListener?) {
    if (dfpArgs == null) {
      listener?.onNoInterstitialToLoad()
      return
    }

    interstitialAd.adListener = object : AdListener() {
      override fun onAdLoaded() {
        delegate.onAdLoaded(listener)
      }

      // Clicks go straight to the listener, so they do not change the delegate's status flag.
      override fun onAdClicked() {
        listener?.onInterstitialClicked()
      }

      override fun onAdClosed() {
        delegate.onAdClosed(listener)
        // Clearing the AdListener after close or a load failure drops the reference to this call's
        // listener.
        interstitialAd.adListener = null
      }

      override fun onAdFailedToLoad(errorCode: Int) {
        delegate.onAdFailedToLoad(errorCode, listener)
        interstitialAd.adListener = null
      }

      override fun onAdLeftApplication() {
        delegate.onAdLeftApplication(listener)
      }
    }
    // GlobalScope.launch runs the request building on the default dispatcher; Main.immediate then
    // runs loadAd right away if it is already on the main thread, or posts it there otherwise.
    GlobalScope.launch {
      val request = EasyAdRequestAdapter.completeRequest(dfpArgs).build()
      withContext(Dispatchers.Main.immediate) {
        interstitialAd.loadAd(request)
      }
    }
  }

}
