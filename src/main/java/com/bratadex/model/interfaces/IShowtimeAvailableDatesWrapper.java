package com.bratadex.model.interfaces;

import android.os.Parcelable;

import java.util.List;

/**
 * The row of available dates of a listing.
 */
public interface IShowtimeAvailableDatesWrapper extends Parcelable {

    List<IShowtimeAvailableDate> getAvailableDates();
}
