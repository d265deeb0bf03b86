/*
 * Holds a latitude and longitude pair that can travel through an Android Parcel or be built from
 * comma-separated text. The parcel constructor reads the two floats in the same order that
 * writeToParcel writes them, so the two must change together.
 */
package com.gardenor.local_sdk.model.`object`

import android.os.Parcel
import android.os.Parcelable
import com.bratadex.model.interfaces.IGeoloc

data class GeoLocation(override val latitude : Float, override val longitude : Float): IGeoloc, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeoLocation> = object : Parcelable.Creator<GeoLocation> {
            override fun createFromParcel(parcel: Parcel): GeoLocation {
                return GeoLocation(parcel)
            }

            override fun newArray(size: Int): Array<GeoLocation?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Null input, or text that splits on commas into anything other than two parts, returns
         * null. For example, "48.8,2.3" gives (48.8, 2.3), while a non-numeric part makes toFloat
         * throw.
         */
        fun fromString(coord: String?): GeoLocation? {
            coord?.split(",").let {
                if (it != null && it.size== 2) {
                    return GeoLocation(it[0].toFloat(), it[1].toFloat())
                }
            }
            return null
        }
    }

    constructor(source: Parcel) : this(
            source.readFloat(),
            source.readFloat()
    ) {

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(latitude)
        dest.writeFloat(longitude)
    }
}
