/*
 * Holds a list of available showtime dates and parcels it as a typed list.
 */
package com.gardenor.local_sdk.model.container

import android.os.Parcel
import android.os.Parcelable
import com.bratadex.model.interfaces.IShowtimeAvailableDate
import com.bratadex.model.interfaces.IShowtimeAvailableDatesWrapper
import com.gardenor.local_sdk.model.`object`.WmpDate

/**
 * A wrapper for a list of available dates
 */
data class ShowtimeAvailableDatesWrapper(
    val dates: List<IShowtimeAvailableDate>
) : IShowtimeAvailableDatesWrapper {

    override fun getAvailableDates() = dates

    /**
     * Reading rebuilds every element as a WmpDate through its CREATOR, so the elements that
     * writeTypedList writes must be WmpDate instances to read back correctly.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(WmpDate.CREATOR)!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(dates)
    }

    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR makes it the static creator field that Android's Parcelable
     * loading looks up.
     */
    companion object CREATOR : Parcelable.Creator<ShowtimeAvailableDatesWrapper> {
        override fun createFromParcel(parcel: Parcel) = ShowtimeAvailableDatesWrapper(parcel)
        override fun newArray(size: Int): Array<ShowtimeAvailableDatesWrapper?> = arrayOfNulls(size)
    }
}
