/*
 * Binds each row of the on-display movie listing to a view model that shows the movie's showtimes
 * for the date selected in the base view. The filter choices offered by the base are derived from
 * the currently loaded movies.
 */
package com.gardenor.ccgsocle.views.listing.ondisplay

import android.content.Context
import android.util.AttributeSet
import com.bratadex.model.interfaces.IMovie
import com.gardenor.ccgsocle.mvvm.listing.movie.WithShowtimesHorizontalMovieVM
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel
import com.gardenor.core.recycler.models.DataContainer
import com.gardenor.local_sdk.model.`object`.FilterUI
import com.gardenor.local_sdk.model.`object`.Movie

class OnDisplayVerticalListingContainerView : BaseOnDisplayVerticalListingContainerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr : Int) : super(context, attrs, defStyleAttr)

    override fun getMovieViewModel(item: DataContainer): BaseViewModel {
        val movie = item.data as IMovie
        return WithShowtimesHorizontalMovieVM(
            movie,
            mSelectedDate,
            true,
            true,
            false)
    }

    /**
     * For example, movies whose sessions have amenities [A, B] and [B, C] give FilterUI(A,0),
     * FilterUI(B,1) and FilterUI(C,2). Entries that are not Movie are skipped, and a null mMovies
     * gives no filters.
     */
    override fun generateAvailableFilters(): List<FilterUI> {
        // One filter per distinct amenity of the loaded movies' sessions; the place number is the
        // filter's row in the filter dialog.
        return mMovies.orEmpty().filterIsInstance<Movie>().flatMap { it.extractFilters() }.distinct()
            .mapIndexed { index, filter -> FilterUI(filter, index) }
    }
}
