/*
 * Lists the filter categories and stores a value in a Parcel as its ordinal.
 */
package com.bratadex.model

import android.os.Parcel
import android.os.Parcelable

enum class FilterType() : Parcelable{
    REVIEW_RATING, AMENITIES, RATING, GENRE;

    constructor(parcel: Parcel) : this()

    companion object CREATOR : Parcelable.Creator<FilterType> {
        override fun createFromParcel(parcel: Parcel): FilterType {
            // Maps the stored ordinal back to an entry. For example, 1 gives AMENITIES, and an
            // out-of-range number throws ArrayIndexOutOfBoundsException.
            return values()[parcel.readInt()]
        }

        override fun newArray(size: Int): Array<FilterType?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ordinal)
    }

}
