// Stand-in for the Criteo publisher SDK: no bidder here, every bid request answers "no bid".
package com.criteo.publisher.a0;

/** The SDK's bid API client: there is no bidder server here, so every request gets no bid. */
public class f_2 {
    /** The bid answer for a request body, or null when there is none. */
    public String a(String requestBody) {
        return null;
    }
}
