package com.gardenor.ccgsocle.utils;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Helpers for the texts that carry HTML markup (coloured parts, bold parts).
 */
public class ResourceUtil {

    @SuppressWarnings("deprecation")
    public static Spanned getSpannedFromHtml(String html) {
        if (html == null) {
            html = "";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    /**
     * The colour as "#RRGGBB", to be put in a font color attribute of an HTML text.
     */
    public static String getColorForHtml(Context context, @ColorRes int colorRes) {
        return String.format("#%06X", 0xFFFFFF & ContextCompat.getColor(context, colorRes));
    }
}
