/*
 * Carries a message and a numeric code, which Gson fills from Message and PeachCode, and is
 * Parcelable so it can pass between Android components. writeToParcel and the Parcel constructor
 * must keep the same order: the message string first, then the code int.
 */
package com.gardenor.local_sdk.model.container

import android.os.Parcel
import android.os.Parcelable
import com.bratadex.model.interfaces.IError
import com.google.gson.annotations.SerializedName

/*************************************************************
 * ERROR
 *************************************************************/
class Error(
    @SerializedName("Message")
    private val message: String = "",
    @SerializedName("PeachCode")
    override val code: Int = NO_ERROR
) : IError, Parcelable {
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readInt()
    )

    override fun getLabel(): String = message

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        dest.writeInt(code)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * Code zero marks success, and ApiError.isError is false only for this value.
         */
        val NO_ERROR = 0
        val NO_DATA_ERROR = 1

        @JvmField
        val CREATOR: Parcelable.Creator<Error> = object : Parcelable.Creator<Error> {
            override fun createFromParcel(source: Parcel): Error = Error(source)
            override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)
        }
    }
}
