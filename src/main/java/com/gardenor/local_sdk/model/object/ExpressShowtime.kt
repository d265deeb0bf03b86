/*
 * Joins a required movie with an optional schedule and showtime to answer IExpressShowtime
 * queries. Each getter reads through to the schedule or showtime and gives null, or false for 3D,
 * when that part is absent. The object goes into a Parcel as three nested Parcelables in a fixed
 * order.
 */
package com.gardenor.local_sdk.model.`object`

import android.os.Parcel
import android.os.Parcelable
import com.bratadex.model.interfaces.IExpressShowtime
import com.bratadex.model.interfaces.IMovie
import com.bratadex.model.interfaces.ISchedule
import com.bratadex.model.interfaces.IShowtime
import java.util.Date

data class ExpressShowtime(
    private val movie: IMovie,
    private val schedule: ISchedule?,
    private val showtime: IShowtime?
) : IExpressShowtime, Parcelable {
    /**
     * Reads movie, schedule and showtime in the order writeToParcel writes them. Movie must not be
     * null, or the !! throws a NullPointerException. The other two may be null.
     */
    constructor(source: Parcel) : this(
        source.readParcelable<IMovie>(IMovie::class.java.classLoader)!!,
        source.readParcelable<ISchedule>(ISchedule::class.java.classLoader),
        source.readParcelable<IShowtime>(IShowtime::class.java.classLoader)
    )

    override fun getMovie(): IMovie = movie

    override fun getVersion(): String? = schedule?.version

    /**
     * Without a schedule, this returns false.
     */
    override fun isIn3D(): Boolean = schedule?.isIn3D ?: false

    override fun getStartDate(): Date? = showtime?.showTimeDate

    override fun getStartDateGMT(): Date? = showtime?.showtimeDateInGMT

    override fun getReservationUrl(): String? = showtime?.reservationUrl

    override fun getSchedule(): ISchedule? = schedule

    override fun getShowtime(): IShowtime? = showtime

    /**
     * Writes a null schedule or showtime as a null Parcelable. The constructor reads it back as
     * null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(movie, 0)
        writeParcelable(schedule, 0)
        writeParcelable(showtime, 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpressShowtime> = object : Parcelable.Creator<ExpressShowtime> {
            override fun createFromParcel(source: Parcel): ExpressShowtime = ExpressShowtime(source)
            override fun newArray(size: Int): Array<ExpressShowtime?> = arrayOfNulls(size)
        }
    }
}
