package com.gardenor.ccgsocle.mvvm.viewmodels.movie.details;

import com.bratadex.model.interfaces.IMovie;

/**
 * Details of the movie screen header: always with the casting, no preview warning.
 */
public class MovieDetailsWithCastingVM extends MovieDetailsVM {

    public MovieDetailsWithCastingVM(IMovie movie) {
        super(movie, true, false);
    }
}
