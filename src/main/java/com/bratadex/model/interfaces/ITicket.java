/*
 * Declares a parcelable ticket view. It exposes display data, price, seats, barcode, cancel URL,
 * movie and showtime ids, and a JSON form, with the date given as a string, a long and a Date.
 */
package com.bratadex.model.interfaces;

import android.os.Parcelable;

import java.util.Date;
import java.util.List;

public interface ITicket extends Parcelable {

    String getTitle();

    String getKey();

    /**
     * The raw List type gives callers no element type, so each element must be cast.
     */
    List getLogos();

    String getDuration();

    float getPrice();

    List<ITicketLine> getTicketLines();

    String getBarCode();

    String getBarCodeLegend();

    int getSeatsCount();

    int getGlassesCount();

    String getChairs();

    String getReservationNumber();

    String getDateStr();

    String getHourStr();

    String getHtmlContent();

    String getPoster();

    String getMovieId();

    String getShowtimeId();

    String getCancelUrl();

    long getDateLong();

    String getCommandeId();

    String getTicketAsJson();

    String getVersion();

    Date getDate();

    List<String> getRatesToJustify();
}
