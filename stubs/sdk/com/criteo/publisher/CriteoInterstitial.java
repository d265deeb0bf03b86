// Stand-in for the Criteo publisher SDK: no bidder here, every bid request answers "no bid".
// An interstitial load is told "no fill" through the SDK's listener notifier (c0.d_2 of the first
// commit), on the main thread.
package com.criteo.publisher;

import com.criteo.publisher.c0.d_2;
import com.criteo.publisher.u.c_2;

public class CriteoInterstitial {
    private CriteoInterstitialAdListener listener;

    public void setCriteoInterstitialAdListener(CriteoInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new d_2(this, listener, new c_2()).a(j_2.INVALID);
    }

    public boolean isAdLoaded() {
        return false;
    }
}
