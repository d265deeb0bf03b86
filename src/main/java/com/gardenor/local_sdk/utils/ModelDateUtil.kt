/*
 * Keeps one shared SimpleDateFormat per date pattern that the app parses or shows, and hands them
 * out through the IModelDateUtil getters or as public fields. Each formatter starts out with the
 * default locale. init(locale) then swaps in rebuilt copies for the new locale, so callers should
 * fetch a formatter after init rather than keep an earlier one. The fields apiDateTimeFormat and
 * dateFullTextDisplay are not rebuilt by init.
 */
package com.gardenor.local_sdk.utils

import android.annotation.SuppressLint
import com.bratadex.utils.IModelDateUtil
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

@SuppressLint("SimpleDateFormat")
object ModelDateUtil : IModelDateUtil {

    private var sdfyyyyMMdd = SimpleDateFormat("yyyy-MM-dd")

    /**
     * The hh field is a two-digit 12-hour clock read with an AM/PM marker, so "05:59 PM" parses to
     * hour 17.
     */
    var apiResultTimeFormat = SimpleDateFormat("hh:mm a")

    var apiDateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss") // 2023-03-14T22:30:00,

    var apiDateTimeNoOverrideTimeZoneFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")// 2023-03-14T22:30:00,

    var apiResultDateTimeFormatWithZone =
        SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss' 'ZZZZ")

    var apiDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")

    var apiRequestDateFormat = SimpleDateFormat("yyyy-MM-dd")

    var apiResultDateTimeFormat = SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss")

    private var releaseDateDisplayFormat = SimpleDateFormat("M/d/yy")// 3/18/23

    private var EEEmmdd = SimpleDateFormat("EEE MM/dd")// Wed 03/22

    private var sdfHHmm = SimpleDateFormat("h':'mm a") // 5:59 PM

    var dateTabDisplayFormat = SimpleDateFormat("EEE M/d")// Tue 3/2

    var movieDurationDisplay = SimpleDateFormat("h'hr 'm' min'")

    var releaseWeekDisplay = SimpleDateFormat("MMMM d yyyy")//March 17 2023

    private var dateFullTextDisplay = SimpleDateFormat("EEEE MMMM d")// Thursday November 9

    private var shareDateTimeDisplay = SimpleDateFormat("EEE MM/dd 'at' h':'mm a")

    /**
     * Each field gets a new instance, so a time zone set before this call is dropped. That is why
     * the two GMT zones are set again after each rebuild.
     */
    override fun init(locale: Locale) {
        sdfyyyyMMdd = sdfyyyyMMdd.setLocale(locale)
        releaseDateDisplayFormat = releaseDateDisplayFormat.setLocale(locale).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }
        EEEmmdd = EEEmmdd.setLocale(locale)
        sdfHHmm = sdfHHmm.setLocale(locale)
        apiDateTimeNoOverrideTimeZoneFormat =
            apiDateTimeNoOverrideTimeZoneFormat.setLocale(locale)
        apiResultDateTimeFormatWithZone =
            apiResultDateTimeFormatWithZone.setLocale(locale)
        apiResultDateTimeFormat = apiResultDateTimeFormat.setLocale(locale)
        apiResultTimeFormat = apiResultTimeFormat.setLocale(locale)
        dateTabDisplayFormat = dateTabDisplayFormat.setLocale(locale)
        apiRequestDateFormat = apiRequestDateFormat
            .setLocale(locale)
            .apply {
                // Request dates are formatted in GMT. For example, 22:30 on 2023-03-14 at UTC-5 is
                // 03:30 GMT the next day, so it gives "2023-03-15".
                timeZone = TimeZone.getTimeZone("GMT")
            }
        apiDateFormat = apiDateFormat.setLocale(locale)
        movieDurationDisplay = movieDurationDisplay.setLocale(locale)
        releaseWeekDisplay = releaseWeekDisplay.setLocale(locale)
        shareDateTimeDisplay = shareDateTimeDisplay.setLocale(locale)
    }

    /**
     * The copy keeps the pattern but has a fresh calendar in the default time zone.
     */
    private fun SimpleDateFormat.setLocale(locale: Locale) = SimpleDateFormat(toPattern(), locale)

    override fun getTabDatesFormat(): SimpleDateFormat = dateTabDisplayFormat

    /**
     * This formatter has no time zone set, so it formats in the device's default zone.
     */
    override fun getFormatToPerformCall(): SimpleDateFormat = apiDateTimeNoOverrideTimeZoneFormat

    override fun getFormatForTag(): SimpleDateFormat = sdfyyyyMMdd

    override fun getReleaseDateDisplayFormat(): SimpleDateFormat = releaseDateDisplayFormat

    override fun getReleaseWeekDateDisplayFormat(): SimpleDateFormat = releaseWeekDisplay

    override fun getSimpleDisplayTime(): SimpleDateFormat = sdfHHmm

    /**
     * The tag, API and deeplink getters all return the same sdfyyyyMMdd instance.
     */
    override fun getFormatReturnedByApi(): SimpleDateFormat = sdfyyyyMMdd

    override fun getFormatForDeeplink(): SimpleDateFormat = sdfyyyyMMdd

    override fun getFormatForOrderShare(): SimpleDateFormat = shareDateTimeDisplay

    override fun getDateFullTextDisplayFormat(): SimpleDateFormat = dateFullTextDisplay

    override fun getFormatReturnedByApiWithTimezone(): SimpleDateFormat =
        apiResultDateTimeFormatWithZone
}
