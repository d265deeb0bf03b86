/*
 * Extends the Smart SDK banner view so that clicks can be intercepted. open() expands the
 * "sas:click" tag to the ad's click URL and lets an optional click handler claim the link. Only
 * when the handler does not claim it does the view open the link through the SDK and notify the
 * open listener. beforeOpen prepares the view for an open, and onDestroy drops both callbacks
 * before the SDK teardown.
 */
package com.gardenor.core.ads.smart.views;

import android.content.Context;
import android.util.AttributeSet;

import com.smartadserver.android.library.model.SASNativeVideoAdElement;
import com.smartadserver.android.library.ui.SASBannerView;
import com.gardenor.core.ads.smart.interfaces.EasySASAdClickHandler;
import com.gardenor.core.ads.smart.interfaces.EasySASAdOpenListener;
import com.gardenor.core.ads.smart.interfaces.IEasyCustomSASAdView;
import com.gardenor.util.network.NetworkUtil;

import java.lang.reflect.Field;

public class EasySASBannerView extends SASBannerView implements IEasyCustomSASAdView {
    private static final String TAG = "EasySASBannerView";

    private boolean mOverrideInitCalled;
    private EasySASAdOpenListener mOnOpenListener;
    private EasySASAdClickHandler<EasySASBannerView> mAdClickHandler;

    public EasySASBannerView(Context context) {
        super(context);
    }

    public EasySASBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnOpenListener(EasySASAdOpenListener listener) {
        mOnOpenListener = listener;
    }

    public void setAdClickHandler(EasySASAdClickHandler<EasySASBannerView> handler) {
        mAdClickHandler = handler;
    }

    @Override
    public void beforeOpen() {
        // Sends the click pixel. When the handler exposes the opened-flag field, it marks this
        // view as opened through reflection, then fires the impression pixels.
        NetworkUtil.hit(mCurrentAdElement.getClickPixelUrl());
        Field field = EasySASAdClickHandler.AD_WAS_OPENED;
        if(field != null) {
            try {
                field.set(this, true);
            } catch (IllegalAccessException e) {}
        }
        fireImpressionPixels();

        // Ads that close on click are collapsed, and native video also leaves sticky mode. Other
        // ads show the close button at once with their countdown updated, and the MRAID video
        // player is released.
        if(mCurrentAdElement.isCloseOnClick()) {
            collapse();
            if(mCurrentAdElement instanceof SASNativeVideoAdElement) {
                dismissStickyMode(false);
            }
        } else {
            setCloseButtonAppearanceDelay(0);
            getMRAIDController().setExpandUseCustomCloseProperty(getMRAIDController().isUseCustomClose());

            getCloseButton().updateCountDownValue(true);
            getAdViewController().getMRAIDVideoController().releasePlayer();
        }
        mOverrideInitCalled = true;
    }

    @Override
    public final void open(String url) {
        // Expand the "sas:click" tag
        if("sas:click".equals(url)) {
            url = mCurrentAdElement.getClickUrl();
        }

        boolean overrideLink = false;
        if(mAdClickHandler != null) {
            overrideLink = mAdClickHandler.shouldOverrideLink(this, url, true);
        }
        // When the handler takes the link, the SDK open is skipped and the app alone handles it.
        if(overrideLink) {
            mOverrideInitCalled = false;
        } else {
            super.open(url);

            if(mOnOpenListener != null) {
                mOnOpenListener.onOpened(url);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Callbacks are cleared first, so nothing is notified during or after the SDK teardown.
        mOnOpenListener = null;
        mAdClickHandler = null;
        super.onDestroy();
    }
}
