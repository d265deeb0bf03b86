package com.gardenor.local_sdk.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Throws ParseException when the start of the text doesn't match. The result is a copy of the
 * formatter's Calendar, so later parses leave it unchanged.
 */
fun String.toCalendar(dateFormat: SimpleDateFormat): Calendar {
    dateFormat.parse(this)
    return dateFormat.calendar.clone() as Calendar
}

fun String.toDateTimeFromApi() = this.toCalendar(
    ModelDateUtil.apiDateTimeFormat
)

/**
 * Only the time is read, so the date fields stay at 1 January 1970.
 */
fun String.toTimeFromApi() = this.toCalendar(
    ModelDateUtil.apiResultTimeFormat
)

fun String.toDateTimeWithZoneFromApi() = this.toCalendar(
    ModelDateUtil.apiResultDateTimeFormatWithZone
)

fun Date.toDisplayableText(): String = ModelDateUtil.dateTabDisplayFormat.format(this)

fun Date.toApiRequestDateNoOverrideTimezone(): String = ModelDateUtil.apiDateTimeNoOverrideTimeZoneFormat.format(this)

fun Date.toApiRequestDate(): String = ModelDateUtil.apiRequestDateFormat.format(this)
