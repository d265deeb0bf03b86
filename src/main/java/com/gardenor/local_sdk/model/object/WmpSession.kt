/*
 * Describes one dated schedule entry read from JSON and answers ISchedule queries by looking at
 * its list of times. Theater, showtimes and feature flags all come from times, and a null list
 * gives empty or false results. The week start and first showtime dates come only from the date
 * string. Filters are matched against each time's amenities but offered from each time's
 * experience attributes. Parcel support writes and reads the six fields in one fixed order.
 */
package com.gardenor.local_sdk.model.`object`

import android.os.Parcel
import android.os.Parcelable

import com.bratadex.model.Filter
import com.bratadex.model.interfaces.IFilter
import com.bratadex.model.interfaces.ILiteTheater
import com.bratadex.model.interfaces.ISchedule
import com.bratadex.model.interfaces.IShowtime
import com.bratadex.utils.previousFriday
import com.google.gson.annotations.SerializedName
import com.gardenor.local_sdk.utils.toDateTimeFromApi

import java.util.ArrayList
import java.util.Date

data class WmpSession(
    @SerializedName("DisplayDate") val displayDate: String? = null,
    @SerializedName("NewDate") val newDate: String? = null,
    @SerializedName("Times") val times: List<WmpTime>? = null,
    @SerializedName("ActualDisplayDate") val actualDisplayDate: String? = null,
    @SerializedName("ActualDate") val actualDate: String? = null,
    @SerializedName("Date") val date: String? = null
) : ISchedule {
    /**
     * Must read in the same order as writeToParcel, with times read back as a list of WmpTime.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        ArrayList<WmpTime>().also { parcel.readList(it, WmpTime::class.java.classLoader) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Groups times by their type value, keeping each group in list order; a null list gives an
     * empty map.
     */
    fun getTypedTimeLists() = times?.groupBy { it.type } ?: emptyMap()

    /**
     * Treats the first time as representative, so getTheater depends on the list order.
     */
    fun getTypicalTime() = times?.firstOrNull()

    override fun getVersion() = ""

    override fun getTheater(): ILiteTheater? = getTypicalTime()?.liteTheatre

    override fun getShowtimeByDates(): List<IShowtime> = times ?: emptyList()

    /**
     * These flag checks return true as soon as one time has the feature, and false when times is
     * null or empty.
     */
    override fun isIn3D() = times?.any { it.isIn3D() } ?: false

    override fun hasHandicapAccess() = times?.any { it.hasHandicapAccess() } ?: false

    override fun hasDolby() = times?.any { it.hasDolby() } ?: false

    override fun hasIce() = times?.any { it.hasIce() } ?: false

    override fun hasImax() = times?.any { it.hasImax() } ?: false

    /**
     * Both language flags are fixed and do not depend on the times.
     */
    override fun isOriginalVersion() = true

    override fun isFrenchVersion() = false

    /**
     * Parses the date string, moves it back to the previous Friday and returns that as a Date, or
     * null if date is missing or does not parse.
     */
    override fun getWeekStartDate(): Date? = date?.toDateTimeFromApi()?.previousFriday()?.time

    /**
     * Uses Date.toString, so the text is not in the API's date format.
     */
    override fun getWeekStartDateStr(): String? = getWeekStartDate()?.toString()

    /**
     * Does nothing, because the week start is always derived from date.
     */
    override fun setWeekStartDate(weekStartDate: String?) { }

    override fun getFirstShowtimeDate(): Date? = date?.toDateTimeFromApi()?.time

    /**
     * Passes when at least one filter matches, so an empty filter list always gives false.
     */
    override fun isFiltersCompliant(filters: List<IFilter>) = filters.any { isFilterCompliant(it) }

    override fun isFilterCompliant(filter: IFilter): Boolean {
        // A filter matches when any time has an amenity whose key equals the filter id; a time
        // with null amenities does not match.
        return times?.any { it.amenities?.any { amenity -> amenity.key == filter.id } ?: false } ?: false
    }

    /**
     * Builds one Filter per experience attribute across all times and removes duplicates using
     * Filter equality.
     */
    fun extractPossibleFilters(): List<IFilter> {
        return times?.let {
            val experiences = mutableListOf<List<WmpAttribute>>()
            it.forEach { time ->
                time.experience?.let { experience -> experiences.add(experience) }
            }
            experiences.flatMap { attributes ->
                attributes.map {
                    Filter(it)
                }
            }.distinct()
        } ?: emptyList()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayDate)
        parcel.writeString(newDate)
        parcel.writeList(times)
        parcel.writeString(actualDisplayDate)
        parcel.writeString(actualDate)
        parcel.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WmpSession> {
            override fun createFromParcel(parcel: Parcel): WmpSession {
                return WmpSession(parcel)
            }

            override fun newArray(size: Int): Array<WmpSession?> {
                return arrayOfNulls(size)
            }
        }
    }
}
