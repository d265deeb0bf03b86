/*
 * Extension helpers convert between epoch milliseconds, Date and Calendar, and move a Calendar to
 * a given weekday. previousFriday and nextDateWithDay work on a GregorianCalendar copy in the
 * default time zone, so the receiver is left as it was, while keepOnlyDateNotTime changes its
 * receiver and returns it.
 */
package com.bratadex.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone

/**
 * 24*60*60*1000 = 86,400,000, a fixed count, so plusOneWeek always adds exactly 604,800,000 ms.
 */
val oneDayInMilliseconds: Long = 24 * 60 * 60 * 1000

/**
 * Converts number of milliseconds from 01/01/1970 to a Date
 */
fun Long.toDate(): Date = Date(this)

fun Calendar.previousFriday(): Calendar {
    val previousFriday = GregorianCalendar()
    previousFriday.timeInMillis = this.timeInMillis
    // Days to step back: Wednesday (4) minus Friday (6) is -2, which wraps to 5; on a Friday this
    // is 0, so the same date comes back with its time unchanged.
    var dayDifference = previousFriday[Calendar.DAY_OF_WEEK] - Calendar.FRIDAY
    if (dayDifference < 0) {
        dayDifference += 7
    }
    previousFriday.add(Calendar.DAY_OF_YEAR, -dayDifference)
    return previousFriday
}
/**
 * return the calendar corresponding the next date with given day of week (e.g:Thursday)
 */
fun Calendar.nextDateWithDay(day: Int): Calendar {
    if (day != Calendar.MONDAY &&
        day != Calendar.TUESDAY &&
        day != Calendar.WEDNESDAY &&
        day != Calendar.THURSDAY &&
        day != Calendar.FRIDAY &&
        day != Calendar.SATURDAY &&
        day != Calendar.SUNDAY)
        throw IllegalArgumentException("Requested day should be a week day like Calendar.MONDAY")
    val nextDay = GregorianCalendar()
    nextDay.timeInMillis = this.timeInMillis
    // Counting starts from the next day, so a receiver already on the requested day gives the date
    // one week later, set to midnight.
    nextDay.add(Calendar.DAY_OF_YEAR, 1)
    nextDay.keepOnlyDateNotTime()
    while ((nextDay[Calendar.DAY_OF_WEEK] != day)) {
        nextDay.add(Calendar.DAY_OF_YEAR, 1)
    }
    return nextDay
}

fun Date.toCalendar(): Calendar {
    val c = GregorianCalendar()
    c.timeInMillis = time
    return c
}

fun Date.toCalendarGMT(): Calendar {
    // Same instant as toCalendar, but the calendar fields are read in GMT instead of the default
    // zone.
    val c = GregorianCalendar(TimeZone.getTimeZone("GMT"))
    c.timeInMillis = time
    return c
}

fun Calendar.keepOnlyDateNotTime():Calendar{
    this[Calendar.HOUR_OF_DAY] = 0
    this[Calendar.MINUTE] = 0
    this[Calendar.SECOND] = 0
    this[Calendar.MILLISECOND] = 0
    return this
}
fun Date.previousFridayDate():Date = toCalendar().previousFriday().time
fun Date.toString(dateFormat: SimpleDateFormat):String = dateFormat.format(this)

/**
 * add one week in milli seconds
 */
fun Long.plusOneWeek():Long = this+ oneDayInMilliseconds*7
