/*
 * Declares a parcelable booking order. It holds its showtime, ticket lines, cancellation and
 * barcode URLs, and JSON and hash forms. Three members change it: deleteUrlCancellation, the
 * cancelled-flag setter and the anonymous-user-flag setter.
 */
package com.bratadex.model.interfaces;

import android.os.Parcelable;

import java.util.List;

public interface IOrder extends Parcelable {

    IOrderShowtime getOrderShowtime();

    String getOrderCode();

    long getRuntime();

    void deleteUrlCancellation();

    String getCancellationUrl();

    String getBarcodeUrl();

    List<ITicketLine> getTicketLines();

    boolean isCancelled();

    void setIsCancelled(boolean isCancelled);

    boolean isOfAnonymousUser();

    void setOfAnonymousUser(boolean isAnonymous);

    String getStartDateStr();

    String getHourStr();

    String getOrderAsJson();

    int getOrderIdHash();

    String getCCGId();

    long getStartDateLng();

    int getSeatsCount();

    float getBookingFee();
}
