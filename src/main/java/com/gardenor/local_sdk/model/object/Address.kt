/*
 * Holds a cinema's contact and location fields, which Gson parses from several alternate JSON key
 * spellings, and parcels all eleven strings. The Parcel constructor reads them in exactly the
 * order writeToParcel writes them, so adding or reordering a field means changing both.
 * geoLocation prefers the combined geolocation string and falls back to separate latitude and
 * longitude.
 */
package com.gardenor.local_sdk.model.`object`

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/*************************************************************
 * CINEMA ADDRESS
 *************************************************************/
data class Address(
    @SerializedName(value = "phone", alternate = ["Phone", "ContactPhone"])
    val contactPhone: String? = null,
    @SerializedName(value = "*stateName", alternate = ["StateName", "State", "stateName"])
    val state: String? = null,
    @SerializedName(value = "zipCode", alternate = ["ZipCode"])
    val zipCode: String? = null,
    @SerializedName(value = "address1", alternate = ["Address1"])
    val address1: String? = null,
    @SerializedName(value = "address2", alternate = ["Address2"])
    val address2: String? = null,
    @SerializedName(value = "email", alternate = ["ContactEmail", "Email"])
    val contactEmail: String? = null,
    @SerializedName(value = "city", alternate = ["City"])
    val city: String? = null,
    @SerializedName(value = "latitude", alternate = ["Latitude"])
    val latitude: String? = "",
    @SerializedName(value = "longitude", alternate = ["Longitude"])
    val longitude: String? = "",
    @SerializedName(value = "geolocation", alternate = ["GeoLocation"])
    var geoLocationString: String? = "",
    @SerializedName(value = "cinemaExternalId", alternate = ["CinemaExternalId"])
    val externalId: String? = null
) : Parcelable {

    /**
     * Each readString may return null, which matches the nullable properties; the order follows
     * the constructor parameters.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    // geolocation is in the format: latitude,longitude
    val geoLocation: GeoLocation?
        get() = when {
            // A non-empty combined string wins; for example, "45.5,-73.6" is passed to
            // GeoLocation.fromString.
            geoLocationString!!.isNotEmpty() -> GeoLocation.fromString(geoLocationString)
            latitude!!.isNotEmpty() && longitude!!.isNotEmpty() -> {
                // Caches the combined form, so latitude "45.5" and longitude "-73.6" give
                // "45.5,-73.6". Later reads then take the first branch, and the next parcel write
                // includes the cached value.
                geoLocationString = "$latitude,$longitude"
                // toFloat throws NumberFormatException if either string is not a valid number.
                GeoLocation(latitude.toFloat(), longitude.toFloat())
            }
            else -> null
        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(contactPhone)
            writeString(state)
            writeString(zipCode)
            writeString(address1)
            writeString(address2)
            writeString(contactEmail)
            writeString(city)
            writeString(latitude)
            writeString(longitude)
            writeString(geoLocationString)
            writeString(externalId)
        }
    }

    override fun describeContents() = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable loading requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = object : Parcelable.Creator<Address> {
            override fun createFromParcel(source: Parcel): Address = Address(source)
            override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
        }
    }
}
