/*
 * Adapts the holder's Google ad view to the generic wrapper delegate. wrapView puts the provided
 * layout inside that view and attaches the wrapper's ad, and destroy releases it. Clicks and hits
 * do nothing here.
 */
package com.gardenor.core.ads.google.nativeadwrappers

import android.view.View
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.gardenor.core.ads.easy.nativead.EasyNativeAdViewProvider
import com.gardenor.core.ads.easy.nativead.EasyNativeAdWrapper

class EasyGoogleNativeAdWrapperDelegate<ViewProvider : EasyNativeAdViewProvider, Wrapper : EasyNativeAdWrapper<UnifiedNativeAd, ViewProvider>>
(wrapper: Wrapper,
private val googleAdHolder: EasyGoogleNativeAdHolder)
    : EasyNativeAdWrapper.Delegate<UnifiedNativeAd, ViewProvider, Wrapper>(wrapper) {

    override fun wrapView(adView: View): View {
        googleAdHolder.adView.addView(adView)
        // Attaching the ad after adding the layout lets the SDK use the asset views already
        // registered through the holder's set methods.
        googleAdHolder.adView.setNativeAd(wrapper.ad)
        // Returns the holder's view, not the layout passed in, so callers must display the
        // returned view.
        return googleAdHolder.adView
    }

    override fun onClick(v: View?) {
        // Do nothing
    }

    override fun destroy() {
        googleAdHolder.adView.destroy()
    }

    override fun hit() {
        // Do nothing
    }
}
