/*
 * Gives every SASBannerView.BannerListener callback an empty body, so a subclass overrides only
 * the banner events it needs and the rest are ignored.
 */
package com.gardenor.core.ads.smart.helpers

import com.smartadserver.android.library.model.SASAdElement
import com.smartadserver.android.library.ui.SASBannerView

/**
 * Easy to use listener.
 */
abstract class EasySASBannerListener : SASBannerView.BannerListener {
    override fun onBannerAdLoaded(bannerView: SASBannerView, adElement: SASAdElement) {}
    /**
     * A load failure is dropped by default; a subclass must override this to react to it.
     */
    override fun onBannerAdFailedToLoad(bannerView: SASBannerView, e: Exception) {}
    override fun onBannerAdClosed(bannerView: SASBannerView) {}
    override fun onBannerAdClicked(bannerView: SASBannerView) {}
    override fun onBannerAdExpanded(bannerView: SASBannerView) {}
    override fun onBannerAdCollapsed(bannerView: SASBannerView) {}
    override fun onBannerAdResized(bannerView: SASBannerView) {}
    /**
     * The videoEvent code is ignored by default.
     */
    override fun onBannerAdVideoEvent(bannerView: SASBannerView, videoEvent: Int) = Unit
}
