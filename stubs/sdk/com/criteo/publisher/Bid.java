// Stand-in for the Criteo publisher SDK: no bidder here, every bid request answers "no bid".
package com.criteo.publisher;

/** A bid won for an ad unit (none is ever made here). */
public final class Bid {
    private final double price;

    private Bid(double price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }
}
