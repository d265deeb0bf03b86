/*
 * Replaces the base listing's latest upcoming date with the last second of the current day on the
 * device clock. The constructors only forward to the base view.
 */
package com.gardenor.ccgsocle.views.listing.express

import android.content.Context
import android.util.AttributeSet
import com.bratadex.utils.toCalendar
import com.bratadex.utils.toDate
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class ExpressShowtimesVerticalListingContainerView : BaseExpressShowtimesVerticalListingContainerView {
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attributeSet: AttributeSet) : super(context, attributeSet)

    // defStyleAttr is not forwarded to the base view
    constructor(context: Context?, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet
    )

    // End of the current day (23:59:59)
    override fun getLatestUpcomingDate(): Date {
        // The GregorianCalendar constructor uses the default time zone and sets milliseconds to
        // zero, so a call at 14:05 returns 23:59:59.000 of that same day.
        val now = System.currentTimeMillis().toDate().toCalendar()
        return GregorianCalendar(
            now[Calendar.YEAR],
            now[Calendar.MONTH],
            now[Calendar.DAY_OF_MONTH],
            23,
            59,
            59
        ).time
    }
}
