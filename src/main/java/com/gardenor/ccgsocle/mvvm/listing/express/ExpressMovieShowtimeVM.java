/*
 * Concrete express showtime model. It formats the start time with the shared simple display time
 * format, and it splits the remaining time into hours and minutes once it exceeds an hour.
 */
package com.gardenor.ccgsocle.mvvm.listing.express;

import android.content.Context;

import com.gardenor.ccgsocle.R;
import com.gardenor.local_sdk.model.object.ExpressShowtime;
import com.gardenor.local_sdk.utils.ModelDateUtil;

import java.util.Date;

public class ExpressMovieShowtimeVM extends BaseExpressMovieShowtimeVM {

  public ExpressMovieShowtimeVM(ExpressShowtime expressShowtime, Date now) {
    super(expressShowtime, now);
  }

  @Override
  protected String getStartTextString() {
    return ModelDateUtil.INSTANCE.getSimpleDisplayTime().format(mExpressShowtime.getStartDate());
  }

  @Override
  public String getRemainingTimeText(Context context) {
    String remainingTimeText;
    // Up to 60 minutes stays in minutes, zero-padded to two digits, so 7 gives "07". Above that,
    // 135 minutes gives 2 hours and "15", and 61 gives 1 hour and "01".
    if (mTimeRemainingBeforeItStartsInMinutes <= 60) {
      remainingTimeText = getString(context,
          R.string.in_X_min,
          String.format("%02d", mTimeRemainingBeforeItStartsInMinutes)
      );
    } else {
      int hours = (int) (mTimeRemainingBeforeItStartsInMinutes / 60);
      int minutes = (int) (mTimeRemainingBeforeItStartsInMinutes % 60);

      remainingTimeText = getString(context,
          R.string.in_X_hour_X_min,
          hours, String.format("%02d", minutes)
      );
    }
    return remainingTimeText;
  }

  @Override
  public String getContentDescription() {
      String contentDescription;
      // Uses the same split as the visible text, but minutes are passed as plain numbers without
      // padding, so 135 gives 2 and 15.
      if (mTimeRemainingBeforeItStartsInMinutes <= 60) {
          contentDescription = getString(
                  R.string.in_X_min_talkback,
                  mTimeRemainingBeforeItStartsInMinutes
          );
      } else {
          int hours = (int) (mTimeRemainingBeforeItStartsInMinutes / 60);
          int minutes = (int) (mTimeRemainingBeforeItStartsInMinutes % 60);

          contentDescription = getString(R.string.in_X_hour_X_min_talkback,
                  hours, minutes
          );
      }
      return contentDescription;
  }

}
