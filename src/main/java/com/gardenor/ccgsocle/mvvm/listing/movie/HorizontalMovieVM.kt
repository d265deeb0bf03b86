/*
 * View model for a horizontal movie row. It builds one MovieDetailsVM in init from the casting and
 * preview flags and returns it as detailsViewModel. The movie's certificate supplies the row's
 * text, a badge drawable and a spoken description, and a click opens the movie screen with the
 * row's poster view.
 */
package com.gardenor.ccgsocle.mvvm.listing.movie

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bratadex.model.interfaces.IMovie
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.activities.movie.BaseMovieActivity
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.BaseMovieDetailsVM
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.MovieDetailsVM
import com.gardenor.local_sdk.model.`object`.Movie

open class HorizontalMovieVM(movie: IMovie, protected var hasCertificate: Boolean, hasCasting: Boolean, hasPreviewWarning: Boolean) : MovieVM(movie) {

    /**
     * Set once in init and never replaced, so detailsViewModel always returns the same instance.
     */
    private var mMovieDetailsVM: MovieDetailsVM

    init {
        this.mMovieDetailsVM = MovieDetailsVM(movie, hasCasting, hasPreviewWarning)
    }

    open val detailsViewModel: BaseMovieDetailsVM?
        get() = mMovieDetailsVM

    val certificateText: String
        get() {
            // A null certificate becomes an empty string, so bindings never get null.
            return if (mMovie.getCertificate() == null) "" else mMovie.getCertificate()
        }

    /**
     * Visibility follows only the hasCertificate flag and not whether the movie has a certificate,
     * so an empty text can still show.
     */
    val certificateVisibility: Int
        get() = if (hasCertificate) View.VISIBLE else View.GONE

    open fun onClick(view: View) {
        // The movie must be a Movie instance, and the clicked view must contain an ImageView with
        // id movie_poster.
        BaseMovieActivity.openMe(view.context, mMovie as Movie, findPosterIn(view))
    }

    fun findPosterIn(view: View): ImageView {
        return view.findViewById<View>(R.id.movie_poster) as ImageView
    }


    fun getCertificateImg(context: Context): Drawable? {
        var imgID = 0
        // Matching is on the lowercased value: "PG13" becomes "pg13" and gives rated_pg_13.
        // "PG-13" or null matches no case.
        when (mMovie.getCertificate()?.toLowerCase()) {
            "g" -> imgID = R.drawable.rated_g
            "pg" -> imgID = R.drawable.rated_pg
            "nr" -> imgID = R.drawable.not_rated
            "pg13" -> imgID = R.drawable.rated_pg_13
            "r" -> imgID = R.drawable.rated_r
            "nc17" -> imgID = R.drawable.rated_nc_17
            else -> {
            }
        }
        // Zero marks "no match", so unknown or missing certificates give null and not a drawable.
        return if (imgID == 0) null else context.resources.getDrawable(imgID)
    }


    fun getCertificatVoice(context: Context): String? {
        val s = when (mMovie?.getCertificate()?.toLowerCase()) {
            "g" -> context.getString(R.string.rated_g)
            "pg" -> context.getString(R.string.rated_pg)
            "nr" -> context.getString(R.string.not_rated)
            "pg13" -> context.getString(R.string.rated_pg_13)
            "r" -> context.getString(R.string.rated_r)
            "nc17" -> context.getString(R.string.rated_nc_17)
            else -> ""
        }
        // The else branch's empty string is replaced by no_available_informations. For example,
        // "xyz" gives that fallback text, while "r" gives the rated_r string.
        return if (s.length == 0) context.getString(R.string.no_available_informations) else s


    }
}
