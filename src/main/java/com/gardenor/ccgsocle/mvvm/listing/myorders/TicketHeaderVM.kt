/*
 * Builds the header text for an order summary from the order's showtime, theater, seats and ticket
 * lines. Unlike BaseOldOrderVM, these getters do not check for a null showtime or movie.
 */
package com.gardenor.ccgsocle.mvvm.listing.myorders

import android.content.Context
import android.view.View

import com.bratadex.model.interfaces.IOrder
import com.gardenor.ccgsocle.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TicketHeaderVM(private val order: IOrder) : TicketVM(0) {

    val movieTitle: String get() = order.orderShowtime.orderMovie.title
    /**
     * Abbreviated weekday, numeric month/day and 12-hour time with an am/pm marker, in the device
     * locale.
     */
    val date: String get() = order.orderShowtime.startDate.let {
        SimpleDateFormat("EEE MM/dd 'at' h':'mm a", Locale.getDefault()).format(Date(it))
    }
    val theatre: String get() = order.orderShowtime.theater.name

    /**
     * Hides the theater row when the name is empty.
     */
    val theatreVisibility get() = if (order.orderShowtime.theater.name.isEmpty()) View.GONE else View.VISIBLE

    fun getSeats(context: Context): String {
            // With seatsCount set, the plural text is cut before its last "-", and the whole text
            // is kept when it has none.
            return if(order.seatsCount != 0) {
                context.resources.getQuantityString(
                        R.plurals.X_seats_colon_Y,
                        order.seatsCount,
                        order.seatsCount,
                        order.orderShowtime.chairs).let {
                    it.substringBeforeLast("-")
                }
            } else {
            // Otherwise counts ticket-line quantities, skipping any line whose description
            // contains "donation" in any case. For example, 2 adult and 1 Donation gives 2 seats.
            order.ticketLines.sumBy {
                if (!it.itemDescription.toLowerCase().contains("donation"))
                    it.quantity
                else
                    0
            }.let { quantity ->
                    context.resources.getQuantityString(R.plurals.X_seats, quantity, quantity)
                }
            }
        }

    fun getTitle(context: Context) = context.getString(R.string.order_summary)
}
