package com.gardenor.ccgsocle.mvvm.viewmodels.movie

import android.content.Context
import android.view.View
import com.bratadex.model.interfaces.IMovie
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.MovieDetailsWithCastingVM

/**
 * Header of the movie screen: poster, title, details and the trailer button, which subclasses show
 * and handle.
 */
open class BaseMovieHeaderVM(protected val mMovie: IMovie) : BaseViewModel() {

    val detailsVM: MovieDetailsWithCastingVM = MovieDetailsWithCastingVM(mMovie)

    val title: String
        get() = mMovie.title

    /**
     * Protocol-relative poster URLs ("//host/p.jpg") get an "http:" scheme.
     */
    val posterUrl: String?
        get() = mMovie.posterUrl?.let { if (it.startsWith("//")) "http:$it" else it }

    open val trailerVisibility: Int
        get() = View.GONE

    open fun onTrailerButtonClick(context: Context) {
    }
}
