/*
 * HorizontalMovieVM with the same default flags, which adds LAYOUT_ID for the rating-and-casting
 * row layout. @JvmField exposes it to Java as a plain static field.
 */
package com.gardenor.ccgsocle.mvvm.listing.movie

import com.bratadex.model.interfaces.IMovie
import com.gardenor.ccgsocle.R

open class CompleteHorizontalMovieVM constructor(
    movie: IMovie,
    hasCertificate: Boolean = false,
    hasCasting: Boolean = true,
    hasPreviewWarning: Boolean = false
) : HorizontalMovieVM(movie, hasCertificate, hasCasting, hasPreviewWarning) {

    companion object {
        @JvmField
        val LAYOUT_ID = R.layout.item_horizontal_movie_with_rating_and_casting
    }
}
