package com.gardenor.ccgsocle.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bratadex.model.interfaces.IExpressShowtime;
import com.gardenor.ccgsocle.R;

/**
 * Text of the version of a showing: its language version ("VF", "VOST", ...) and 3D when it is.
 */
public class MovieVersionUtil {

    public static String createVersionTypeString(Context context, IExpressShowtime expressShowtime) {
        StringBuilder versionText = new StringBuilder();
        String version = expressShowtime.getVersion();
        if (!TextUtils.isEmpty(version)) {
            versionText.append(version.toUpperCase());
        }
        if (expressShowtime.isIn3D()) {
            if (versionText.length() > 0) {
                versionText.append(' ');
            }
            versionText.append(context.getString(R.string.version_3d));
        }
        return versionText.toString();
    }
}
