/*
 * Exposes the most-waited movies held by a parcelable wrapper to the carousel row of the
 * coming-soon list. The static setter takes the carousel view and a list and hands the list to
 * that view, so it needs no view model instance.
 */
package com.gardenor.ccgsocle.mvvm.listing.tocome;

import com.bratadex.model.interfaces.IMovie;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.views.listing.tocome.MostWaitedHorizontalListingContainerView;
import com.gardenor.local_sdk.model.MostWaitedMoviesWrapperParcelable;

import java.util.List;

/**
 * "Most waited" row of the coming-soon list: a horizontal carousel of movies.
 */
public class MostWaitedMoviesVM extends BaseViewModel {

    public static final int LAYOUT_ID = R.layout.item_most_waited_movies;
    private final MostWaitedMoviesWrapperParcelable mWrapper;

    public MostWaitedMoviesVM(MostWaitedMoviesWrapperParcelable wrapper) {
        mWrapper = wrapper;
    }

    /**
     * Reads the wrapper at each call, so the row shows whatever list the wrapper holds when it is
     * bound; the wrapper must not be null.
     */
    public List<IMovie> getMostWaitedMovies() {
        return mWrapper.getMostWaitedMovies();
    }

    public static void setMostWaitedMovies(MostWaitedHorizontalListingContainerView view, List<IMovie> movies) {
        view.setMovies(movies);
    }
}
