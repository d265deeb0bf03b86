/*
 * Gives the base preferences the Agglomeration class. It removes an order from stored preferences,
 * looking first in the saved order list and then among the orders whose sync failed.
 */
package com.gardenor.ccgsocle.data

import android.content.Context
import com.bratadex.model.interfaces.IOrder
import com.gardenor.local_sdk.model.`object`.Agglomeration

object UserPreferences : BaseUserPreferences() {

    override fun getAgglomerationClass(): Class<*> {
        return Agglomeration::class.java
    }

    override fun removeOrder(context: Context, myorder: IOrder) {
        val orderList = this.getOrderList(context).orders
        // The list is written back only when the order was found in it. Otherwise the synch-failed
        // store is searched instead, so one call removes the order from at most one place.
        if (orderList.contains(myorder)) {
            orderList.remove(myorder)
            this.setOrderList(context, orderList)
        } else {
            val synchFailedOrderList = this.getSynchFailedOrderList(context)
            val usersList = synchFailedOrderList.failedUsers
            // Every failed user is checked, and the order is removed from the first user that has it.
            if (!usersList.isEmpty()) {
                for (user in usersList) {
                    if (synchFailedOrderList.hasOrderForUser(myorder, user)) {
                        this.removeSynchFailedOrder(context, user, myorder)
                        break
                    }
                }
            }
        }
    }
}
