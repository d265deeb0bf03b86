/*
 * Adds Prebid demand to a Google ad request before it is sent. completeRequest builds a Prebid ad
 * unit that matches the args, either a banner unit from the listed sizes or an interstitial unit.
 * It then suspends while fetchDemand runs on the main thread and resumes with the same builder
 * once the fetch completes. Any other args type gets its builder back unchanged.
 */
package com.gardenor.core.ads.prebid.adapters

import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.gardenor.core.ads.google.dfp.adapters.EasyAdRequestAdapter
import com.gardenor.core.ads.google.dfp.models.EasyDfpArgs
import com.gardenor.core.ads.google.dfp.models.EasyDfpBannerArgs
import com.gardenor.core.ads.google.dfp.models.EasyDfpInterstitialArgs
import com.gardenor.util.thread.postInMainThread
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.prebid.mobile.BannerAdUnit
import org.prebid.mobile.InterstitialAdUnit
import org.prebid.mobile.OnCompleteListener
import org.prebid.mobile.ResultCode

class EasyPrebidAdapter(
    val serverConfigurationId: String,
) : EasyAdRequestAdapter() {
    override suspend fun completeRequest(
        adRequestBuilder: PublisherAdRequest.Builder,
        args: EasyDfpArgs,
    ): PublisherAdRequest.Builder {
        val adUnit = when (args) {
            is EasyDfpBannerArgs -> {
                BannerAdUnit(
                    serverConfigurationId,
                    args.adSizes[0].width,
                    args.adSizes[0].height
                ).also { adUnit ->
                    // The first size is the main one, the others are added as additional sizes
                    args.adSizes.asSequence()
                        .drop(1)
                        .forEach { adSize ->
                            adUnit.addAdditionalSize(adSize.width, adSize.height)
                        }
                }
            }
            is EasyDfpInterstitialArgs -> {
                InterstitialAdUnit(serverConfigurationId)
            }
            else -> {
                // A null unit makes the elvis below return the builder at once, without
                // suspending.
                null
            }
        } ?: return adRequestBuilder
        return suspendCoroutine { continuation ->
            postInMainThread {
                adUnit.fetchDemand(adRequestBuilder, object : OnCompleteListener {
                    override fun onComplete(resultCode: ResultCode?) {
                        // Resumes whatever the result code is, so a failed bid fetch still hands
                        // back the builder and the ad request goes ahead.
                        continuation.resume(adRequestBuilder)
                    }
                })
            }
        }
    }
}
