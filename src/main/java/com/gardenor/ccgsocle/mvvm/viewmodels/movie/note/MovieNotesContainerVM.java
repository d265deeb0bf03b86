/*
 * Decides whether a movie's ratings block is shown. It builds one MovieNoteVM for the press rating
 * and one for the user rating from the movie's statistics.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.movie.note;

import android.view.View;

import com.bratadex.model.interfaces.IMovie;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;

public class MovieNotesContainerVM extends BaseViewModel {

  private final IMovie mMovie;

  public MovieNotesContainerVM(IMovie movie) {
    mMovie = movie;
  }

  public int getVisibility() {
    // Shown when at least one rating is nonzero. With press 0 and users 3.5 the block appears, and
    // the press note still shows, since 0.0 lies within MovieNoteVM's 0 to 5 range.
    if (mMovie != null && mMovie.getStatistics() != null && (mMovie.getStatistics().getPressRating() != 0 || mMovie.getStatistics().getUserRating() != 0)) {
      return View.VISIBLE;
    }
    else {
      return View.GONE;
    }
  }

  public MovieNoteVM getPressNoteVM() {
    if (mMovie != null && mMovie.getStatistics() != null) {
      return new MovieNoteVM(mMovie.getStatistics().getPressRating(), MovieNoteVM.FROM_PRESS);
    }
    // Null when the movie or its statistics are missing; the same holds for the public note below.
    return null;
  }

  public MovieNoteVM getPublicNoteVM() {
    if (mMovie != null && mMovie.getStatistics() != null) {
      return new MovieNoteVM(mMovie.getStatistics().getUserRating(), MovieNoteVM.FROM_PUBLIC);
    }
    return null;
  }
}
