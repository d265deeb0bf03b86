package com.bratadex.model.interfaces;

import android.os.Parcelable;

/**
 * A generic interface which implements the base of a locality.
 **/

public interface ILocality extends Parcelable {

    /**
     * Get the name of the locality.
     *
     * @return the string representation of the name.
     */
    String getName();


    /**
     * Get the code of the locality, used for netWork requests
     *
     * @return the string representation of the code
     */
    String getCode();


    /**
     * Returns the Base Url for API requests.
     */
    String getUrl();


    /**
     * Returns the code formatted for API requests
     */
    String getFormattedCodeForAPI();


    /**
     * Whether or not the locality has Atmos functionality *
     */
    boolean hasAtmos();


    /**
     * Whether or not the locality has IceScreen functionality
     */
    boolean hasIceScreens();


    /**
     * Whether or not the locality can have ImaxFilter functionality
     */
    boolean hasImaxFilter();


    /**
     * Whether or not the locality has rooms specially equipped for the disabled
     */
    boolean hasScreensForDisabled();

    /**
     * Arguments are latitude then longitude; swapping them silently tests a different point.
     */
    boolean isCloseToUserLocation(double userLat, double userLng);

    /**
     * Returns the locality in string form.
     */
    String getAsJson();

}
