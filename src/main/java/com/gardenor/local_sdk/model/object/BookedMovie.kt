/*
 * Movie summary that Gson fills from JSON and that can be passed in a Parcel as four nullable
 * strings. The Parcel constructor and writeToParcel must handle the fields in the same order.
 */
package com.gardenor.local_sdk.model.`object`

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Each field accepts either key spelling, so both "title" and "Title" fill title.
 */
data class BookedMovie(
        @field:SerializedName(alternate = ["Title"], value = "title") val title: String?,
        @field:SerializedName(alternate = ["ImageUrl"], value = "imageUrl") val imageUrl: String?,
        @field:SerializedName(alternate = ["Rating"], value = "rating") val rating: String?,
        @field:SerializedName(alternate = ["Runtime"], value = "runtime") val runtime: String?)
    : Parcelable {

    /**
     * Reads title, imageUrl, rating and runtime in the order writeToParcel writes them.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(imageUrl)
        writeString(rating)
        writeString(runtime)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookedMovie> = object : Parcelable.Creator<BookedMovie> {
            override fun createFromParcel(source: Parcel): BookedMovie = BookedMovie(source)
            override fun newArray(size: Int): Array<BookedMovie?> = arrayOfNulls(size)
        }
    }
}
