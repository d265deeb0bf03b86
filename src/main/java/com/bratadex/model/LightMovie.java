/*
 * Carries a movie's code, title and poster URL and can be written into a Parcel, for instance as
 * an Intent extra; CREATOR rebuilds it on the other side.
 */
package com.bratadex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bratadex.model.interfaces.ILightMovie;

/**
 * The fields of a movie a release notification needs. Read from IMovie.getLightMovieAsJson()
 * (keys "code", "title", "posterUrl").
 */
public class LightMovie implements ILightMovie, Parcelable {

    public static final Creator<LightMovie> CREATOR = new Creator<LightMovie>() {
        @Override
        public LightMovie createFromParcel(Parcel source) {
            return new LightMovie(source);
        }

        @Override
        public LightMovie[] newArray(int size) {
            return new LightMovie[size];
        }
    };

    private String code;
    private String title;
    private String posterUrl;

    public LightMovie(String code, String title, String posterUrl) {
        this.code = code;
        this.title = title;
        this.posterUrl = posterUrl;
    }

    /**
     * Reads in the order writeToParcel writes: code, title, posterUrl; changing one order without
     * the other swaps the fields.
     */
    protected LightMovie(Parcel in) {
        code = in.readString();
        title = in.readString();
        posterUrl = in.readString();
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * There is no separate original title, so this returns title.
     */
    public String getOriginalTitle() {
        return title;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(title);
        dest.writeString(posterUrl);
    }
}
