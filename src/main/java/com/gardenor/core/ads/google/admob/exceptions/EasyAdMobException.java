package com.gardenor.core.ads.google.admob.exceptions;

import com.google.android.gms.ads.AdRequest;

/**
 * Wraps an AdMob load error code. The message spells out the four known codes and prints any other
 * as its number.
 */
public class EasyAdMobException extends Exception {

    public EasyAdMobException(int errorCode) {
        super("Error during AdMob loading : " + convertErrorCode(errorCode));
    }

    private static String convertErrorCode(int errorCode) {
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                return "internal error.";
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                return "invalid request.";
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                return "network error.";
            case AdRequest.ERROR_CODE_NO_FILL:
                return "no fill.";
            default:
                return Integer.toString(errorCode);
        }
    }
}
