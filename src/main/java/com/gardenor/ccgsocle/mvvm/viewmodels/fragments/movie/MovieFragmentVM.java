/*
 * Movie screen view model that keeps BaseMovieFragmentVM as is, except that the AC link is never
 * shown.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.movie;

import android.content.Context;
import android.view.View;

import com.bratadex.model.interfaces.IMovie;

/**
 * Specific {@link BaseMovieFragmentVM} handling current concrete implementation visibility
 * mechanism.
 */
public class MovieFragmentVM extends BaseMovieFragmentVM {

    public MovieFragmentVM(Context context, IMovie movie, OnDayTabSelectedListener onDayTabSelectedListener, OnAlertButtonClickListener onAlertButtonClickListener) {
        super(context, movie, onDayTabSelectedListener, onAlertButtonClickListener);
    }

    @Override
    public int getACLinkVisibility() {
        // Hidden for every movie, whatever the movie data.
        return View.GONE;
    }
}
