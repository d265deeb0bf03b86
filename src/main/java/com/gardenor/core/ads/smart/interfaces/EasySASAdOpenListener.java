package com.gardenor.core.ads.smart.interfaces;

/**
 * Told when a Smart ad view opens its click URL, whether the SDK or the app handles it.
 */
public interface EasySASAdOpenListener {

    void onOpened(String url);
}
