/*
 * Holds one seat of a seating layout as read from JSON by Gson and passed between Android
 * components as a Parcelable. Each serialized name also accepts the other capitalisation of its
 * key, so both "seatId" and "SeatId" fill the same property. The parcel constructor and
 * writeToParcel must handle the nine properties in the same order.
 */
package com.gardenor.local_sdk.model.`object`

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WmpSeat(
    @SerializedName("seatId", alternate = ["SeatId"]) val SeatId: String?  = "",
    @SerializedName("areaId", alternate = ["AreaId"]) val AreaId: String? = "",
    @SerializedName("AreaCategoryCode", alternate = ["areaCategoryCode"]) val AreaCategoryCode: String? = "",
    @SerializedName("row", alternate = ["Row"]) val Row: Int,
    @SerializedName("column", alternate = ["Column"]) val Column: Int,
    @SerializedName("type", alternate = ["Type"]) val Type: String? = "",
    @SerializedName("style", alternate = ["Style"]) val Style: String? = "",
    @SerializedName("priority", alternate = ["Priority"]) val Priority: Int,
    @SerializedName("seatName", alternate = ["SeatName"]) val SeatName: String? = "",
) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them (three strings, two ints, two
     * strings, an int, a string), so changing or adding a property means updating both places.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(SeatId)
        parcel.writeString(AreaId)
        parcel.writeString(AreaCategoryCode)
        parcel.writeInt(Row)
        parcel.writeInt(Column)
        parcel.writeString(Type)
        parcel.writeString(Style)
        parcel.writeInt(Priority)
        parcel.writeString(SeatName)
    }

    /**
     * Returns 0 because the parcel carries only strings and ints and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WmpSeat> {
            override fun createFromParcel(parcel: Parcel): WmpSeat {
                return WmpSeat(parcel)
            }

            override fun newArray(size: Int): Array<WmpSeat?> {
                return arrayOfNulls(size)
            }
        }
    }
}
