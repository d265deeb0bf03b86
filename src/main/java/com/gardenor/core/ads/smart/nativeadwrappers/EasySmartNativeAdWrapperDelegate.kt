package com.gardenor.core.ads.smart.nativeadwrappers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.smartadserver.android.library.model.SASNativeAdElement
import com.gardenor.core.ads.easy.nativead.EasyNativeAdViewProvider
import com.gardenor.core.ads.easy.nativead.EasyNativeAdWrapper

class EasySmartNativeAdWrapperDelegate<ViewProvider : EasyNativeAdViewProvider, Wrapper : EasyNativeAdWrapper<SASNativeAdElement, ViewProvider>>(
    val context: Context,
    wrapper: Wrapper,
    var openUriCallback: EasyNativeOpenUriCallback?,
) : EasyNativeAdWrapper.Delegate<SASNativeAdElement, ViewProvider, Wrapper>(wrapper) {
    override fun onClick(v: View) {
        // The click is counted before navigation, so it is recorded even if opening the URL
        // throws.
        wrapper.ad.triggerClickCount()
        val callback = openUriCallback
        val clickUrl = wrapper.ad.clickUrl
        // The callback is used only when both it and a click URL are present. Otherwise, if a
        // click URL is present, an ACTION_VIEW intent is started.
        if (callback != null && clickUrl != null) {
            callback.openInside(context, clickUrl)
        } else if (clickUrl != null) {
            context.startActivity(Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(clickUrl)
            })
        }
    }

    override fun hit() {
        wrapper.ad.triggerImpressionCount()
    }

    override fun destroy() {
        // Releases the callback, so later clicks fall back to ACTION_VIEW.
        openUriCallback = null
    }
}
