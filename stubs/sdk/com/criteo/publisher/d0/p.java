// Stand-in for the Criteo publisher SDK: no bidder here, every bid request answers "no bid".
package com.criteo.publisher.d0;

import android.util.Log;

/** Reports an error of the SDK (to Logcat here). */
public final class p {
    private p() {
    }

    public static void a(Throwable throwable) {
        Log.w("Criteo", "SDK error", throwable);
    }
}
