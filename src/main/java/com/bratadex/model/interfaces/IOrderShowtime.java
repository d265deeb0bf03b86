/*
 * Declares the parcelable showtime of an order. It links the movie and theater and gives the start
 * as both a Date and a long, plus seat and glasses details.
 */
package com.bratadex.model.interfaces;

import android.os.Parcelable;

import java.util.Date;
import java.util.List;

public interface IOrderShowtime extends Parcelable {

    long getLength();

    String getChairs();

    String getId();

    List<String> getRatesToJustify();

    IOrderMovie getOrderMovie();

    /**
     * Request code of the reminder linked to this reservation
     */
    int getReminderRequestCode();

    ILiteTheater getTheater();

    String getVersion();

    Date getDate();

    int getGlassesCount();

    long getStartDate();
}
