package com.bratadex.model.interfaces;

import android.os.Parcelable;

/**
 * A fare of a theater.
 */
public interface IFare extends Parcelable {

    String getName();

    /**
     * The price as displayed, e.g. "9,50 €".
     */
    String getPrice();

    /**
     * May be empty.
     */
    String getDescription();
}
