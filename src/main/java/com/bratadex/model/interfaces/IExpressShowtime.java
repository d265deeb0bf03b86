package com.bratadex.model.interfaces;

import android.os.Parcelable;

import java.util.Date;

/**
 * A movie with one of its schedules and one showtime of that schedule, for express booking.
 */
public interface IExpressShowtime extends Parcelable {

    IMovie getMovie();

    String getVersion();

    boolean isIn3D();

    Date getStartDate();

    Date getStartDateGMT();

    String getReservationUrl();

    ISchedule getSchedule();

    IShowtime getShowtime();
}
