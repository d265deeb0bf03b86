// Stand-in for the Criteo publisher SDK: no bidder here, every bid request answers "no bid".
package com.criteo.publisher;

/** A runnable whose failures are reported instead of thrown. */
public abstract class p implements Runnable {
    public abstract void a() throws Throwable;

    @Override
    public final void run() {
        try {
            a();
        } catch (Throwable throwable) {
            com.criteo.publisher.d0.p.a(throwable);
        }
    }
}
