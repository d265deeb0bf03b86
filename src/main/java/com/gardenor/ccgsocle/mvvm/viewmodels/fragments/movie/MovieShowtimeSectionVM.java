/*
 * Keeps the section view that BaseMovieFragmentVM passes in through setSectionView and changes its
 * children directly. clearShowtimes empties the container, and updateShowtimes refills it from the
 * movie's schedules for the chosen day. Both do nothing until the section view is set, so
 * updateMovieShowtimeSection must run first.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.movie;

import android.view.View;
import android.widget.LinearLayout;

import com.bratadex.model.interfaces.IMovie;
import com.bratadex.model.interfaces.IShowtimeAvailableDate;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.listing.movie.WithShowtimesHorizontalMovieVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.util.collection.IterUtil;

/**
 * Showtimes of the movie screen for the selected day, grouped by version (one showtimes container
 * per schedule), or a "no showtime" text.
 */
public class MovieShowtimeSectionVM extends BaseViewModel {

    /**
     * Replaced each time updateMovieShowtimeSection runs.
     */
    private View mSectionView;

    /**
     * The section view holds movie_showtimes_container and movie_showtimes_empty.
     */
    void setSectionView(View sectionView) {
        mSectionView = sectionView;
    }

    public void clearShowtimes() {
        if (mSectionView == null) {
            return;
        }
        LinearLayout container = mSectionView.findViewById(R.id.movie_showtimes_container);
        container.removeAllViews();
        // Also hides the empty text; when there are no dates, BaseMovieFragmentVM shows it again
        // right after this call.
        mSectionView.findViewById(R.id.movie_showtimes_empty).setVisibility(View.GONE);
    }

    public void updateShowtimes(IMovie movie, IShowtimeAvailableDate date) {
        if (mSectionView == null) {
            return;
        }
        LinearLayout container = mSectionView.findViewById(R.id.movie_showtimes_container);
        // Building the views is left to the static helper, given the schedules and the day's start
        // date.
        WithShowtimesHorizontalMovieVM.setShowtimesViews(container, movie.getSchedules(), date.getStartDate(), movie);
        // The empty text follows the schedules, not the date: a movie with no schedules shows it.
        mSectionView.findViewById(R.id.movie_showtimes_empty)
                .setVisibility(IterUtil.isEmpty(movie.getSchedules()) ? View.VISIBLE : View.GONE);
    }
}
