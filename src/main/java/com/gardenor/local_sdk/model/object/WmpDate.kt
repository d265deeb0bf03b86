/*
 * Wraps a Date as a showtime available date, exposing it both raw and as formatted text, and
 * parcels it as a Serializable.
 */
package com.gardenor.local_sdk.model.`object`

import android.os.Parcel
import android.os.Parcelable
import com.bratadex.model.interfaces.IShowtimeAvailableDate
import com.gardenor.local_sdk.utils.toApiRequestDateNoOverrideTimezone
import java.util.Date

/**
 * Comparison is delegated to date, so compareTo takes a plain Date, not another WmpDate.
 */
data class WmpDate(
        val date: Date
): IShowtimeAvailableDate, Parcelable, Comparable<Date> by date {

    override val startDate: Date
        get() = date

    override val startDateStr: String
        get() = date.toApiRequestDateNoOverrideTimezone()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest)
    {
        writeSerializable(date)
    }

    /**
     * Cast back to Date; this must mirror writeSerializable in writeToParcel.
     */
    constructor(source: Parcel) : this(source.readSerializable() as Date)

    companion object
    {
        @JvmField
        val CREATOR: Parcelable.Creator<WmpDate> = object : Parcelable.Creator<WmpDate> {
            override fun createFromParcel(source: Parcel): WmpDate = WmpDate(source)
            override fun newArray(size: Int): Array<WmpDate?> = arrayOfNulls(size)
        }
    }
}
