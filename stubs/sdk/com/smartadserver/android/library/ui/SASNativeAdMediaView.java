// Stand-in for the Smart AdServer display SDK: no ad server here, every load answers no ad
// (SASNoAdToDeliverException, told on the main thread shortly after the load).
package com.smartadserver.android.library.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Shows the media (image or video) of a native ad; empty here, as no native ad is delivered. */
public class SASNativeAdMediaView extends FrameLayout {
    private SASBannerView.BannerListener mBannerListener;

    public SASNativeAdMediaView(Context context) {
        super(context);
    }

    public SASNativeAdMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerListener(SASBannerView.BannerListener listener) {
        mBannerListener = listener;
    }
}
