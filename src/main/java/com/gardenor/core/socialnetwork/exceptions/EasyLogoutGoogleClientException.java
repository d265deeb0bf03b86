package com.gardenor.core.socialnetwork.exceptions;

/**
 * The Google client was suspended during the sign-out.
 */
public class EasyLogoutGoogleClientException extends Exception {

    public EasyLogoutGoogleClientException() {
        super("The Google client was suspended during the sign-out.");
    }
}
