package com.gardenor.ccgsocle.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes an image to share into the cache and gives its content URI (FileProvider), readable by
 * the app it is shared with.
 */
public class ShareImageHelper {

    private static final String SHARED_IMAGES_DIR = "shared_images";

    public static Uri putImageInCache(Context context, Bitmap bitmap, String name) {
        File dir = new File(context.getCacheDir(), SHARED_IMAGES_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File imageFile = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(imageFile)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", imageFile);
    }
}
