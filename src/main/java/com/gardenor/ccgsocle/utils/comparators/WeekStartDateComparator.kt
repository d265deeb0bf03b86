package com.gardenor.ccgsocle.utils.comparators

import com.bratadex.model.interfaces.IMovie
import java.util.Comparator

/**
 * Orders movies by the start of their first week on screen, earliest first.
 */
class WeekStartDateComparator : Comparator<IMovie> {
    override fun compare(o1: IMovie, o2: IMovie): Int {
        val d1 = o1.firstWeekStartDate
        val d2 = o2.firstWeekStartDate
        return when {
            d1 == null && d2 == null -> 0
            d1 == null -> 1
            d2 == null -> -1
            else -> d1.compareTo(d2)
        }
    }
}
