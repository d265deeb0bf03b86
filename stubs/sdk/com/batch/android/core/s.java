// Stand-in for the Batch push SDK: no push service here; opt-in state, installation id and user
// tags are kept on the device (shared preferences), nothing is sent.
package com.batch.android.core;

import android.util.Log;

/** The SDK's logger. */
public final class s {
    private s() {
    }

    public static void c(String tag, String message) {
        Log.i("Batch", tag + " - " + message);
    }
}
