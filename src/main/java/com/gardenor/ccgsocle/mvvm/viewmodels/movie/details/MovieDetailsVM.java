/*
 * Builds the HTML release line for a movie's detail screen. A movie that is already out gets a
 * "released on" text, and an upcoming one gets an "opens on" text with either the date or the word
 * for today. Every variant uses the label color and is returned as a Spanned.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.movie.details;

import android.content.Context;
import android.text.Spanned;

import com.bratadex.model.interfaces.IMovie;
import com.bratadex.utils.DateUtilsKt;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.utils.ResourceUtil;
import com.gardenor.local_sdk.utils.ModelDateUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class MovieDetailsVM extends BaseMovieDetailsVM {

  public MovieDetailsVM(IMovie movie,
                        boolean isIcsFallback,
                        boolean showGoogleStarNotReleased) {
    super(movie, isIcsFallback, showGoogleStarNotReleased);
  }

  @Override
  public Spanned getReleaseText(Context context) {
    if (mMovie != null && mMovie.getReleaseDate() != null) {
      Date movieReleaseDate = mMovie.getReleaseDate();
      Calendar todayDate = DateUtilsKt.keepOnlyDateNotTime(new GregorianCalendar());
      String releaseDate =
        ModelDateUtil.INSTANCE.getReleaseDateDisplayFormat().format(movieReleaseDate);
      if (mMovie.isMovieAlreadyReleased()) {
        return ResourceUtil.getSpannedFromHtml(
          getString(context, R.string.movie_details_released_on, ResourceUtil.getColorForHtml(context, R.color.textColorLabel), releaseDate));
      }
      else {
        // Compares exact milliseconds, so "today" is shown only when the release date holds the
        // same instant as today's date with its time removed. Any other instant falls through to
        // the formatted date below.
        if (todayDate.getTimeInMillis() == movieReleaseDate.getTime()) {
          return ResourceUtil.getSpannedFromHtml(getString(context, R.string.movie_details_opens_on,
            ResourceUtil.getColorForHtml(context, R.color.textColorLabel),
            getString(context, R.string.today)));
        }
        else {
          return ResourceUtil.getSpannedFromHtml(
            getString(context, R.string.movie_details_opens_on, ResourceUtil.getColorForHtml(context, R.color.textColorLabel), releaseDate));
        }
      }
    }
    // Reached when the movie or its release date is missing, so callers must accept a null
    // Spanned.
    return null;
  }
}
