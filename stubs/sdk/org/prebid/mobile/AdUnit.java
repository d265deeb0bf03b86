// Stand-in for the Prebid Mobile SDK (1.x API): no Prebid server here, every demand request
// answers "no bids" on the main thread, and no Prebid creative is ever found in an ad view.
package org.prebid.mobile;

import android.os.Handler;
import android.os.Looper;

public abstract class AdUnit {
    private final String configId;

    AdUnit(String configId) {
        this.configId = configId;
    }

    public String getConfigId() {
        return configId;
    }

    /**
     * Asks bids for the ad request (a Google ad request or its builder); without a Prebid server
     * nothing is added to it and the listener hears NO_BIDS, on the main thread.
     */
    public void fetchDemand(Object adObj, OnCompleteListener listener) {
        final ResultCode code = adObj == null ? ResultCode.INVALID_AD_OBJECT : ResultCode.NO_BIDS;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onComplete(code);
            }
        });
    }
}
