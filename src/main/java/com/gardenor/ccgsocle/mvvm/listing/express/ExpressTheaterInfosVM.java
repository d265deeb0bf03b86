/*
 * View model of the express list's theater header: the name is taken from the theater as it is,
 * and the address is built by formatting a string resource.
 */
package com.gardenor.ccgsocle.mvvm.listing.express;

import android.content.Context;

import com.bratadex.model.interfaces.ITheater;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;

/**
 * Header of the express list: the theater's name and address.
 */
public class ExpressTheaterInfosVM extends BaseViewModel {

    public static final int LAYOUT_ID = R.layout.item_express_cinema_infos;
    private final ITheater mTheater;

    public ExpressTheaterInfosVM(ITheater theater) {
        mTheater = theater;
    }

    public String getTheaterName(Context context) {
        return mTheater.getName();
    }

    public String getTheaterAddress(Context context) {
        // Fills the resource's three slots in order: street address, postal code, city.
        return getString(context, R.string.mvvm_views_address_X_X_X, mTheater.getAddress(), mTheater.getPostalCode(), mTheater.getCity());
    }
}
