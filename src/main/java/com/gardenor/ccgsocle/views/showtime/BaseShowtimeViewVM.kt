/*
 * Base view model for one showtime button. It exposes the showtime label and decides whether a tap
 * leads to booking. onClick checks isShowtimeEnabled, which subclasses may override, and only then
 * calls handleClick. handleClick builds the showtime screen intent from the showtime, the movie
 * and the current secondary locality, opens it, and records a tracking event.
 */
package com.gardenor.ccgsocle.views.showtime

import android.view.View
import com.bratadex.model.interfaces.IMovie
import com.bratadex.model.interfaces.ISchedule
import com.bratadex.model.interfaces.IShowtime
import com.gardenor.ccgsocle.activities.showtime.ShowtimeActivity
import com.gardenor.ccgsocle.data.LocalityManager
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel
import com.gardenor.ccgsocle.utils.AdjustUtil
import com.gardenor.ccgsocle.utils.datetime.TimeUtils

abstract class BaseShowtimeViewVM(val showtime: IShowtime,
                                  val schedule: ISchedule,
                                  val movie: IMovie) : BaseViewModel() {
    val label: String
        get() = showtime.label

    // Enabled only for upcoming, bookable showtimes
    open val isShowtimeEnabled: Boolean
        get() {
            // A null GMT date or a null isBookable flag disables the button. The isBookable value
            // must convert to exactly 1.
            val visible = showtime.showtimeDateInGMT != null
                    && TimeUtils.isInFuture(showtime.showtimeDateInGMT!!)
                    && showtime.isBookable != null && showtime.isBookable!!.toInt() == 1
            return visible
        }

    fun onClick(view: View) {
        if (isShowtimeEnabled) {
            handleClick(view)
        }
    }

    /**
     * No enabled check happens here; only onClick applies it before calling.
     */
    fun handleClick(view: View) {
        val intent = ShowtimeActivity.getIntent(view.context,
                showtime, movie, LocalityManager.get().currentSecondaryLocality)
        ShowtimeActivity.openMe(view.context, intent, null)
        AdjustUtil.trackAdjustEvent("xz1gjv")
    }
}
