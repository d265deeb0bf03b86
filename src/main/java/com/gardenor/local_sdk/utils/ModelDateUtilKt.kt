package com.gardenor.local_sdk.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Throws ParseException when the start of the text doesn't match. The result is the formatter's
 * own Calendar, so the next parse or format on it overwrites the value. Copy it to keep it.
 */
fun String.toCalendar(dateFormat: SimpleDateFormat): Calendar {
    dateFormat.parse(this)
    return dateFormat.calendar
}

fun String.toDateTimeFromApi() = this.toCalendar(
    ModelDateUtil.INSTANCE.apiDateTimeFormat
)

/**
 * Only the time is read, so the date fields stay at 1 January 1970.
 */
fun String.toTimeFromApi() = this.toCalendar(
    ModelDateUtil.INSTANCE.apiResultTimeFormat
)

fun String.toDateTimeWithZoneFromApi() = this.toCalendar(
    ModelDateUtil.INSTANCE.apiResultDateTimeFormatWithZone
)

fun Date.toDisplayableText(): String = ModelDateUtil.INSTANCE.dateTabDisplayFormat.format(this)

fun Date.toApiRequestDateNoOverrideTimezone(): String = ModelDateUtil.INSTANCE.apiDateTimeNoOverrideTimeZoneFormat.format(this)

fun Date.toApiRequestDate(): String = ModelDateUtil.INSTANCE.apiRequestDateFormat.format(this)
