package com.bratadex.model.interfaces;

import android.os.Parcelable;

import java.util.List;

/**
 * A user of the API. An anonymous user (id 0) holds the orders booked while logged out.
 */
public interface IUser extends Parcelable {

    int getId();

    boolean isAnonymous();

    int getSiteId();

    ISite getSite();

    String getEmail();

    String getPassword();

    String getFirstname();

    String getLastname();

    String getFullName();

    boolean isLoyal();

    IFidelityPoints getFidelity();

    List<ICard> getCards();

    List<IOrder> getOrders();

    boolean isMovieReleaseNotice();

    boolean isShowtimeStartNotice();

    boolean isSpecialEventNotice();
}
