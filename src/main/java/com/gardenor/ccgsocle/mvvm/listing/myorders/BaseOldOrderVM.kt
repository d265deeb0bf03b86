/*
 * Exposes display text for one past order, read from the IOrder on every access rather than
 * cached. Title and poster come from the showtime's movie and are null whenever the showtime or
 * movie is null.
 */
package com.gardenor.ccgsocle.mvvm.listing.myorders

import com.bratadex.model.interfaces.IOrder
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OldTicketsVM

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class BaseOldOrderVM(private val globalVM: OldTicketsVM?, private val order: IOrder)
    : BaseViewModel() {

    val title: String? get() {
        return if (order.orderShowtime != null) {
            if (order.orderShowtime.orderMovie != null) {
                order.orderShowtime.orderMovie.title
            } else null
        } else null
    }

    val subtitle: String get() = order.startDateStr

    val contentDescription: String get() {
        // Without a showtime start date the preformatted startDateStr is used; otherwise the
        // millisecond timestamp gets full weekday and month names plus 12-hour time.
        val shotwimeDate = order.orderShowtime?.startDate ?: return subtitle
        val date = Date(shotwimeDate)
        return SimpleDateFormat("EEEE MMMM dd 'at' h':'mm a", Locale.getDefault()).format(date)
    }

    open val posterUrl: String? get() = if (order.orderShowtime != null) {
        if (order.orderShowtime.orderMovie != null) {
            val url = order.orderShowtime.orderMovie.poster
            // A URL beginning with // gets the http: scheme prepended; any other URL is returned
            // unchanged.
            if (url.startsWith("//")) {
                "http:$url"
            } else {
                url
            }
        } else null
    } else null
}
