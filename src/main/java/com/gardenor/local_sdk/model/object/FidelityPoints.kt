/*
 * Points balance with a timestamp, exposed through IFidelityPoints and passed in a Parcel as an
 * int and then a long.
 */
package com.gardenor.local_sdk.model.`object`

import android.os.Parcel
import android.os.Parcelable
import com.bratadex.model.interfaces.IFidelityPoints

data class FidelityPoints(
        override val points: Int,
        override val timestamp: Long
) : IFidelityPoints, Parcelable {

    /**
     * Reads points with readInt and then timestamp with readLong. This must match the order
     * writeToParcel uses, or the values are read from the wrong bytes.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readLong()
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(points)
        writeLong(timestamp)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FidelityPoints> = object : Parcelable.Creator<FidelityPoints> {
            override fun createFromParcel(source: Parcel): FidelityPoints = FidelityPoints(source)
            override fun newArray(size: Int): Array<FidelityPoints?> = arrayOfNulls(size)
        }
    }

}
