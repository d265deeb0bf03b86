/*
 * Fixed-message exception; its only constructor attaches no cause or detail.
 */
package com.gardenor.core.socialnetwork.exceptions;

/**
 * The social sign-in failed.
 */
public class EasyAuthenticationFailedException extends Exception {

    public EasyAuthenticationFailedException() {
        super("The social sign-in failed.");
    }
}
