/*
 * Movie header view model that opens MovieTrailerActivity with the movie and its trailer URL when
 * the trailer button is clicked.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.movie

import android.content.Context
import android.text.TextUtils
import android.view.View

import com.bratadex.model.interfaces.IMovie
import com.gardenor.ccgsocle.activities.video.MovieTrailerActivity

class MovieHeaderVM(val movie: IMovie) : BaseMovieHeaderVM(movie) {
    override fun onTrailerButtonClick(context: Context) {
        val _schedules = mMovie.schedules
        val showMovieLink = _schedules.isNullOrEmpty()
        MovieTrailerActivity.openMeWithTrailerUrl(context, movie, movie.trailerUrl)
    }
    /**
     * GONE when the inherited mMovie is null or its trailer URL is null or empty.
     */
    override val trailerVisibility: Int
        get() = if (mMovie == null || TextUtils.isEmpty(mMovie.trailerUrl)) View.GONE else View.VISIBLE
}
