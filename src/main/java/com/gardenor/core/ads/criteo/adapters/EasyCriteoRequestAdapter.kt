/*
 * Suspends an ad request until Criteo answers a bid request for the ad unit, adds the bid to the
 * PublisherAdRequest builder if there is one, then resumes with that same builder.
 */
package com.gardenor.core.ads.criteo.adapters

import com.criteo.publisher.BidResponseListener
import com.criteo.publisher.Criteo
import com.criteo.publisher.model.AdUnit
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.gardenor.core.ads.google.dfp.adapters.EasyAdRequestAdapter
import com.gardenor.core.ads.google.dfp.models.EasyDfpArgs
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class EasyCriteoRequestAdapter(
    private val adUnit: AdUnit
) : EasyAdRequestAdapter() {
    override suspend fun completeRequest(
        adRequestBuilder: PublisherAdRequest.Builder,
        args: EasyDfpArgs
    ) =
        suspendCoroutine<PublisherAdRequest.Builder> { continuation ->
            val bidResponseListener = BidResponseListener { bid ->
                bid?.let {
                    Criteo.getInstance().enrichAdObjectWithBid(adRequestBuilder, bid)
                }
                // Resumes whether or not a bid arrived, so a missing bid still lets the request go
                // on without Criteo data; the listener must fire once, because a second resume of
                // this continuation throws.
                continuation.resume(adRequestBuilder)
            }
            Criteo.getInstance().loadBid(adUnit, bidResponseListener)
        }

}
