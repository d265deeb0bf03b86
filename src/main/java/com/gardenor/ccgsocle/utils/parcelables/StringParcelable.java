package com.gardenor.ccgsocle.utils.parcelables;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A text item of a list (a section title, for example).
 */
public class StringParcelable implements Parcelable {

    private final String mValue;

    public StringParcelable(String value) {
        mValue = value;
    }

    protected StringParcelable(Parcel in) {
        mValue = in.readString();
    }

    public String getValue() {
        return mValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StringParcelable> CREATOR = new Creator<StringParcelable>() {
        @Override
        public StringParcelable createFromParcel(Parcel in) {
            return new StringParcelable(in);
        }

        @Override
        public StringParcelable[] newArray(int size) {
            return new StringParcelable[size];
        }
    };
}
