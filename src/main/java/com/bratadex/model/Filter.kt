/*
 * Describes one filter option with an id, a short name, a display name and a FilterType, and
 * writes it to and reads it from a Parcel. A Filter can be built directly, from a parcel or from
 * an amenity.
 */
package com.bratadex.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.bratadex.model.interfaces.IAmenity
import com.bratadex.model.interfaces.IFilter

data class Filter(private val filterId: String?, val shortName: String?, val uiName: String?, private val type: FilterType) : IFilter, Parcelable {

    companion object {
        const val ORIGINAL_VERSION = "vo"
        const val ORIGINAL_VERSION_ST = "vost"
        const val FRENCH_VERSION = "vf"
        const val SHOWTIMES_IN_3D = "3d"
        const val ICE = "ice"
        const val IMAX = "imax"
        const val ATMOS = "atmos"
        const val HANDICAP_ACCESS = "handicap"

        @JvmField
        val CREATOR: Parcelable.Creator<Filter> = object : Parcelable.Creator<Filter> {
            override fun createFromParcel(source: Parcel): Filter = Filter(source)

            override fun newArray(size: Int): Array<Filter?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them. The type comes back from
     * its ordinal, so reordering the FilterType entries changes how already-written values are
     * read.
     */
    constructor(source: Parcel) : this(source.readString(), source.readString(), source.readString(), FilterType.values()[source.readInt()])

    /**
     * The amenity key becomes the id, and its name fills both names. A null amenity name becomes
     * an empty string.
     */
    constructor(amenity: IAmenity) : this(amenity.key, amenity.name ?: "", amenity.name ?: "", FilterType.AMENITIES) {
    }

    /**
     * Throws if the filter was built with a null id. The name getters below behave the same way
     * for null names.
     */
    override val id: String
        get() = filterId!!

    override fun getUiName(context: Context): String = uiName!!

    override val filterType: FilterType
        get() = type

    override fun getShortName(context: Context): String = shortName!!

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(filterId)
        dest.writeString(shortName)
        dest.writeString(uiName)
        dest.writeInt(type.ordinal)
    }
}
