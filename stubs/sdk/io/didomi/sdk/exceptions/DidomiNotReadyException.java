// Stand-in for the Didomi consent SDK: thrown when the SDK is used before it is initialized.
package io.didomi.sdk.exceptions;

public class DidomiNotReadyException extends Exception {
    public DidomiNotReadyException() {
        super("Didomi SDK is not ready");
    }
}
