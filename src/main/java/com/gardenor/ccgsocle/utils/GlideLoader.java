/*
 * Builds Glide image requests for a URL string with the given context and returns the
 * RequestBuilder without starting it. Callers add options and call into() themselves; load gives a
 * Drawable request, and loadAsBitmap calls asBitmap() before load so the result decodes to a
 * Bitmap.
 */
package com.gardenor.ccgsocle.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class GlideLoader {

    public static RequestBuilder<Drawable> load(Context context, String urlImage) {
        return loadUrl(context, urlImage);
    }

    public static RequestBuilder<Bitmap> loadAsBitmap(Context context, String urlImage) {
        RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
        requestBuilder.load(urlImage);
        return requestBuilder;
    }

    protected static RequestBuilder<Drawable> loadUrl(Context context, String url) {
        return Glide.with(context).load(url);
    }
}
