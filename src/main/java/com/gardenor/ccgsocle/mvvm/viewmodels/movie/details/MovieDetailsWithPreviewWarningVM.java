package com.gardenor.ccgsocle.mvvm.viewmodels.movie.details;

import com.bratadex.model.interfaces.IMovie;

/**
 * Details of a coming-soon movie row: no casting, but the preview warning when the movie has
 * preview sessions.
 */
public class MovieDetailsWithPreviewWarningVM extends MovieDetailsVM {

    public MovieDetailsWithPreviewWarningVM(IMovie movie) {
        super(movie, false, true);
    }
}
