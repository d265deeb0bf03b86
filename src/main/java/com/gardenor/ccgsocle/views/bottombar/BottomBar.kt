/*
 * Shows a badge on the tickets tab with the number of current orders. The count comes from the
 * shared orders stream, which is subscribed once the bar's items are attached.
 */
package com.gardenor.ccgsocle.views.bottombar

import android.content.Context
import android.util.AttributeSet

import com.gardenor.ccgsocle.data.OrderSynchManager
import rx.Subscription

class BottomBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseBottomBar(context, attrs, defStyleAttr) {
    private var ordersSubscription: Subscription? = null

    override fun onItemsAttached() {
        super.onItemsAttached()
        // The empty handler swallows stream errors, and an empty order list leaves the badge
        // untouched.
        ordersSubscription = OrderSynchManager.ordersObservable.subscribe({ iOrderList ->
            if (iOrderList.currentOrders.isNotEmpty())
                getTabWithType("TICKETS")?.addNotificationsCount(iOrderList.currentOrders.size)
        }, {})
    }

    /**
     * The bar leaves its window with its screen, so the stream is released here.
     */
    override fun onDetachedFromWindow() {
        ordersSubscription?.unsubscribe()
        super.onDetachedFromWindow()
    }
}
