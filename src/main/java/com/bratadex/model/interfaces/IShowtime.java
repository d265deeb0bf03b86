package com.bratadex.model.interfaces;

import android.os.Parcelable;

import java.util.Date;
import java.util.List;

/**
 * Bookability is returned as a boxed Integer, not a boolean: a null result throws
 * NullPointerException when unboxed, so check it before comparing.
 */
public interface IShowtime extends Parcelable {

    /**
     * @return the ShowTime date
     */
    Date getShowTimeDate();

    /**
     * Version of getShowTimeDate in GMT.
     *
     * @return the GMT ShowTime date
     */
    Date getShowtimeDateInGMT();

    String getCode();

    /**
     * Get if showtime is bookable
     *
     * @return true if bookable, false either
     */
    Integer getIsBookable();

    /**
     * Get if showtime is in 3D
     *
     * @return true if is 3D, false either
     */
    boolean isIn3D();

    /**
     * Get if showtime has IMAX
     *
     * @return true if it has IMAX, false either
     */
    boolean hasImax();

    /**
     * Get if showtime has DOLBY/ATMOS
     *
     * @return true if it has DOLBY/ATMOS, false either
     */
    boolean hasDolby();

    /**
     * Get if showtime has ICE
     *
     * @return true if it has ICE, false either
     */
    boolean hasIce();

    boolean hasHandicapAccess();

    String getExhibitorComment();

    /**
     * Gets the reservation URL.
     *
     * @return the reservation URL.
     */
    String getReservationUrl();


    /**
     * A List<? extends IAmenity> accepts no additions except null; treat it as read-only.
     */
    List<? extends IAmenity> getAmenities();

    String getLabel();

}
