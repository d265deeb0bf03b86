package com.gardenor.core.deeplink.interfaces;

import android.content.Context;
import android.net.Uri;

import com.gardenor.core.deeplink.exceptions.DeepLinkingException;

/**
 * Opens the app's own links; registered by the app in DeepLinkingManager.
 */
public interface IDeepLinkingResolver {

    /**
     * @param openInside true to open web links inside the app
     */
    void openFromUri(Context context, Uri uri, boolean openInside) throws DeepLinkingException;
}
