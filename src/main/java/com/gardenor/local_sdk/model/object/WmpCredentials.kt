/*
 * Holds login credentials for a site and carries them across Parcel boundaries, writing three
 * strings and an int in the order the parcel constructor reads them back.
 */
package com.gardenor.local_sdk.model.`object`

import android.os.Parcel
import android.os.Parcelable
import com.bratadex.model.interfaces.ICredentials

data class WmpCredentials(
    override val username: String = "",

    override val email: String,

    override val decryptedPassword: String,

    override val siteId: Int
) : ICredentials {

    /**
     * Each readString result is forced non-null with !!, so a parcel holding a null string throws;
     * the username default of "" does not apply here.
     */
    constructor(source: Parcel) : this(source.readString()!!, source.readString()!!, source.readString()!!, source.readInt())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            dest.writeString(username)
            dest.writeString(email)
            dest.writeString(decryptedPassword)
            dest.writeInt(siteId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WmpCredentials> = object : Parcelable.Creator<WmpCredentials> {
            override fun createFromParcel(parcel: Parcel): WmpCredentials {
                return WmpCredentials(parcel)
            }

            override fun newArray(size: Int): Array<WmpCredentials?> {
                return arrayOfNulls(size)
            }
        }
    }
}
