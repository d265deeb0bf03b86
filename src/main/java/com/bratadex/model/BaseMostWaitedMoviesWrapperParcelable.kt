/*
 * Abstract base for parcelable wrappers that hold a most-waited movie list, which it writes as its
 * only parcel content.
 */
package com.bratadex.model

import android.os.Parcel
import android.os.Parcelable

import com.bratadex.model.interfaces.IMovie

abstract class BaseMostWaitedMoviesWrapperParcelable : Parcelable {
    var mostWaitedMovies: List<IMovie> = mutableListOf()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(mostWaitedMovies)
    }
}
