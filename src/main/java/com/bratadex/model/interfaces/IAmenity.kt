/*
 * Parcelable contract for a venue amenity, exposing display data plus flags for specific
 * projection and access features.
 */
package com.bratadex.model.interfaces

import android.os.Parcel
import android.os.Parcelable

interface IAmenity : Parcelable {
    val pictoUrl: String?
    val key: String
    val name: String?
    val label: String?
    val isImax: Boolean
    val is3D: Boolean
    val isDolby: Boolean
    val isIce: Boolean
    val isHandicapAccess: Boolean

    override fun describeContents(): Int

    override fun writeToParcel(dest: Parcel, flags: Int)
}
