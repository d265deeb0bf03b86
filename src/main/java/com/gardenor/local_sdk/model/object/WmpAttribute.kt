/*
 * Gson-mapped amenity record that implements IAmenity and Parcelable. The five JSON fields are
 * written and read in one fixed order by writeToParcel and the parcel constructor, and the
 * IAmenity flags are derived from name rather than stored.
 */
package com.gardenor.local_sdk.model.`object`

import android.os.Parcel
import android.os.Parcelable
import com.bratadex.model.interfaces.IAmenity
import com.google.gson.annotations.SerializedName

data class WmpAttribute(
    @SerializedName(value = "Description")
    val description: String? = null,

    @SerializedName(value = "ExternalId")
    val externalId: String? = null,

    @SerializedName(value = "Id")
    val id: String? = null,

    @SerializedName(value = "Name")
    override val name: String? = null,

    @SerializedName(value = "Logo")
    override val pictoUrl: String? = null

) : IAmenity {

    /**
     * Built from externalId with toString, so a null externalId yields the text "null" instead of
     * throwing.
     */
    override val key: String
        get() = externalId.toString()

    override val label: String?
        get() = null

    /**
     * Exact, case-sensitive match: only a name of exactly "3D" sets this, so "3d" does not.
     */
    override val is3D: Boolean
        get() = name == "3D"

    override val isHandicapAccess: Boolean
        get() = false

    override val isIce: Boolean
        get() = false

    override val isImax: Boolean
        get() = false

    override val isDolby: Boolean
        get() = name == "Atmos"

    /**
     * Reads description, externalId, id, name and pictoUrl in the order writeToParcel writes them;
     * reordering either side would swap fields.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(description)
        writeString(externalId)
        writeString(id)
        writeString(name)
        writeString(pictoUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WmpAttribute> = object : Parcelable.Creator<WmpAttribute> {
            override fun createFromParcel(source: Parcel): WmpAttribute = WmpAttribute(source)
            override fun newArray(size: Int): Array<WmpAttribute?> = arrayOfNulls(size)
        }
    }

}
