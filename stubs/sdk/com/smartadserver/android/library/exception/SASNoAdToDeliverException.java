// Stand-in for the Smart AdServer display SDK: no ad server here, every load answers no ad
// (SASNoAdToDeliverException, told on the main thread shortly after the load).
package com.smartadserver.android.library.exception;

public class SASNoAdToDeliverException extends SASException {
    public SASNoAdToDeliverException() {
        this("No ad to deliver");
    }

    public SASNoAdToDeliverException(String message) {
        super(message);
    }
}
