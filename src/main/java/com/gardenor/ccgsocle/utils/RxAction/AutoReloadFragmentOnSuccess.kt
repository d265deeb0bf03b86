/*
 * Rx callback that hands each emitted feed to a listing view, held weakly so that a collected view
 * is silently skipped.
 */
package com.gardenor.ccgsocle.utils.RxAction

import com.bratadex.model.interfaces.IApiResult
import com.bratadex.model.interfaces.IFeed
import com.gardenor.ccgsocle.mvvm.listing.base.SmartBindingListingContainerView
import java.lang.ref.WeakReference
import rx.functions.Action1

open class AutoReloadFragmentOnSuccess<T>(view: SmartBindingListingContainerView) : Action1<T> {

    var weakRef: WeakReference<SmartBindingListingContainerView> = WeakReference(view)

    override fun call(result: T) {
        // Results wrapped as IApiResult are unwrapped to their feed, and anything else is cast
        // directly to IFeed.
        if (result is IApiResult<*>) {
            weakRef.get()?.setLatestFeed(result.feed as IFeed)
        } else {
            weakRef.get()?.setLatestFeed(result as IFeed)
        }
    }
}
