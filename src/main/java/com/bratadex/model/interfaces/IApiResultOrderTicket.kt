package com.bratadex.model.interfaces

/**
 * A booked order as the ticketing service returns it, seen as an order and as a ticket.
 */
interface IApiResultOrderTicket {
    val order: IOrder
    val ticket: ITicket
}
