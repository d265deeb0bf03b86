// Stand-in for the Smart AdServer display SDK: no ad server here, every load answers no ad
// (SASNoAdToDeliverException, told on the main thread shortly after the load).
package com.smartadserver.android.library.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.smartadserver.android.library.exception.SASNoAdToDeliverException;

public class SASNativeAdManager {
    public interface NativeAdListener {
        void onNativeAdLoaded(SASNativeAdElement nativeAdElement);

        void onNativeAdFailedToLoad(Exception e);
    }

    private final Context context;
    private final SASAdPlacement adPlacement;
    private NativeAdListener nativeAdListener;

    public SASNativeAdManager(Context context, SASAdPlacement adPlacement) {
        this.context = context;
        this.adPlacement = adPlacement;
    }

    public void setNativeAdListener(NativeAdListener listener) {
        this.nativeAdListener = listener;
    }

    public void loadNativeAd() {
        final NativeAdListener listener = nativeAdListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onNativeAdFailedToLoad(new SASNoAdToDeliverException("No native ad for " + adPlacement));
            }
        });
    }
}
