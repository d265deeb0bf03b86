package com.gardenor.webediads.player.vast.errors;

/**
 * A VAST load that failed without a known cause.
 */
public class UnknownException extends Exception {

    public UnknownException(String message) {
        super(message);
    }
}
