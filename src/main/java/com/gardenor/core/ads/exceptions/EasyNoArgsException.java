package com.gardenor.core.ads.exceptions;

/**
 * Thrown at an ad load that was given no args, or args lacking what the request needs.
 */
public class EasyNoArgsException extends Exception {

    public EasyNoArgsException() {
        super("No ad args to load");
    }
}
