/*
 * A network of Theater localities, built from a list or a Parcel, that can order theaters by
 * distance from a user Location and check whether any theater is close to it. Only the list is
 * parcelled, so a copy read from a Parcel gets message "" and code Error.NO_ERROR.
 */
package com.gardenor.local_sdk.model.`object`

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.bratadex.model.interfaces.ILocality
import com.bratadex.model.interfaces.INetwork
import com.gardenor.local_sdk.model.container.ApiListFeed
import com.gardenor.local_sdk.model.container.Error

class WmpNetwork(override val localities: List<Theater>, override var message: String, override var code: Int) :
        ApiListFeed<Theater>(localities, message, code), INetwork, Parcelable
{

    constructor(t: List<Theater>) : this(t, "", Error.NO_ERROR)

    constructor(source: Parcel) : this(
            ArrayList<Theater>().apply { source.readList(this, Theater::class.java.classLoader) }
    )

    // Sorts ascending by the distance in metres that Location.distanceBetween writes into the
    // one-slot array; a theater without geoloc is measured from latitude 0.0, longitude 0.0, and a
    // new list is returned.
    override fun sortLocationsByDistanceFromUser(location: Location): List<ILocality> = localities.sortedBy { it ->
        FloatArray(1).apply {
            Location.distanceBetween(location.latitude, location.longitude, it.geoloc?.latitude?.toDouble() ?: 0.0, it.geoloc?.longitude?.toDouble() ?: 0.0, this)
        }[0]
    }

    override fun hasCloseToUserLocations(location: Location): Boolean
    {
       // forEach is inline, so return true leaves the whole method at the first close theater; an
       // empty list gives false.
       localities.forEach {
           if (it.isCloseToUserLocation(location.latitude, location.longitude))
           {
               return true
           }
       }
        return false
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest)
    {
        writeList(localities)
    }

    companion object
    {
        @JvmField
        final val CREATOR: Parcelable.Creator<WmpNetwork> = object : Parcelable.Creator<WmpNetwork> {
            override fun createFromParcel(source: Parcel): WmpNetwork = WmpNetwork(source)
            override fun newArray(size: Int): Array<WmpNetwork?> = arrayOfNulls(size)
        }
    }
}
