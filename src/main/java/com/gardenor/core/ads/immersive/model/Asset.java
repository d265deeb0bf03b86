/*
 * Holds a panel's bottom asset type and URL behind getters, with no setters. writeToParcel writes
 * type and then url, and the Parcel constructor reads them back in that order for CREATOR.
 */
package com.gardenor.core.ads.immersive.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The bottom page of a panel: its type ("video", "webview" or "native") and its URL.
 */
public class Asset implements Parcelable {

    private String type;
    private String url;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Changing the read order without changing the write order would swap the two strings.
     */
    protected Asset(Parcel in) {
        type = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Asset> CREATOR = new Creator<Asset>() {
        @Override
        public Asset createFromParcel(Parcel in) {
            return new Asset(in);
        }

        @Override
        public Asset[] newArray(int size) {
            return new Asset[size];
        }
    };
}
