/*
 * Horizontal movie row that pairs its movie with a details view model carrying a preview warning,
 * drawn with its own row layout.
 */
package com.gardenor.ccgsocle.mvvm.listing.movie;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.BaseMovieDetailsVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.MovieDetailsWithPreviewWarningVM;
import com.gardenor.local_sdk.model.object.Movie;

public class WithPreviewWarningHorizontalMovieVM extends HorizontalMovieVM
{
    public static final int LAYOUT_ID = R.layout.item_horizontal_movie_with_preview_warning;

    private MovieDetailsWithPreviewWarningVM mMovieDetailsWithPreviewWarningViewModel;

    public WithPreviewWarningHorizontalMovieVM(Movie movie)
    {
        // Flags follow the order WithShowtimesHorizontalMovieVM names them: tags off, image
        // display off, image clickable.
        super(movie, false, false, true);
        mMovieDetailsWithPreviewWarningViewModel = new MovieDetailsWithPreviewWarningVM(movie);
    }

    @Override
    public BaseMovieDetailsVM getDetailsViewModel()
    {
        // Returns the same instance on every call, since it is built once in the constructor.
        return mMovieDetailsWithPreviewWarningViewModel;
    }
}
