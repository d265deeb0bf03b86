/*
 * Turns interstitial ad callbacks into EasyInterstitialListener calls, each posted to the main
 * thread, and asks its Controller to show the ad once it has loaded. Posting keeps the status flag
 * and listener calls on one thread.
 */
package com.gardenor.core.ads.google

import com.google.android.gms.ads.AdRequest
import com.gardenor.core.ads.google.admob.exceptions.EasyAdMobException
import com.gardenor.core.ads.interstitial.interfaces.EasyInterstitialListener
import com.gardenor.util.thread.postInMainThread

class EasyGoogleInterstitialAdapterDelegate(val controller: Controller) {

  /**
   * Passed to onInterstitialDismissed. It starts at 3, becomes 1 once the ad made the user leave
   * the app, and is back to 3 once that dismissal is reported.
   */
  private var status = 3

  fun onAdLoaded(listener: EasyInterstitialListener?) {
    postInMainThread {
      // A null listener or one that declines falls through to onNoInterstitialToLoad, which the
      // safe call skips when the listener is null. On success the ad is shown before the
      // controller and the listener hear of the load.
      if (listener?.canShowInterstitial() == true) {
        controller.showInterstitialAd(listener)
        controller.onInterstitialLoaded()
        listener.onInterstitialLoaded()
        return@postInMainThread
      }
      listener?.onNoInterstitialToLoad()
    }
  }

  fun onAdClosed(listener: EasyInterstitialListener?) {
    postInMainThread {
      if (listener != null) {
        listener.onInterstitialDismissed(status)
      }
      // Reset happens even with no listener, so the next dismissal starts from 3 again.
      status = 3
    }
  }

  fun onAdFailedToLoad(errorCode: Int, listener: EasyInterstitialListener?) {
    postInMainThread {
      if (listener != null) {
        // A no-fill result is not reported as a failure, but onNoInterstitialToLoad is called in
        // both cases.
        if (errorCode != AdRequest.ERROR_CODE_NO_FILL) {
          listener.onInterstitialFailed(EasyAdMobException(errorCode))
        }
        listener.onNoInterstitialToLoad()
      }
    }
  }

  fun onAdLeftApplication(listener: EasyInterstitialListener?) {
    postInMainThread {
      if (listener != null) {
        listener.onInterstitialClicked()
      }
      // Set even when the listener is null, so a later onAdClosed passes 1.
      status = 1
    }
  }


  /**
   * Implemented by the ad-specific adapter, which owns the actual ad object.
   */
  interface Controller {
    fun onInterstitialLoaded()
    fun showInterstitialAd(listener: EasyInterstitialListener?)
  }

}
