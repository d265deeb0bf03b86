package com.gardenor.core.discovery.models;

import android.content.Context;

/**
 * The content of an EasyDiscoveryView.
 */
public interface IEasyDiscovery {

    String getImageURL();

    /**
     * The band starts to show (impression).
     */
    void onStartDrawing();

    void onClick(Context context);
}
