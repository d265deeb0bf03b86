// Stand-in for the Criteo publisher SDK: no bidder here, every bid request answers "no bid".
package com.criteo.publisher.model;

/** The SDK's configuration. */
public class t {
    /** Time budget of a live bid, in milliseconds. */
    public long e() {
        return 8000L;
    }
}
