/*
 * Display model for one upcoming showtime. The constructor fixes the minutes left before the
 * start, measured from the given now, and the remaining-time text, the accessibility description
 * and the badge color all read that one value. The start text is assembled here, but its time
 * string comes from subclasses through getStartTextString. Reservation visibility and the
 * reservation click check the showtime's own fields. A click on the cell opens the movie screen
 * for the inherited movie.
 */
package com.gardenor.ccgsocle.mvvm.listing.express;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bratadex.model.interfaces.IMovie;
import com.bratadex.model.interfaces.ISchedule;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.movie.BaseMovieActivity;
import com.gardenor.ccgsocle.mvvm.listing.movie.WithCastingHorizontalMovieVM;
import com.gardenor.ccgsocle.utils.DialogUtil;
import com.gardenor.ccgsocle.utils.MovieVersionUtil;
import com.gardenor.ccgsocle.utils.ResourceUtil;
import com.gardenor.ccgsocle.utils.datetime.DateFormatter;
import com.gardenor.ccgsocle.views.showtime.ShowtimesContainerView;
import com.gardenor.local_sdk.model.object.ExpressShowtime;

import java.util.Date;

public abstract class BaseExpressMovieShowtimeVM extends WithCastingHorizontalMovieVM {

  public static final int LAYOUT_ID = R.layout.item_express_movie_showtime;
  protected final ExpressShowtime mExpressShowtime;
  protected long mTimeRemainingBeforeItStartsInMinutes;
  private Date mNow;

  public BaseExpressMovieShowtimeVM(ExpressShowtime expressShowtime, Date now) {
    super(expressShowtime.getMovie());
    mNow = now;
    mExpressShowtime = expressShowtime;
    // Integer division truncates, so 150,000 ms gives 2 minutes. The value is computed once and
    // does not change as time passes.
    long timeRemainingMs = DateFormatter.getRemainingTimeInMsTo(expressShowtime.getStartDateGMT(), now);
    mTimeRemainingBeforeItStartsInMinutes = timeRemainingMs / (60 * 1000);
  }

  public String getRemainingTimeText(Context context) {
    return getString(context, R.string.in_X_min,
      mTimeRemainingBeforeItStartsInMinutes
    );
  }

  public String getContentDescription() {
    return getString(R.string.in_X_min_talkback,
      mTimeRemainingBeforeItStartsInMinutes
    );
  }

  public int getBackgroundRemainingTime(Context context) {
    return ContextCompat.getColor(context,
      getRemainingTimeColorRes(mTimeRemainingBeforeItStartsInMinutes)
    );
  }

  /**
   * Up to 45 minutes, including zero or less, maps to start_close. 46 to 60 maps to start_almost,
   * and anything above 60 maps to start_far. For example, 45 gives start_close and 61 gives
   * start_far.
   */
  private int getRemainingTimeColorRes(long timeRemainingInMinutes) {
    if (timeRemainingInMinutes <= 45) {
      return R.color.start_close;
    } else if (timeRemainingInMinutes > 45 && timeRemainingInMinutes <= 60) {
      return R.color.start_almost;
    } else {
      return R.color.start_far;
    }
  }

  public String getVersionText(Context context) {
    return MovieVersionUtil.createVersionTypeString(context, mExpressShowtime);
  }

  /**
   * Returns null when there is no start date, and getStartTextVisibility hides the text in that
   * case. Otherwise showtime_at is filled with the label color for HTML and the subclass's time
   * string.
   */
  public Spanned getStartText(Context context) {
    return mExpressShowtime.getStartDate() != null ? ResourceUtil.getSpannedFromHtml(getString(context, R.string.showtime_at,
      ResourceUtil.getColorForHtml(context, R.color.textColorLabel), getStartTextString())) : null;
  }

  protected abstract String getStartTextString();

  public int getStartTextVisibility() {
    return mExpressShowtime.getStartDate() == null ? View.GONE : View.VISIBLE;
  }

  public void onCellClicked(View view) {
    final ImageView posterView = view.findViewById(R.id.movie_poster);
    BaseMovieActivity.openMe(view.getContext(), mMovie, posterView);
  }

  public int getReservationButtonVisibility() {
    // The button shows only when the showtime exists and has a non-empty reservation URL.
    if (mExpressShowtime.getShowtime() != null && !TextUtils.isEmpty(mExpressShowtime.getShowtime().getReservationUrl())) {
      return View.VISIBLE;
    }
    return View.GONE;
  }

  public String getButtonLabel(Context context) {
    return context.getString(R.string.reserve);
  }

  public void onReservationButtonClicked(View view) {
    // Does nothing unless both the showtime and its schedule are present.
    if (mExpressShowtime.getShowtime() != null && mExpressShowtime.getSchedule() != null) {
      // Logged-out users are warned first (DialogUtil), then the reservation page opens.
      DialogUtil.openShowtimeDialog(
          view.getContext(),
          mExpressShowtime.getShowtime(),
          mExpressShowtime.getSchedule(),
          mExpressShowtime.getMovie()
      );
    }
  }

  public static void setMovieShowtimeSectionData(ShowtimesContainerView showtimesContainerView, ISchedule schedule, Date date, IMovie movie) {
    showtimesContainerView.setData(
        schedule,
        movie,
        date,
        false
    );
  }

  public ISchedule getSchedule() {
    return mExpressShowtime.getSchedule();
  }

  /**
   * Returns the now given to the constructor, not the showtime's start date.
   */
  public Date getShowtimeDate() {
    return mNow;
  }

  @Override
  public IMovie getMovie() {
    return mMovie;
  }
}
