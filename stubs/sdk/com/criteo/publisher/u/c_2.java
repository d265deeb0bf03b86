// Stand-in for the Criteo publisher SDK: no bidder here, every bid request answers "no bid".
package com.criteo.publisher.u;

import android.os.Handler;
import android.os.Looper;

import com.criteo.publisher.p;

/** Runs tasks on the main thread. */
public class c_2 {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void a(p task) {
        handler.post(task);
    }
}
