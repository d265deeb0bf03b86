/*
 * Gson model for a response whose "order" field holds one Order, exposed as a feed order.
 */
package com.gardenor.local_sdk.model.`object`

import com.bratadex.model.interfaces.IFeedOrder
import com.bratadex.model.interfaces.IOrder
import com.google.gson.annotations.SerializedName
import com.gardenor.local_sdk.model.container.ApiFeed

class OrderSingleFeed(
        @SerializedName("order")
        val bookingOrder: Order) : ApiFeed<Order>(), IFeedOrder
{
    // Casts the inherited feed value, not bookingOrder.
    override val order
        get() = feed as IOrder
}
