// Stand-in for the Batch push SDK: no push service here; opt-in state, installation id and user
// tags are kept on the device (shared preferences), nothing is sent.
package com.batch.android.core;

/** Callback of an action the SDK runs (here: the in-app review flow), told when it is over. */
public interface a0 {
    void a(boolean success);
}
