package com.bratadex.model.interfaces

/**
 * One line of a receipt: a ticket type, its unit price and quantity.
 */
interface ITicketLine {
    val itemCode: String
    val individualPrice: Int
    val totalLinePrice: Int
    val quantity: Int
    val itemDescription: String
}
