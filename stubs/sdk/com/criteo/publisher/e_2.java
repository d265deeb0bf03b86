// Stand-in for the Criteo publisher SDK: no bidder here, every bid request answers "no bid".
package com.criteo.publisher;

/** The SDK's clock. */
public class e_2 {
    public long a() {
        return System.currentTimeMillis();
    }
}
