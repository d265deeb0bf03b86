/*
 * Opens the calendar app's insert-event screen prefilled with a showtime's movie title, start, end
 * and theater location. The user confirms there, and nothing is written to the calendar directly.
 */
package com.gardenor.ccgsocle.utils.datetime

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import com.bratadex.model.interfaces.IMovie
import com.bratadex.model.interfaces.IShowtime
import com.bratadex.model.interfaces.ITheater
import java.util.Date

object CalendarUtil {

    fun addShowtimeToCalendar(context: Context, movie: IMovie, showtime: IShowtime, theatre: ITheater,
                              addTimeAfterEndOfMovie: Boolean = false, isCCGAddressFormat: Boolean = false) {
        var startTime = 0L
        var endTime = 0L

        //set the start time of the showtime
        var startDate = showtime.getShowtimeDateInGMT()
        startTime = startDate.getTime()
        // Runtime is in seconds, so it is converted to milliseconds: a 7200-second movie starting
        // at time T ends at T + 7,200,000.
        endTime = startTime + (movie.runtimeInSec * 1000L)

        //set the end time of the showtime
        val endDate = Date(endTime)

        val message = "start time: ${startDate.getTime()}, end time: ${endDate.getTime()}"

        //initialize the calendar intent object
        val calIntent = Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startDate.getTime())
                .putExtra(CalendarContract.Events.TITLE, movie.title)

        // The CCG format puts the postal code before the city, while the other format lists city,
        // area, then postal code.
        if(isCCGAddressFormat) {
            calIntent.putExtra(CalendarContract.Events.EVENT_LOCATION, "${theatre.address}, ${theatre.postalCode} ${theatre.city}")
        }else{
            calIntent.putExtra(CalendarContract.Events.EVENT_LOCATION, "${theatre.address}, ${theatre.city}, ${theatre.area} ${theatre.postalCode}")
        }

        if(addTimeAfterEndOfMovie) {
            // Pads the end time by 30 minutes, so T + 7,200,000 becomes T + 9,000,000, while
            // endDate keeps the unpadded value.
            endTime += 1800000; //add 30 minutes
        }

        calIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime)

        context.startActivity(calIntent)
    }
}
