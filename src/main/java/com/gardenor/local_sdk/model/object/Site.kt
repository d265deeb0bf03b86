/*
 * Holds an immutable id-and-name value that implements ISite and can be passed through a Parcel.
 * writeToParcel writes the int id and then the name, and the Parcel constructor reads them back in
 * that order.
 */
package com.gardenor.local_sdk.model.`object`

import android.os.Parcel
import android.os.Parcelable
import com.bratadex.model.interfaces.ISite

data class Site(private val id: Int,
                private val name: String) : ISite, Parcelable
{

    // Throws if the name was written as null.
    constructor(source: Parcel) : this(source.readInt(), source.readString()!!)

    override fun getId(): Int
    {
        return id
    }

    override fun getName(): String
    {
        return name
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest)
    {
        writeInt(id)
        writeString(name)
    }

    override fun describeContents() = 0

    companion object
    {
        @JvmField
        val CREATOR: Parcelable.Creator<Site> = object : Parcelable.Creator<Site> {
            override fun createFromParcel(source: Parcel): Site = Site(source)
            override fun newArray(size: Int): Array<Site?> = arrayOfNulls(size)
        }
    }
}
