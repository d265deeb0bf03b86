/*
 * Extends the Smart AdServer native media view with an opt-in mode that lets the host activity
 * follow the device's physical rotation while an ad video plays full screen.
 * enableRotationOnFullScreen installs a banner listener. When a video enters full screen, its
 * video-event callback saves the activity's requested orientation and turns on an orientation
 * sensor listener. When the video leaves full screen, the callback turns the sensor off and
 * restores the saved value. Every other banner callback has no body.
 */
package com.gardenor.core.ads.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.OrientationEventListener;

import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.ui.SASBannerView;
import com.smartadserver.android.library.ui.SASNativeAdMediaView;
import com.gardenor.util.context.ContextUtil;

public class EasySASNativeAdMediaView extends SASNativeAdMediaView {

    public EasySASNativeAdMediaView(Context context) {
        super(context);
    }

    public EasySASNativeAdMediaView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void enableRotationOnFullScreen() {
        setBannerListener(new SASBannerView.BannerListener() {
            // Keeps its value between sensor callbacks, so readings in the 135–225 degree band
            // reuse the last choice; until it is first assigned it holds Java's default 0.
            int newOrientation;

            // The activity's requested orientation, saved on entering full screen and put back on
            // leaving.
            int orientation;

            Activity activity = ContextUtil.scanForActivity(getContext());

            OrientationEventListener mOrientationEventListener
                    = new OrientationEventListener(getContext()) {

                @Override
                public void onOrientationChanged(int orientation) {

                    int ROTATION_O = 1;
                    int ROTATION_90 = 0;
                    int ROTATION_270 = 8;

                    // Between 135 and 225 degrees the previous orientation is kept
                    if ((orientation > 45) && (orientation <= 315)) {
                        // For example, a reading of 100 degrees passes the outer test and lands
                        // here as ROTATION_270 (8), while 300 degrees skips this branch and takes
                        // the one below as ROTATION_90 (0).
                        if (orientation <= 135) {
                            newOrientation = ROTATION_270;
                        } else if (orientation > 225) {
                            newOrientation = ROTATION_90;
                        }
                    } else {
                        // Readings of 45 degrees or less, or above 315, such as 20, select
                        // ROTATION_O (1).
                        newOrientation = ROTATION_O;
                    }

                    if (orientation != newOrientation) {
                        activity.setRequestedOrientation(newOrientation);
                    }
                }
            };

            @Override
            public void onBannerAdLoaded(SASBannerView sasBannerView, SASAdElement sasAdElement) {

            }

            @Override
            public void onBannerAdFailedToLoad(SASBannerView sasBannerView, Exception e) {

            }

            @Override
            public void onBannerAdClicked(SASBannerView sasBannerView) {

            }

            @Override
            public void onBannerAdCollapsed(SASBannerView sasBannerView) {

            }

            @Override
            public void onBannerAdResized(SASBannerView sasBannerView) {

            }

            @Override
            public void onBannerAdExpanded(SASBannerView sasBannerView) {

            }

            @Override
            public void onBannerAdVideoEvent(SASBannerView sasBannerView, int state) {
                // Only states 9 and 10 are acted on; every other video state is ignored.
                switch (state) {
                    case 9:
                        // Entering full screen
                        orientation = activity.getRequestedOrientation();
                        mOrientationEventListener.enable();
                        break;
                    case 10:
                        // Leaving full screen
                        mOrientationEventListener.disable();
                        // Restoring only on a difference avoids a redundant request when the
                        // orientation already matches the saved one.
                        if (activity.getRequestedOrientation() != orientation) {
                            activity.setRequestedOrientation(orientation);
                        }
                        break;
                }
            }

            @Override
            public void onBannerAdClosed(SASBannerView sasBannerView) {

            }
        });
    }
}
