/*
 * Parcelable network of localities, possibly null, with distance queries against the user's
 * Location.
 */
package com.bratadex.model.interfaces

import android.location.Location
import android.os.Parcelable

interface INetwork : Parcelable {
    val localities: List<ILocality>?
    fun sortLocationsByDistanceFromUser(location: Location): List<ILocality>
    fun hasCloseToUserLocations(location: Location) : Boolean
}
