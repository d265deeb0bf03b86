/*
 * Past-order row without selection or delete support; it passes a null parent to the base, and a
 * tap opens the order details screen.
 */
package com.gardenor.ccgsocle.mvvm.listing.myorders

import android.content.Context
import android.view.View

import com.bratadex.model.interfaces.IOrder
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.activities.mytickets.CurrentOrderDetailsActivity

class OldOrderVM(private val order: IOrder)
    : BaseOldOrderVM(null, order) {

    companion object {
        val LAYOUT_ID = R.layout.item_old_order
    }

    fun onClickTicket(view: View, context: Context) {
        CurrentOrderDetailsActivity.openMe(context, order)
    }
}
