/*
 * Wraps a mediation native ad: the adapter delivers ads of type Any, and wrapAd turns each one
 * into a view wrapper chosen by its runtime type and the requested format. The config comes from
 * the smartAndMediation entry of the shared configs. Target strings are pushed only into that
 * config's Smart argument entries. Google ads become Google wrappers that share one holder. Smart
 * ad elements become Smart wrappers that receive the config's open-URI callback. Any other ad type
 * gives no wrapper.
 */
package com.gardenor.core.ads.mediation.nativead

import android.content.Context
import android.widget.FrameLayout

import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.smartadserver.android.library.model.SASNativeAdElement
import com.gardenor.core.ads.easy.nativead.EasyAbstractNativeAd
import com.gardenor.core.ads.easy.nativead.EasyNativeAd
import com.gardenor.core.ads.easy.nativead.EasyNativeAdFormat
import com.gardenor.core.ads.easy.nativead.EasyNativeAdWrapper
import com.gardenor.core.ads.google.nativeadwrappers.EasyGoogleNativeAdHolder
import com.gardenor.core.ads.google.nativeadwrappers.EasyInterArticleGoogleNativeAdWrapper
import com.gardenor.core.ads.google.nativeadwrappers.EasyRectangleGoogleNativeAdWrapper
import com.gardenor.core.ads.google.nativeadwrappers.EasySquareInsideGoogleNativeAdWrapper
import com.gardenor.core.ads.mediation.adapters.EasyMediationNativeAdAdapter
import com.gardenor.core.ads.mediation.models.EasyNativeAdMediationArgs
import com.gardenor.core.ads.smart.models.EasySmartArgs
import com.gardenor.core.ads.smart.nativeadwrappers.EasyInterArticleSmartAdNativeWrapper
import com.gardenor.core.ads.smart.nativeadwrappers.EasyRectangleSmartAdNativeWrapper
import com.gardenor.core.ads.smart.nativeadwrappers.EasySquareInsideSmartAdNativeWrapper

class EasyMediationNativeAd(context: Context, container: FrameLayout) : EasyAbstractNativeAd<EasyNativeAdMediationArgs, Any, EasyMediationNativeAdAdapter, EasyMediationNativeAdConfig>(context, container) {

    /**
     * Ads arrive typed as Any, so wrapAd has to check the runtime class of each one.
     */
    override val adapter = EasyMediationNativeAdAdapter(context)

    override fun getConfig(configs: EasyNativeAd.Configs) = configs.smartAndMediation

    override fun setTarget(target: String?) {
        // Does nothing while config or its args is null; only EasySmartArgs entries get the
        // target, and the other args are left as they are.
        config?.args?.filterIsInstance(EasySmartArgs::class.java)?.forEach {
            it.setRawTargets(target)
        }
    }

    /**
     * Neither inner when has an else branch, so a new EasyNativeAdFormat value needs a branch in
     * both of them before this compiles.
     */
    override fun wrapAd(ad: Any, format: EasyNativeAdFormat) = when (ad) {
        is UnifiedNativeAd -> {
            // One holder is made per ad and passed to whichever wrapper the format picks.
            val googleAdHolder = EasyGoogleNativeAdHolder(context, ad)
            when (format) {
                EasyNativeAdFormat.SQUARE_INSIDE -> EasySquareInsideGoogleNativeAdWrapper(context, ad, googleAdHolder, adViewProviderFactory)
                EasyNativeAdFormat.RECTANGLE_INSIDE, EasyNativeAdFormat.RECTANGLE_LIST -> EasyRectangleGoogleNativeAdWrapper(context, ad, googleAdHolder, adViewProviderFactory)
                EasyNativeAdFormat.INTER_ARTICLE -> EasyInterArticleGoogleNativeAdWrapper(context, ad, googleAdHolder, adViewProviderFactory)
            }
        }
        is SASNativeAdElement -> when (format) {
            // openUriCallback is null when config is unset or when none was given.
            EasyNativeAdFormat.SQUARE_INSIDE -> EasySquareInsideSmartAdNativeWrapper(context, ad, config?.openUriCallback, adViewProviderFactory)
            EasyNativeAdFormat.RECTANGLE_INSIDE, EasyNativeAdFormat.RECTANGLE_LIST -> EasyRectangleSmartAdNativeWrapper(context, ad, config?.openUriCallback, adViewProviderFactory)
            EasyNativeAdFormat.INTER_ARTICLE -> EasyInterArticleSmartAdNativeWrapper(context, ad, config?.openUriCallback, adViewProviderFactory)
        }
        else -> null
    }
}
