/*
 * Concession whose name and image URL are fixed constants, so every instance is the same. It puts
 * no data in a Parcel and reads none back.
 */
package com.gardenor.local_sdk.model.`object`

import android.os.Parcel
import android.os.Parcelable
import com.bratadex.model.interfaces.IConcession

class Concession() : IConcession, Parcelable {

    override val name: String
        get() = "Family Name"
    override val imageUrl: String
        get() = "http://images.all-free-download.com/images/graphiclarge/fizzy_cold_drink_239895.jpg"


    constructor(source: Parcel) : this()

    override fun describeContents() = 0

    /**
     * Writes nothing, which matches the Parcel constructor: it reads nothing and calls the empty
     * constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Concession> = object : Parcelable.Creator<Concession> {
            override fun createFromParcel(source: Parcel): Concession = Concession(source)
            override fun newArray(size: Int): Array<Concession?> = arrayOfNulls(size)
        }
    }

}
