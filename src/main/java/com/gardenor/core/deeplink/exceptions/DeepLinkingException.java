package com.gardenor.core.deeplink.exceptions;

/**
 * A link the deep-linking resolver cannot open.
 */
public class DeepLinkingException extends Exception {

    public DeepLinkingException(String message) {
        super(message);
    }
}
