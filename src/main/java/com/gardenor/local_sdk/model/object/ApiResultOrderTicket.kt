/*
 * Adapts an OrderSingleFeed to the order-ticket result interface, returning the same bookingOrder
 * object as both the order and the ticket.
 */
package com.gardenor.local_sdk.model.`object`

import com.bratadex.model.interfaces.IApiResultOrderTicket
import com.bratadex.model.interfaces.IOrder
import com.bratadex.model.interfaces.ITicket

class ApiResultOrderTicket(val feed: OrderSingleFeed) : IApiResultOrderTicket {
    override val order: IOrder
        get() = feed.bookingOrder
    override val ticket: ITicket
        get() = feed.bookingOrder
}
