package com.gardenor.ccgsocle.mvvm.listing.movie;

import com.bratadex.model.interfaces.IMovie;
import com.gardenor.ccgsocle.R;

/**
 * Movie row showing the casting, without certificate nor preview warning.
 */
public class WithCastingHorizontalMovieVM extends HorizontalMovieVM {

    public static final int LAYOUT_ID = R.layout.item_horizontal_movie_with_casting;

    public WithCastingHorizontalMovieVM(IMovie movie) {
        super(movie, false, true, false);
    }
}
