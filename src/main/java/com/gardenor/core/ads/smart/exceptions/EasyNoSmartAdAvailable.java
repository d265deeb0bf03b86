package com.gardenor.core.ads.smart.exceptions;

/**
 * The custom Smart request returned no ad.
 */
public class EasyNoSmartAdAvailable extends Exception {

    public EasyNoSmartAdAvailable() {
        super("The custom Smart request returned no ad.");
    }
}
