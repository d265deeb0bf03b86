/*
 * Holds the trailer, still and poster strings read from JSON and carries them through a Parcel.
 * The parcel constructor reads the strings in the order writeToParcel writes them: trailer, still,
 * poster.
 */
package com.gardenor.local_sdk.model.`object`

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MediaItems(
        @SerializedName("Trailer") val trailer: String? = null,
        @SerializedName("Still") val still: String? = null,
        @SerializedName("Poster") val poster: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaItems> = object : Parcelable.Creator<MediaItems> {
            override fun createFromParcel(parcel: Parcel): MediaItems {
                return MediaItems(parcel)
            }

            override fun newArray(size: Int): Array<MediaItems?> {
                return arrayOfNulls(size)
            }
        }
    }

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    /**
     * A poster starting with "//" gets "http:" put in front of it. Any other value, including
     * null, is returned unchanged.
     */
    fun getWorkingPosterUrl(): String? = if (poster?.startsWith("//", true) ?: false) "http:" + poster else poster

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(trailer)
        parcel.writeString(still)
        parcel.writeString(poster)
    }

    override fun describeContents(): Int {
        return 0
    }
}
