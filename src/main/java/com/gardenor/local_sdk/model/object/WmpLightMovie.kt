package com.gardenor.local_sdk.model.`object`

import android.os.Parcel
import android.os.Parcelable
import com.bratadex.model.interfaces.ILightMovie
import com.google.gson.Gson

data class WmpLightMovie(
    private val code: String,
    private val title: String,
    private val posterUrl: String = ""

): ILightMovie, Parcelable {
    /**
     * Reads code, title then posterUrl, matching writeToParcel. A null in the parcel throws.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!
    )

    override fun getCode(): String = code

    override fun getTitle(): String = title

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(code)
        writeString(title)
        writeString(posterUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WmpLightMovie> = object : Parcelable.Creator<WmpLightMovie> {
            override fun createFromParcel(parcel: Parcel): WmpLightMovie {
                return WmpLightMovie(parcel)
            }

            override fun newArray(size: Int): Array<WmpLightMovie?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Builds a new Gson on every access and serializes the private code, title and posterUrl fields
     * (read back as com.bratadex.model.LightMovie).
     */
    val asJson: String
        get() = Gson().toJson(this, WmpLightMovie::class.java)
}
