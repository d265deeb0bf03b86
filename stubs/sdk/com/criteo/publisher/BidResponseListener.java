// Stand-in for the Criteo publisher SDK: no bidder here, every bid request answers "no bid".
package com.criteo.publisher;

public interface BidResponseListener {
    /** The bid, or null when there is none. */
    void onResponse(Bid bid);
}
