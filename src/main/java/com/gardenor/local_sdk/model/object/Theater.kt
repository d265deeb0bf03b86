/*
 * Holds one cinema record read by Gson, which accepts either the capitalized or the lowercase JSON
 * key for each field, and adapts it to the theater interfaces. Null text becomes an empty string,
 * and features the record does not carry return fixed false, zero or null values. Address-based
 * answers come from the nested Address. Cover image and web-view URLs are looked up through the
 * manager objects, keyed on the SDK circuit id and getCode(). Instances travel through Parcel, so
 * the Parcel constructor and writeToParcel must keep the same field order.
 */
package com.gardenor.local_sdk.model.`object`

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.bratadex.model.interfaces.IFare
import com.bratadex.model.interfaces.IGeoloc
import com.bratadex.model.interfaces.ILiteTheater
import com.bratadex.model.interfaces.ITheater
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.gardenor.local_sdk.api.base.SdkApi
import java.util.Locale

data class Theater (
    @SerializedName(value = "CinemaName", alternate = ["cinemaName"])
    val cinemaName: String? = null,
    @SerializedName(value = "CinemaUrl", alternate = ["cinemaUrl"])
    val cinemaUrl: String? = null,
    @SerializedName(value = "CinemaId", alternate = ["cinemaId"])
    val cinemaId: Int? = null,
    @SerializedName(value = "CinemaFilmUrl", alternate = ["cinemaFilmUrl"])
    val cinemaFilmUrl: String? = null,
    @SerializedName(value = "Address", alternate = ["address"])
    val address: Address? = null
) : ITheater, ILiteTheater, Parcelable  {
    /**
     * Reads fields in exactly the order writeToParcel writes them; readValue lets a null cinemaId
     * come back as null.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readParcelable<Address>(Address::class.java.classLoader)
    )

    /**
     * A null cinemaId yields the text "null" rather than an empty string.
     */
    override fun getCode(): String = cinemaId.toString()

    override fun getState(): String = address?.state ?: ""
    override fun getComment(): String =""

    override fun hasScreensForDisabled(): Boolean = false
    override fun getFares(): List<IFare>? = null
    override fun getScreenCount(): Int = 0
    override fun getFitting(): String = ""

    override fun getSecondaryCode(): String = address?.externalId ?: ""

    override fun getFormattedCodeForAPI(): String = cinemaId.toString()

    override fun getAsJson(): String = Gson().toJson(this, Theater::class.java)


    override fun getUrl(): String = cinemaUrl ?: ""

    override fun getCoverImageUrl(): String =
        TheatreMainPhotosManager.getMainPhotoUrl(SdkApi.getCircuitId().toInt(), getCode())

    override fun getName(): String = cinemaName ?: ""

    override fun hasImaxFilter(): Boolean = false
    override fun hasA3DRoom(): Boolean = false
    override fun hasIceScreens(): Boolean = false
    override fun hasAtmos(): Boolean = false

    override fun getEmail(): String = address?.contactEmail ?: ""

    /**
     * The city and the upper-cased state are joined with a comma, for example city "Austin" and
     * state "tx" give "Austin, TX"; with no address the result is "null, ".
     */
    override fun getCity(): String = "${address?.city}, ${getArea()}"

    /**
     * address2 is appended after a space only when it is non-null and non-empty, so "12 Main St"
     * and "Suite 4" give "12 Main St Suite 4".
     */
    override fun getAddress(): String {
        val addressBuilder = StringBuilder( address?.address1 ?: "")
        val complement = address?.address2
        if (complement != null && complement.isNotEmpty()) addressBuilder.append(" $complement")
        return addressBuilder.toString()
    }

    override fun getContactPhone(): String = address?.contactPhone ?: ""

    override fun getArea(): String = address?.state?.uppercase(Locale.getDefault()) ?: ""

    override fun getGeoloc(): IGeoloc? = address?.geoLocation

    /**
     * Returns false at once when there is no geoloc, because && short-circuits before the distance
     * is computed.
     */
    override fun isCloseToUserLocation(lat: Double, lon: Double): Boolean {
        // 80467 meters is about 50 miles
        return (getGeoloc() != null) && FloatArray(1).also {
            // A missing latitude or longitude falls back to 0.0; distanceBetween writes the
            // distance in metres into slot 0 of the one-element array.
            Location.distanceBetween(lat, lon, getGeoloc()?.latitude?.toDouble() ?: 0.0, getGeoloc()?.longitude?.toDouble() ?: 0.0, it)
        }[0] < 80467

    }

    override fun hasValidGeoloc(): Boolean = getGeoloc() != null

    /**
     * getCity always contains ", ", so without a geoloc the text fallback depends only on the
     * address and the area being non-empty.
     */
    override fun hasValidLocationForGMaps(): Boolean =
        hasValidGeoloc() || (getAddress().isNotEmpty() && getArea().isNotEmpty() && getCity().isNotEmpty())

    /**
     * Prefers the stored geoLocationString whenever a geoloc exists; otherwise it builds
     * comma-separated address text.
     */
    override fun getLocationForGMaps(): String = if (hasValidGeoloc()) address?.geoLocationString ?: "" else
        "${getAddress()}, ${getCity()}, ${getArea()}"

    override fun getPostalCode(): String = address?.zipCode ?: ""

    override fun getPricesWebView(): String = TheatreWebViewsManager.getPricesUrl(SdkApi.getCircuitId().toInt(), getCode())

    override fun getPromoWebView(): String = TheatreWebViewsManager.getPromoUrl(SdkApi.getCircuitId().toInt(), getCode())

    override fun describeContents() = 0

    /**
     * Must write fields in the same order the Parcel constructor reads them; writeValue keeps a
     * null cinemaId null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(cinemaName)
        writeString(cinemaUrl)
        writeValue(cinemaId)
        writeString(cinemaFilmUrl)
        writeParcelable(address, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Theater> = object : Parcelable.Creator<Theater> {
            override fun createFromParcel(source: Parcel): Theater = Theater(source)
            override fun newArray(size: Int): Array<Theater?> = arrayOfNulls(size)
        }
    }


}
