// Stand-in for com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener of the ExoPlayer cast
// extension (not served): tells when a cast session becomes available or goes away.
package com.google.android.exoplayer2.ext.cast;

public interface SessionAvailabilityListener {

    void onCastSessionAvailable();

    void onCastSessionUnavailable();
}
