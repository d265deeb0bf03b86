/*
 * Exception that keeps a Google ad request error code and puts a short readable form of it in its
 * message.
 */
package com.gardenor.core.ads.google.dfp.exceptions;

import com.google.android.gms.ads.AdRequest;

public class EasyDfpException extends Exception {

    /**
     * Kept as the raw code so callers can branch on it instead of parsing the message.
     */
    private int mErrorCode;

    public EasyDfpException(int errorCode) {
        super("Error during Dfp loading : " + convertErrorCode(errorCode));
        mErrorCode = errorCode;
    }

    /**
     * Maps the four AdRequest error constants to text; any other code is printed as its number,
     * e.g. 7 gives "Error during Dfp loading : 7".
     */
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

    public int getErrorCode() {
        return mErrorCode;
    }
}
