// Stand-in for the Prebid Mobile SDK (1.x API): no Prebid server here, every demand request
// answers "no bids" on the main thread, and no Prebid creative is ever found in an ad view.
package org.prebid.mobile.addendum;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class AdViewUtils {
    private AdViewUtils() {
    }

    public interface PbFindSizeListener {
        void success(int width, int height);

        void failure(PbFindSizeError error);
    }

    /** Looks for a Prebid creative in the ad view; there never is one here (failure, main thread). */
    public static void findPrebidCreativeSize(View adView, PbFindSizeListener listener) {
        final PbFindSizeError error = new PbFindSizeError(adView == null ? "adView is null" : "No Prebid creative in the ad view");
        new Handler(Looper.getMainLooper()).post(() -> listener.failure(error));
    }
}
