// Stand-in for the Criteo publisher SDK: no bidder here, every bid request answers "no bid".
package com.criteo.publisher.model;

/** An ad placement the app bids for. */
public abstract class AdUnit {
    private final String adUnitId;

    protected AdUnit(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
