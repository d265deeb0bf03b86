/*
 * Wraps a list of IMovie so it can travel between Android components. The Parcel constructor
 * rebuilds the list as Movie objects through Movie.CREATOR, so the parcel must hold a typed list
 * of Movie.
 */
package com.gardenor.local_sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.bratadex.model.BaseMostWaitedMoviesWrapperParcelable
import com.bratadex.model.interfaces.IMovie
import com.gardenor.local_sdk.model.`object`.Movie

class MostWaitedMoviesWrapperParcelable() : BaseMostWaitedMoviesWrapperParcelable() {

    constructor(parcel: Parcel) : this() {
        // createTypedArrayList returns null only when the parcel holds a null list, and the !!
        // turns that into a NullPointerException. toList copies the result into a read-only list.
        mostWaitedMovies = parcel.createTypedArrayList(Movie.CREATOR)!!.toList()
    }

    constructor(mostWaitedMovies: List<IMovie>) : this() {
        this.mostWaitedMovies = mostWaitedMovies
    }

    /**
     * A companion object named CREATOR becomes the static CREATOR field that Android requires.
     */
    companion object CREATOR : Parcelable.Creator<MostWaitedMoviesWrapperParcelable> {
        override fun createFromParcel(parcel: Parcel): MostWaitedMoviesWrapperParcelable {
            return MostWaitedMoviesWrapperParcelable(parcel)
        }

        override fun newArray(size: Int): Array<MostWaitedMoviesWrapperParcelable?> {
            return arrayOfNulls(size)
        }
    }

}
