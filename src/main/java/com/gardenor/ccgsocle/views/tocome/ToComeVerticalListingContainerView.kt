/*
 * Turns a list of upcoming movies into rows for a vertical listing, grouping the movies by release
 * week. Each week's movies are preceded by a formatted week label. createData delegates to
 * addWeekSeparatorsToData. removeMoviesWithPastWeekStartDate is overridden so that it drops
 * nothing. Each movie cell is bound to a horizontal movie view model with certificate, casting and
 * preview warning turned on.
 */
package com.gardenor.ccgsocle.views.tocome

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import androidx.annotation.LayoutRes
import com.bratadex.model.interfaces.IMovie
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.mvvm.listing.movie.HorizontalMovieVM
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel
import com.gardenor.ccgsocle.utils.parcelables.StringParcelable
import com.gardenor.ccgsocle.views.listing.tocome.MainToComeVerticalListingContainerView
import com.gardenor.core.recycler.models.DataContainer
import com.gardenor.local_sdk.model.`object`.Movie
import com.gardenor.local_sdk.model.`object`.mapMoviesPerWeek
import com.gardenor.local_sdk.utils.ModelDateUtil

class ToComeVerticalListingContainerView : MainToComeVerticalListingContainerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    override fun createData(recipient: ArrayList<Parcelable>, movies: List<IMovie>) {
        addWeekSeparatorsToData(recipient, movies)
    }


    /**
     * Returns the input list unchanged, so movies whose week has already started stay in the
     * listing.
     */
    override fun removeMoviesWithPastWeekStartDate(movies: List<IMovie>): List<IMovie> {
        return movies
    }

    override fun addWeekSeparatorsToData(data: ArrayList<Parcelable>, movies: List<IMovie>) {
        // The unchecked cast checks no element; if an entry is not a Movie, the ClassCastException
        // comes later, when mapMoviesPerWeek reads that entry.
        @Suppress("UNCHECKED_CAST")
        (movies as List<Movie>).mapMoviesPerWeek().forEach {
            // The rows follow the map's iteration order; for example, two weeks give label A, A's
            // movies, label B, B's movies.
            data.add(StringParcelable(ModelDateUtil.releaseWeekDateDisplayFormat.format(it.key)))
            data.addAll(it.value)
        }
    }

    /**
     * Layout inflated for every movie row; the week label rows are not built from it.
     */
    @LayoutRes
    override fun getMovieCellViewLayoutId(): Int =
        R.layout.item_horizontal_movie_with_rating_and_casting


    /**
     * item.data must be an IMovie; certificate, casting and preview warning are shown in these
     * cells.
     */
    override fun getMovieViewModel(item: DataContainer): BaseViewModel {
        return HorizontalMovieVM(
            item.data as IMovie,
            hasCertificate = true,
            hasCasting = true,
            hasPreviewWarning = true
        )
    }

}
