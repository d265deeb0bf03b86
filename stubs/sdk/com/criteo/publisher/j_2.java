// Stand-in for the Criteo publisher SDK: no bidder here, every bid request answers "no bid".
package com.criteo.publisher;

/** Status of an interstitial, told to its listener. */
public enum j_2 {
    VALID,
    INVALID,
    INVALID_CREATIVE,
    OPEN,
    CLOSE,
    CLICK
}
