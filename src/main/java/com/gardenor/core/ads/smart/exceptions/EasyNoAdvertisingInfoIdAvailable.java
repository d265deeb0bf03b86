package com.gardenor.core.ads.smart.exceptions;

/**
 * No advertising id could be read.
 */
public class EasyNoAdvertisingInfoIdAvailable extends Exception {

    public EasyNoAdvertisingInfoIdAvailable() {
        super("No advertising id could be read.");
    }
}
