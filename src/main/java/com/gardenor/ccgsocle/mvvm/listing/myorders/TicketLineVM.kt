/*
 * Formats one priced line of an order summary.
 */
package com.gardenor.ccgsocle.mvvm.listing.myorders

class TicketLineVM(
        private val description: String,
        private val price: Float,
        val hasToFormat: Boolean,
        private val descriptionTalkBack: String = ""
): TicketVM(2) {

    val lineLabel: String
        get() = description

    /**
     * With hasToFormat the price is in cents, so 1250f gives "$12.50"; otherwise it is already in
     * dollars, so 12.5f gives "$12.50".
     */
    val linePrice: String
        get() = if (hasToFormat) {
            "$${String.format("%.2f", price.toDouble() / 100)}"
        } else {
            "$${String.format("%.2f",price)}"
        }

    /**
     * Falls back to the empty default when no spoken description is given.
     */
    val contentDescription: String
        get() = descriptionTalkBack
}
