/*
 * Wraps one rating and its source for data binding. It gives the rating's visibility, a localized
 * source label and the value formatted to one decimal, and a binding adapter passes the value to a
 * star view.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.movie.note;

import android.content.Context;
import android.view.View;

import androidx.annotation.StringDef;
import androidx.databinding.BindingAdapter;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.views.base.FiveStarsView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

public class MovieNoteVM extends BaseViewModel {

  public static final String FROM_PRESS = "from_press";
  public static final String FROM_PUBLIC = "from_public";

  @Retention(RetentionPolicy.SOURCE)
  @StringDef({ FROM_PRESS, FROM_PUBLIC })
  public @interface NOTE_ORIGIN{}

  private final double mNote;
  private final String mOrigin;

  public MovieNoteVM(double note, String noteOrigin) {
    mNote = note;
    mOrigin = noteOrigin;
  }

  public int getNoteVisibility() {
    // Ratings outside 0 to 5 are hidden: 5.0 and 0.0 are shown, but 5.1 or -1 are not.
    if (mNote > 5.0 || mNote < 0.0) {
      return View.GONE;
    }
    return View.VISIBLE;
  }

  public String getOrigin(Context context) {
    // Any origin other than FROM_PRESS, FROM_PUBLIC included, gives the spectators label. The
    // origin must not be null, since equals is called on it.
    if (mOrigin.equals(FROM_PRESS)) {
      return getString(context, R.string.press);
    }
    else {
      return getString(context, R.string.spectators);
    }
  }

  public double getNote() {
    return mNote;
  }

  public String getFormattedNote() {
    // Uses the device locale, so 3.0 becomes "3.0" in English and "3,0" in French.
    return String.format(Locale.getDefault(), "%.1f", mNote);
  }

  @BindingAdapter("note")
  public static void setFiveStarsViewNote(FiveStarsView view, double note) {
    view.setNote(note);
  }
}
