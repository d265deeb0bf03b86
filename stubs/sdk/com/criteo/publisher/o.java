// Stand-in for the Criteo publisher SDK: no bidder here, every bid request answers "no bid".
package com.criteo.publisher;

/** Listener of one live bid request. */
public abstract class o {
    /** The time budget ran out before an answer. */
    public abstract void a();

    /** The bid request got no bid. */
    public abstract void b();
}
