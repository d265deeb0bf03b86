package com.bratadex.model.interfaces;

import android.os.Parcelable;

/**
 * The fields of a theater known from an order or a showtime.
 */
public interface ILiteTheater extends Parcelable {

    String getName();

    String getCode();

    String getSecondaryCode();
}
