/*
 * Models a locality that groups several theaters. It is filled from JSON through the Gson field
 * names and passed between Android components as a Parcel. Most queries fold over the theater
 * list: the feature checks return true when any theater reports the feature, and the code helpers
 * gather each theater's code. The derived queries treat a null theater list like an empty one.
 */
package com.gardenor.local_sdk.model.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.bratadex.model.interfaces.IAgglomeration;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Agglomeration extends Locality implements Parcelable, IAgglomeration {
    /**
     * Android uses this to rebuild instances from a Parcel through the private constructor below.
     */
    public static final Parcelable.Creator<Agglomeration> CREATOR = new Parcelable.Creator<Agglomeration>() {
        @Override
        public Agglomeration createFromParcel(Parcel source) {
            return new Agglomeration(source);
        }

        @Override
        public Agglomeration[] newArray(int size) {
            return new Agglomeration[size];
        }
    };
    @SerializedName("name")
    private String mName;
    @SerializedName("theaters")
    private List<Theater> mTheaters;

    /**
     * Reads the fields in the order writeToParcel writes them: the base class's code first, then
     * the name, then the theater list. Changing one side without the other misaligns every later
     * read.
     */
    private Agglomeration(Parcel in) {
        super(in);
        mName = in.readString();
        mTheaters = in.createTypedArrayList(Theater.CREATOR);
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public List<Theater> getTheaters() {
        return mTheaters;
    }

    @Override
    public List<String> getCodesToLowerCase() {
        List<String> codeList = new ArrayList<>();
        if (mTheaters == null) {
            return codeList;
        }
        for (Theater theater : mTheaters) {
            codeList.add(theater.getCode().toLowerCase());
        }
        return codeList;
    }

    @Override
    public String getFormattedCodeForAPI() {
        if (mTheaters == null) {
            getClass().getName();
            return "";
        }
        String formattedStringList = "";
        int size = mTheaters.size();

        for (int i = 0; i < size; i++) {
            formattedStringList += mTheaters.get(i).getCode();
            // The comma is left off after the last element so the result has no trailing
            // separator.
            if (i != size - 1)
                formattedStringList += ",";
        }
        return formattedStringList;
    }

    @Override
    public boolean isCloseToUserLocation(double userLatitude, double userLongitude) {
        return false;
    }

    @Override
    public boolean hasIceScreens() {
        if (mTheaters == null || mTheaters.isEmpty()) {
            return false;
        }
        for (Theater theater : mTheaters) {
            if (theater.hasIceScreens()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasScreensForDisabled() {
        if (mTheaters == null || mTheaters.isEmpty()) {
            return false;
        }
        for (Theater theater : mTheaters) {
            if (theater.hasScreensForDisabled()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasAtmos() {
        if (mTheaters == null || mTheaters.isEmpty()) {
            return false;
        }
        for (Theater theater : mTheaters) {
            if (theater.hasAtmos()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasImaxFilter() {
        if (mTheaters == null || mTheaters.isEmpty()) {
            return false;
        }
        for (Theater theater : mTheaters) {
            if (theater.hasImaxFilter()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class's code has to go first so it matches the read order in the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.mName);
        dest.writeTypedList(this.mTheaters);
    }

    @Override
    public String getUrl() {
        if (mTheaters != null && !mTheaters.isEmpty()) {

            return mTheaters.get(0).getCinemaUrl();
        } else {
            return "";
        }
    }
}
