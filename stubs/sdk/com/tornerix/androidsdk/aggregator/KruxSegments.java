// Stand-in for the Krux data SDK (the com.tornerix package of the first commit): no Krux server
// here; events and page views are turned into their pixel URLs by the SDK pieces of the first
// commit and kept on the device (logged), never sent. No segment ever comes back.
package com.tornerix.androidsdk.aggregator;

/** Told the user's segments (a comma-separated list). */
public interface KruxSegments {
    void getSegments(String segments);
}
