package com.gardenor.core.ads.smart.exceptions;

/**
 * The Smart arguments lack the page or the format id.
 */
public class EasyInsufficientDataException extends Exception {

    public EasyInsufficientDataException() {
        super("The Smart arguments lack the page or the format id.");
    }
}
