package com.gardenor.core.ads.immersive.model;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Colours of an immersive ad. Colour values are "#RRGGBB" or "#AARRGGBB" strings; {@link #getColor()}
 * names the tone of the icons ("black" or "white").
 */
public class Skin implements Parcelable {

    private String textColor;
    private String backgroundColor;
    private String color;
    /**
     * Colours of single elements, by key ("bottomArrow", "callToAction").
     */
    private Map<String, String> colors;

    public int getTextColor() {
        return parse(textColor, Color.WHITE);
    }

    public int getBackgroundColor() {
        return parse(backgroundColor, Color.BLACK);
    }

    public String getColor() {
        return color;
    }

    /**
     * The colour of one element; an element with no colour of its own takes the text colour.
     */
    public int getColor(String key) {
        final String value = colors == null ? null : colors.get(key);
        return parse(value, getTextColor());
    }

    private static int parse(String color, int defaultColor) {
        if (!TextUtils.isEmpty(color)) {
            try {
                return Color.parseColor(color);
            } catch (IllegalArgumentException e) {
                // Unknown colour: the default is used
            }
        }
        return defaultColor;
    }

    protected Skin(Parcel in) {
        textColor = in.readString();
        backgroundColor = in.readString();
        color = in.readString();
        final Bundle bundle = in.readBundle(getClass().getClassLoader());
        if (bundle != null) {
            colors = new HashMap<>();
            for (String key : bundle.keySet()) {
                colors.put(key, bundle.getString(key));
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(textColor);
        dest.writeString(backgroundColor);
        dest.writeString(color);
        Bundle bundle = null;
        if (colors != null) {
            bundle = new Bundle();
            for (Map.Entry<String, String> entry : colors.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        dest.writeBundle(bundle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Skin> CREATOR = new Creator<Skin>() {
        @Override
        public Skin createFromParcel(Parcel in) {
            return new Skin(in);
        }

        @Override
        public Skin[] newArray(int size) {
            return new Skin[size];
        }
    };
}
