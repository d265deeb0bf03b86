/*
 * Holds one showtime that Gson builds from API JSON. It serves that showtime through IShowtime and
 * can be passed between Android components as a Parcelable. Getters turn the raw start-time string
 * into Calendar and Date values and scan the experience attributes for formats such as 3D, Dolby
 * and ICE. The Parcel constructor must read fields in exactly the order and with the same read
 * calls that writeToParcel uses.
 */
package com.gardenor.local_sdk.model.`object`

import android.os.Parcel
import android.os.Parcelable
import com.bratadex.model.interfaces.IAmenity
import com.bratadex.model.interfaces.IShowtime
import com.bratadex.utils.toString
import com.google.gson.annotations.SerializedName
import com.gardenor.local_sdk.utils.ModelDateUtil
import com.gardenor.local_sdk.utils.toCalendar
import com.gardenor.local_sdk.utils.toDateTimeWithZoneFromApi
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

data class WmpTime(
    @SerializedName("SessionExpired") val sessionExpired: Boolean? = null,
    @SerializedName("CinemaName") val cinemaName: String? = null,
    @SerializedName("Experience") val experience: List<WmpAttribute>? = null,
    @SerializedName("NotBookable") val notBookable: Boolean? = null,
    @SerializedName("SoldOut") val soldOut: Boolean? = null,
    @SerializedName("Screen") val screen: String? = null,
    @SerializedName("StartDateTime") val startTime: String? = null,
    @SerializedName("CinemaId") val cinemaId: Int? = null,
    @SerializedName("Scheduleid") val scheduleid: String? = null,
    @SerializedName("ExternalScheduleId") val externalId: String? = null,
    @SerializedName("ExternalCinemaId") val externalCinemaId: String? = null,
    @SerializedName("RedirectTicketingUrl") val redirectTicketingUrl: String? = null
) : IShowtime, Parcelable {

    /**
     * The string is parsed again on every access and the result is not cached; it is null when
     * startTime is null.
     */
    val calendarTimeZoneCorrected: Calendar?
        get() = startTime?.toDateTimeWithZoneFromApi()

    val calendarTime: Calendar?
        get() = startTime?.toCalendar(ModelDateUtil.apiResultDateTimeFormat)

    val liteTheatre: Theater
        get() = Theater(cinemaName = cinemaName, cinemaId = cinemaId)

    /**
     * Parcel reads are positional, so each read here matches, in order and type, a write in
     * writeToParcel. A mismatch would shift every later field. The nullable Booleans and the Int
     * go through readValue/writeValue so that a null survives the round trip.
     */
    @Suppress("LongMethod")
    constructor(source: Parcel) : this(
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readString(),
        ArrayList<WmpAttribute>().apply { source.readList(this, WmpAttribute::class.java.classLoader) },
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readString(),
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(sessionExpired)
        writeString(cinemaName)
        writeList(experience)
        writeValue(notBookable)
        writeValue(soldOut)
        writeString(screen)
        writeString(startTime)
        writeValue(cinemaId)
        writeString(scheduleid)
        writeString(externalId)
        writeString(externalCinemaId)
        writeString(redirectTicketingUrl)
    }

    override fun describeContents() = 0

    /**
     * Appends the experience ids in ascending order with no separator, so ids 3 and 1 give "13".
     * The result is an empty string when experience is null or empty.
     */
    val type: String
        get() {
            val type = StringBuilder()
            experience?.sortedBy { it.id }?.forEach { type.append(it.id) }
            return type.toString()
        }

    override fun getShowTimeDate(): Date? = calendarTime?.time

    /**
     * Falls back to the start time parsed without the zone correction when the zoned parse gives
     * null.
     */
    override fun getShowtimeDateInGMT(): Date? = calendarTimeZoneCorrected?.time ?: getShowTimeDate()

    /**
     * Comparing with == true turns a null experience list into false, and the three checks below
     * do the same.
     */
    override fun isIn3D(): Boolean = experience?.any { it.is3D } == true

    override fun hasHandicapAccess(): Boolean = experience?.any { it.isHandicapAccess } == true

    override fun hasDolby(): Boolean = experience?.any { it.isDolby } == true

    override fun hasImax(): Boolean = false

    override fun hasIce(): Boolean = experience?.any { it.isIce } == true

    override fun getExhibitorComment(): String = ""

    override fun getCode(): String = externalId.orEmpty()

    override fun getAmenities(): List<IAmenity> = experience.orEmpty() as List<IAmenity>

    /**
     * Formats the start time parsed without the zone correction, and gives an empty string when no
     * calendar results.
     */
    override fun getLabel(): String = calendarTime?.time?.toString(ModelDateUtil.simpleDisplayTime).orEmpty()

    override fun getReservationUrl(): String? = redirectTicketingUrl

    override fun getIsBookable(): Int? = 1

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WmpTime> = object : Parcelable.Creator<WmpTime> {
            override fun createFromParcel(source: Parcel): WmpTime {
                return WmpTime(source)
            }

            override fun newArray(size: Int): Array<WmpTime?> {
                return arrayOfNulls(size)
            }
        }
    }
}
