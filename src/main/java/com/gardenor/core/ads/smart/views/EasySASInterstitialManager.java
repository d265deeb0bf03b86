/*
 * Swaps the SDK interstitial view for one that intercepts ad clicks and reports how the
 * interstitial was closed. The manager's createInterstitialView override makes every view it
 * builds an EasySASInterstitialView, which is what lets getInterstitialView cast the view and
 * forward the listener and click handler. The view records a status code as events happen: a
 * click, adding a close button or close area, or a back key press. closeImpl then passes the last
 * recorded code to the listener's onClose once per display, until reset() rearms it.
 */
package com.gardenor.core.ads.smart.views;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import com.smartadserver.android.library.headerbidding.SASBiddingAdResponse;
import com.smartadserver.android.library.model.SASAdPlacement;
import com.smartadserver.android.library.model.SASNativeVideoAdElement;
import com.smartadserver.android.library.ui.SASInterstitialManager;
import com.gardenor.core.ads.smart.interfaces.EasySASAdClickHandler;
import com.gardenor.core.ads.smart.interfaces.EasySASAdOpenListener;
import com.gardenor.core.ads.smart.interfaces.IEasyCustomSASAdView;
import com.gardenor.util.network.NetworkUtil;

import java.lang.reflect.Field;

public class EasySASInterstitialManager extends SASInterstitialManager {
    public EasySASInterstitialManager(Context context, SASAdPlacement adPlacement) {
        super(context, adPlacement);
    }

    public EasySASInterstitialManager(Context context, SASBiddingAdResponse biddingAdResponse) {
        super(context, biddingAdResponse);
    }

    @Override
    protected InterstitialView createInterstitialView(Context context) {
        return new EasySASInterstitialView(context);
    }

    @Override
    public EasySASInterstitialView getInterstitialView() {
        return (EasySASInterstitialView) super.getInterstitialView();
    }

    public void setAdOpenListener(EasySASInterstitialOpenListener listener) {
        getInterstitialView().setAdOpenListener(listener);
    }

    public void setAdClickHandler(EasySASAdClickHandler<EasySASInterstitialView> handler) {
        getInterstitialView().setAdClickHandler(handler);
    }

    /**
     * Only detaches the listener and click handler from the view; nothing else happens here.
     */
    public void close() {
        getInterstitialView().clearListeners();
    }

    /**
     * Adds a close callback that receives the view and the last status code the view recorded.
     */
    public interface EasySASInterstitialOpenListener extends EasySASAdOpenListener {
        void onClose(SASInterstitialManager.InterstitialView ad, int status);
    }

    /**
     * Being an inner class, each view belongs to the manager instance that created it.
     */
    public class EasySASInterstitialView extends SASInterstitialManager.InterstitialView implements IEasyCustomSASAdView {
        private static final String TAG = "EasySASInterstitialView";

        private boolean mOverrideInitCalled;
        private EasySASInterstitialOpenListener mOnOpenListener;
        private EasySASAdClickHandler<EasySASInterstitialView> mAdClickHandler;

        /**
         * Last recorded status, starting at 3 as after reset(). mClosed keeps onClose from firing
         * twice for one display.
         */
        private int mStatus = 3;
        private boolean mClosed = false;

        public EasySASInterstitialView(Context context) {
            super(context);
        }

        public void setAdOpenListener(EasySASInterstitialOpenListener listener) {
            mOnOpenListener = listener;
        }

        public void setAdClickHandler(EasySASAdClickHandler<EasySASInterstitialView> handler) {
            mAdClickHandler = handler;
        }

        @Override
        public void beforeOpen() {
            // Same preparation as in the banner view: click pixel, reflective opened flag,
            // impression pixels, then either collapse or close-button setup.
            NetworkUtil.hit(mCurrentAdElement.getClickPixelUrl());
            Field field = EasySASAdClickHandler.AD_WAS_OPENED;
            if(field != null) {
                try {
                    field.set(this, true);
                } catch (IllegalAccessException e) {}
            }
            fireImpressionPixels();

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
            // The status is kept until closeImpl notifies the listener
            mStatus = 1;

            // Expand the "sas:click" tag
            if("sas:click".equals(url)) {
                url = mCurrentAdElement.getClickUrl();
            }

            // Unlike the banner, no onOpened call is made here; the click shows up only as status
            // 1 in a later onClose, unless a later event overwrites it. A handler that claims the
            // link stops the SDK open.
            boolean overrideLink = false;
            if(mAdClickHandler != null) {
                overrideLink = mAdClickHandler.shouldOverrideLink(this, url, true);
            }

            if(!overrideLink) {
                super.open(url);
            }
        }

        public void setStatus(int status) {
            mStatus = status;
        }

        @Override
        public void closeImpl() {
            // The SDK close runs first. The listener is told only on the first close after
            // creation or reset, so repeated closeImpl calls report once.
            super.closeImpl();

            if(!mClosed) {
                mClosed = true;
                if(mOnOpenListener != null) {
                    mOnOpenListener.onClose(this, mStatus);
                }
            }
        }

        @Override
        public void addCloseButton(final OnClickListener closeButtonOnClickListener) {
            // Status 2 is recorded when the close button is installed, and 3 when a close area is
            // installed. Both click listeners pass through getDispatchClickListener first.
            mStatus = 2;
            super.addCloseButton(getDispatchClickListener(closeButtonOnClickListener));
        }

        @Override
        public void addCloseArea(final OnClickListener closeAreaOnClickListener) {
            mStatus = 3;
            super.addCloseArea(getDispatchClickListener(closeAreaOnClickListener));
        }

        @Override
        public boolean onKeyPreIme(int keyCode, KeyEvent event) {
            // Back key pressed while a listener is set
            if(event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && mOnOpenListener != null) {
                mStatus = 5;
            }

            // This only records status 5; the key event still reaches the SDK through super.
            return super.onKeyPreIme(keyCode, event);
        }

        @Override
        public void reset() {
            // Rearms onClose and restores the starting status so that the view can report again on
            // its next display.
            super.reset();
            mClosed = false;
            mStatus = 3;
        }

        @Override
        public void onDestroy() {
            clearListeners();
            super.onDestroy();
        }

        protected void clearListeners() {
            setAdOpenListener(null);
            setAdClickHandler(null);
        }

        /**
         * Returns the listener unchanged; a subclass can override it to wrap close clicks.
         */
        public OnClickListener getDispatchClickListener(OnClickListener onClickListener) {
            return onClickListener;
        }
    }
}
