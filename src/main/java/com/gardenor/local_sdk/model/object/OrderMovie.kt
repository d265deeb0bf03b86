/*
 * Carries a movie's title, poster and code through an Android Parcel. The parcel constructor reads
 * them in the order writeToParcel writes them (title, poster, code) and requires each to be
 * non-null.
 */
package com.gardenor.local_sdk.model.`object`

import android.os.Parcel
import android.os.Parcelable
import com.bratadex.model.interfaces.IOrderMovie

class OrderMovie(override val title: String, override val poster: String, override val code: String) : IOrderMovie, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderMovie> = object : Parcelable.Creator<OrderMovie> {
            override fun createFromParcel(parcel: Parcel): OrderMovie {
                return OrderMovie(parcel)
            }

            override fun newArray(size: Int): Array<OrderMovie?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A null string in the parcel makes !! throw NullPointerException, since all three properties
     * are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(poster)
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }
}
