package com.gardenor.ccgsocle.views.bottombar

import android.content.Context
import android.util.AttributeSet

import com.gardenor.ccgsocle.data.OrderSynchManager

class BottomBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseBottomBar(context, attrs, defStyleAttr) {
    override fun onItemsAttached() {
        super.onItemsAttached()
        // Stream errors are ignored by the empty handler. A badge is added only when there are
        // current orders.
        OrderSynchManager.ordersObservable.subscribe({ iOrderList ->
            if (iOrderList.currentOrders.isNotEmpty())
                // The badge count is the number of current orders. Nothing happens if no TICKETS
                // tab exists.
                getTabWithType("TICKETS")?.addNotificationsCount(iOrderList.currentOrders.size)
        }, {})
    }
}
