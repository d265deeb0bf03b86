/*
 * Base for place types that carries a code and writes it to a Parcel before any subclass fields.
 * Gson serializes the runtime object, so the JSON also includes subclass fields under their
 * serialized names.
 */
package com.gardenor.local_sdk.model.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.bratadex.model.interfaces.ILocality;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public abstract class Locality implements Parcelable, ILocality {

    @SerializedName("code")
    protected String code;

    protected Locality(Parcel in) {
        this.code = in.readString();
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getAsJson() {
        return new Gson().toJson(this);
    }
}
