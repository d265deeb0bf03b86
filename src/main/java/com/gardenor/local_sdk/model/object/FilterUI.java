/*
 * Pairs a filter with its display position and a premium flag, and carries these three values
 * across a Parcel. Only the constructors set the fields, and the premium flag cannot change after
 * construction.
 */
package com.gardenor.local_sdk.model.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.bratadex.model.IFilterUI;
import com.bratadex.model.interfaces.IFilter;

public class FilterUI implements IFilterUI {
    public static final Parcelable.Creator<FilterUI> CREATOR = new Parcelable.Creator<FilterUI>() {
        @Override
        public FilterUI createFromParcel(Parcel source) {
            return new FilterUI(source);
        }

        @Override
        public FilterUI[] newArray(int size) {
            return new FilterUI[size];
        }
    };
    private final boolean isPremium;
    private IFilter mFilter;
    private int mPlaceNumber;

    /**
     * Shorthand for a non-premium filter.
     */
    public FilterUI(IFilter filter, int placeNumber) {
        this.mPlaceNumber = placeNumber;
        this.mFilter = filter;
        isPremium = false;
    }

    public FilterUI(IFilter filter, int placeNumber, boolean isPremium) {
        this.mPlaceNumber = placeNumber;
        this.mFilter = filter;
        this.isPremium = isPremium;
    }

    @Override
    public boolean isPremiumFilter() {
        return isPremium;
    }

    @Override
    public IFilter getFilter() {
        return mFilter;
    }

    @Override
    public int getPlaceNumber() {
        return mPlaceNumber;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mPlaceNumber);
        dest.writeParcelable(this.mFilter, flags);
        dest.writeByte(this.isPremium ? (byte) 1 : (byte) 0);
    }

    protected FilterUI(Parcel in) {
        this.mPlaceNumber = in.readInt();
        // Resolves the concrete filter class that was written by using the filter interface's
        // class loader.
        this.mFilter = in.readParcelable(IFilter.class.getClassLoader());
        // Any nonzero byte reads back as premium.
        this.isPremium = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
