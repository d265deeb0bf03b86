/*
 * Formats an order's total from a price string in cents, e.g. "1250" gives "$12.50".
 */
package com.gardenor.ccgsocle.mvvm.listing.myorders

class TicketFooterVM(private val price: String,
                     private val typeCard: String,
                     private val cardEnding: String): TicketVM(1) {

    val paymentDetails: String
        get() = "$${String.format("%.2f", price.toDouble() / 100)}"

    val paymentTotal: String
        get() = "$${String.format("%.2f", price.toDouble() / 100)} charged to $typeCard ending $cardEnding"


}
