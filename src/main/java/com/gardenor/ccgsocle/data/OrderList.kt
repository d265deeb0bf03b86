/*
 * Keeps orders in a mutable list of the local Order type behind the IOrderList interface and
 * splits them into current and old by start time. Each IOrder passed to add or cancelOrder is cast
 * to Order, so callers must pass Order instances.
 */
package com.gardenor.ccgsocle.data

import com.bratadex.data.IOrderList
import com.bratadex.model.interfaces.IOrder
import com.gardenor.local_sdk.model.`object`.Order
import java.util.Date

class OrderList @JvmOverloads constructor(private val storedOrders: MutableList<Order> = ArrayList()) : IOrderList {

    override fun getOrders(): MutableList<IOrder> {
        // Returns the stored list itself, not a copy, so changes made through it change this
        // OrderList.
        return storedOrders  as MutableList<IOrder>
    }

    override fun cancelOrder(order: IOrder) {
        storedOrders.remove(order as Order)
    }

    override fun add(order: IOrder) {
        this.storedOrders.add(order as Order)
    }

    override fun addAll(newOrders: List<IOrder>) {
        this.storedOrders.addAll(newOrders as Collection<Order>)
    }

    override fun getCurrentOrders(): List<IOrder> {
        return getTypedOrders(true)
    }

    override fun getOldOrders(): List<IOrder> {
        return getTypedOrders(false)
    }

    /**
     * Both lists are rebuilt against the clock on every call and one is discarded. For example, an
     * order with startDateLng 1,000,000 stays current while now is at most 8,200,000 ms. An empty
     * store gives an empty list either way.
     */
    private fun getTypedOrders(current: Boolean): List<IOrder> {
        val currentOrders = ArrayList<IOrder>()
        val oldOrders = ArrayList<IOrder>()
        if (!storedOrders.isEmpty()) {
            val today = Date().time

            for (order in storedOrders) {
                // An order stays current until two hours after its start
                if (today <= order.startDateLng + 7200000) {
                    currentOrders.add(order)
                } else {
                    oldOrders.add(order)
                }
            }
        }
        return if (current) {
            currentOrders
        } else {
            oldOrders
        }
    }
}
