/*
 * Holds one booked showtime of an order as an immutable value that implements the order-showtime
 * interface and can travel between Android components in a Parcel. writeToParcel writes the nine
 * fields in declaration order and the Parcel constructor reads them back in that same order, so
 * the two must always be changed together.
 */
package com.gardenor.local_sdk.model.`object`

import android.os.Parcel
import android.os.Parcelable
import com.bratadex.model.interfaces.ILiteTheater
import com.bratadex.model.interfaces.IOrderMovie
import com.bratadex.model.interfaces.IOrderShowtime
import java.util.Date

data class OrderShowtime(
        private val id: String,
        private val length: Long,
        private val theater: Theater,
        private val version: String,
        private val startDate: Long,
        private val date: Date,
        private val orderMovie: OrderMovie,
        private val seats: String,
        private val glassesCount: Int
) : IOrderShowtime, Parcelable
{
    // Reads in exactly the order writeToParcel writes. Each !! throws if a string or nested
    // parcelable was written as null, and date is restored through Java serialization.
    constructor(source: Parcel) : this(source.readString()!!, source.readLong(), source.readParcelable<Theater>(Theater::class.java.classLoader)!!, source.readString()!!, source.readLong(), source.readSerializable() as Date, source.readParcelable<OrderMovie>(OrderMovie::class.java.classLoader)!!, source.readString()!!, source.readInt()
    )

    override fun getId(): String
    {
        return id
    }

    override fun getLength(): Long
    {
        return length
    }

    override fun getTheater(): ILiteTheater
    {
        return theater
    }

    override fun getVersion(): String
    {
        return version
    }

    override fun getStartDate(): Long
    {
        return startDate
    }

    override fun getDate(): Date
    {
        return date
    }

    override fun getOrderMovie(): IOrderMovie
    {
        return orderMovie
    }

    override fun getChairs(): String
    {
        return seats
    }

    override fun getGlassesCount(): Int
    {
        return glassesCount
    }

    // Derived from the id, so the same showtime always gives the same code, while distinct ids may
    // still share one.
    override fun getReminderRequestCode(): Int
    {
        return id.hashCode()
    }

    // Returns a new empty list on every call.
    override fun getRatesToJustify(): List<String>
    {
        return ArrayList<String>()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest)
    {
        writeString(id)
        writeLong(length)
        // Nested parcelables are written with flags 0 and read back with their own class loaders.
        writeParcelable(theater, 0)
        writeString(version)
        writeLong(startDate)
        writeSerializable(date)
        writeParcelable(orderMovie, 0)
        writeString(seats)
        writeInt(glassesCount)
    }

    override fun describeContents() = 0

    companion object
    {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderShowtime> = object : Parcelable.Creator<OrderShowtime> {
            override fun createFromParcel(source: Parcel): OrderShowtime = OrderShowtime(source)
            override fun newArray(size: Int): Array<OrderShowtime?> = arrayOfNulls(size)
        }
    }
}
