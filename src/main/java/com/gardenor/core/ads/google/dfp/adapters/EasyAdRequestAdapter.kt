/*
 * Passes one ad request builder through a chain of adapters: the optional prebid adapter first,
 * then each non-null criteo adapter, each taking the builder the previous one returned. The
 * suspending entry runs the chain; the listener entry launches it in a scope, GlobalScope by
 * default, and delivers the result on the main dispatcher.
 */
package com.gardenor.core.ads.google.dfp.adapters

import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.gardenor.core.ads.google.dfp.models.EasyDfpArgs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class EasyAdRequestAdapter {

    fun interface Listener {
        fun onRequestCompleted(adRequestBuilder: PublisherAdRequest.Builder)
    }

    /**
     * The returned builder is what the next adapter receives, so it may differ from the one passed
     * in.
     */
    abstract suspend fun completeRequest(adRequestBuilder: PublisherAdRequest.Builder, args: EasyDfpArgs): PublisherAdRequest.Builder

    companion object {

        suspend fun completeRequest(args: EasyDfpArgs): PublisherAdRequest.Builder {
            var requestBuilder = args.adRequestBuilder
            val adapters = mutableListOf<EasyAdRequestAdapter>()
            args.prebidAdapter?.let { adapters += it }
            args.criteoAdapters?.filterNotNullTo(adapters)
            // Each adapter completes the builder returned by the previous one
            adapters.forEach { adapter -> requestBuilder = adapter.completeRequest(requestBuilder, args) }
            // With no adapters, the builder from args comes back unchanged.
            return requestBuilder
        }

        @OptIn(DelicateCoroutinesApi::class)
        @JvmStatic
        @JvmOverloads
        fun completeRequest(scope: CoroutineScope = GlobalScope, args: EasyDfpArgs, listener: Listener) {
            scope.launch {
                val requestBuilder = EasyAdRequestAdapter.completeRequest(args = args)
                // The listener runs on the main thread even when the scope uses another
                // dispatcher.
                withContext(Dispatchers.Main) { listener.onRequestCompleted(requestBuilder) }
            }
        }
    }
}
