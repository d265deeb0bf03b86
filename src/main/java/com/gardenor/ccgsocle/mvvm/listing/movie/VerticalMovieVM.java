/*
 * View model of a carousel movie cell: poster and title come from MovieVM; when the movie has a
 * release date, a subtitle puts that date, formatted, into an HTML string resource; a click opens
 * the movie screen with the poster as shared view.
 */
package com.gardenor.ccgsocle.mvvm.listing.movie;

import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;

import com.bratadex.model.interfaces.IMovie;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.movie.BaseMovieActivity;
import com.gardenor.ccgsocle.utils.ResourceUtil;
import com.gardenor.local_sdk.utils.ModelDateUtil;

/**
 * Movie cell of a horizontal carousel (poster above the title), subtitled with its release date.
 */
public class VerticalMovieVM extends MovieVM {

    public static final int LAYOUT_ID = R.layout.item_vertical_movie;

    public VerticalMovieVM(IMovie movie) {
        super(movie);
    }

    public int getSubtitleVisibility() {
        return mMovie.getReleaseDate() == null ? View.GONE : View.VISIBLE;
    }

    public Spanned getSubtitle(Context context) {
        // With no release date the subtitle is null, and getSubtitleVisibility hides the subtitle
        // for that same case.
        if (mMovie.getReleaseDate() == null) {
            return null;
        }
        return ResourceUtil.getSpannedFromHtml(getString(context, R.string.mvvm_views_release_on,
                ModelDateUtil.INSTANCE.getReleaseDateDisplayFormat().format(mMovie.getReleaseDate())));
    }

    public void onClick(View view, ImageView poster) {
        BaseMovieActivity.openMe(view.getContext(), mMovie, poster);
    }
}
