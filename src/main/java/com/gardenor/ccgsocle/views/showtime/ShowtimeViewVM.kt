/*
 * Showtime button model that stays enabled until 15 minutes after the showtime starts, instead of
 * until the start itself as in the base.
 */
package com.gardenor.ccgsocle.views.showtime

import com.bratadex.model.interfaces.IMovie
import com.bratadex.model.interfaces.ISchedule
import com.bratadex.model.interfaces.IShowtime
import com.gardenor.ccgsocle.utils.datetime.TimeUtils
import java.util.Date

/**
 * A bookable 20:00 showtime stays tappable until 20:15. A null isBookable or null date makes
 * either comparison fail, so the button is disabled.
 */
class ShowtimeViewVM(showtime: IShowtime, schedule: ISchedule, movie: IMovie) : BaseShowtimeViewVM(showtime, schedule, movie) {

    // LOCK Showtime for 15 minutes upcoming
    override val isShowtimeEnabled: Boolean
        get() = showtime.isBookable?.toInt() == 1
                && showtime.showtimeDateInGMT?.let { TimeUtils.isInFuture(Date(it.time + 15 * 60 * 1000)) } == true
}
