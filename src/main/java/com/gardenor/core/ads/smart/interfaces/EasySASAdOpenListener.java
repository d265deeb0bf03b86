package com.gardenor.core.ads.smart.interfaces;

/**
 * Told when a Smart ad view opens its click URL itself (not when an EasySASAdClickHandler took it).
 */
public interface EasySASAdOpenListener {

    void onOpened(String url);
}
