package com.bratadex.model;

import android.os.Parcelable;

import com.bratadex.model.interfaces.IFilter;

/**
 * A filter as shown in the filter row, at its place.
 */
public interface IFilterUI extends Parcelable {

    boolean isPremiumFilter();

    IFilter getFilter();

    int getPlaceNumber();
}
