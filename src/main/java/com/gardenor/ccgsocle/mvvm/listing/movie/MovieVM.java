package com.gardenor.ccgsocle.mvvm.listing.movie;

import com.bratadex.model.interfaces.IMovie;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;

/**
 * Base of the movie cells and screens: the movie, its title and its poster.
 */
public class MovieVM extends BaseViewModel {

    protected IMovie mMovie;

    public MovieVM(IMovie movie) {
        mMovie = movie;
    }

    public IMovie getMovie() {
        return mMovie;
    }

    public String getTitle() {
        return mMovie.getTitle();
    }

    /**
     * Protocol-relative poster URLs ("//host/p.jpg") get an "http:" scheme.
     */
    public String getPosterUrl() {
        String url = mMovie.getPosterUrl();
        if (url != null && url.startsWith("//")) {
            return "http:" + url;
        }
        return url;
    }
}
