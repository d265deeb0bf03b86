package com.bratadex.model.interfaces;

import android.os.Parcelable;

import java.util.List;

/**
 * A theater is also an ILocality, so it can be passed wherever a locality is expected, such as
 * setLocality.
 */
public interface ITheater extends ILocality, Parcelable, ILiteTheater {

    /**
     * Redeclared overrides keep the inherited signatures unchanged.
     */
    @Override
    String getName();

    @Override
    String getUrl();

    @Override
    String getFormattedCodeForAPI();

    /**
     * Wildcard list: callers can read fares but cannot add to it.
     */
    List<? extends IFare> getFares();

    int getScreenCount();

    /**
     * Returns the location array for Google Map.
     *
     * @return location array
     */
    String getLocationForGMaps();

    /**
     * Returns validity of location array for Google Map
     *
     * @return true if array is valid to display in GoogleMap module
     */
    boolean hasValidLocationForGMaps();

    /**
     * Returns the geolocation data.
     *
     * @return geolocation data
     */
    IGeoloc getGeoloc();

    /**
     * Returns validity of geolocation data.
     *
     * @return true the geolocation datas are present and valid, false otherwise
     */
    boolean hasValidGeoloc();

    String getCity();

    String getCoverImageUrl();

    String getAddress();

    String getContactPhone();

    String getPostalCode();

    String getArea();

    String getFitting();

    String getComment();

    String getEmail();

    String getState();

    String getPricesWebView();

    String getPromoWebView();

    /**
     * Check if theater has 3D room categories.
     *
     * @return true if 3D room categories are present, false otherwise
     */
    boolean hasA3DRoom();
}
