/*
 * Holds the two image URLs of the loading overlay, background and image, which
 * EasyImmersiveAd.getAssets lists for download as images. writeToParcel writes background and then
 * image, and the Parcel constructor reads them back in that same order.
 */
package com.gardenor.core.ads.immersive.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The overlay shown while an immersive ad opens: a background image and an animated image (URLs
 * of downloaded files).
 */
public class Loader implements Parcelable {

    private String background;
    private String image;

    public String getBackground() {
        return background;
    }

    public String getImage() {
        return image;
    }

    protected Loader(Parcel in) {
        background = in.readString();
        image = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(background);
        dest.writeString(image);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Loader> CREATOR = new Creator<Loader>() {
        @Override
        public Loader createFromParcel(Parcel in) {
            return new Loader(in);
        }

        @Override
        public Loader[] newArray(int size) {
            return new Loader[size];
        }
    };
}
