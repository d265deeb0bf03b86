/*
 * Wraps a single original flag as an IVersion, with code, value and language fixed at 0, "" and 0.
 * The flag is parcelled as an int.
 */
package com.gardenor.local_sdk.model.`object`

import android.os.Parcel
import android.os.Parcelable
import com.bratadex.model.IVersion

data class Version(val original: Boolean) : IVersion, Parcelable {

    /**
     * Only 1 reads back as true; writeToParcel writes 1 or 0.
     */
    constructor(source: Parcel) : this(
        1 == source.readInt()
    )

    override fun getCode() = 0

    override fun getValue() = ""

    override fun getLang() = 0

    override fun isOriginal() = original

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt((if (original) 1 else 0))
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Version> = object : Parcelable.Creator<Version> {
            override fun createFromParcel(source: Parcel): Version = Version(source)
            override fun newArray(size: Int): Array<Version?> = arrayOfNulls(size)
        }
    }

}
