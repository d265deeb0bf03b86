/*
 * Wraps one AdMob InterstitialAd per load and forwards its events through an
 * EasyGoogleInterstitialAdapterDelegate, which gets this adapter as its controller.
 * loadInterstitial creates a fresh ad, wires its listener to the delegate and requests it with the
 * AdRequest built by the args. showInterstitialAd then either shows that ad or reports a no-fill
 * failure through the delegate. mInterstitialAd holds the ad created by the most recent load, and
 * onDestroy detaches its listener.
 */
package com.gardenor.core.ads.google.admob.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.gardenor.core.ads.google.EasyGoogleInterstitialAdapterDelegate;
import com.gardenor.core.ads.google.admob.models.EasyAdMobArgs;
import com.gardenor.core.ads.interstitial.adapters.EasyInterstitialBaseAdapter;
import com.gardenor.core.ads.interstitial.interfaces.EasyInterstitialListener;

public class EasyAdMobInterstitialAdapter extends EasyInterstitialBaseAdapter
        implements EasyGoogleInterstitialAdapterDelegate.Controller {

    private InterstitialAd mInterstitialAd;
    private EasyGoogleInterstitialAdapterDelegate mDelegate;
    private String mUnitId;
    private EasyAdMobArgs mEasyAdMobArgs;

    public EasyAdMobInterstitialAdapter(@NonNull Context context,
                                        @NonNull EasyAdMobArgs easyAdMobArgs) {
        super(context);
        mDelegate = new EasyGoogleInterstitialAdapterDelegate(this);
        mEasyAdMobArgs = easyAdMobArgs;
        // The unit id is read once here and reused for every ad that loadInterstitial creates.
        mUnitId = easyAdMobArgs.getUnitId();
    }

    @Override
    public void showInterstitialAd(@Nullable EasyInterstitialListener listener) {
        // loadInterstitial must have run first, since mInterstitialAd is used here. With no
        // listener, or one that refuses, the ad is not shown: its listener is detached first, so a
        // load started from the no-fill path keeps its own listener.
        if (listener == null || !listener.canShowInterstitial()) {
            mInterstitialAd.setAdListener(null);
            mDelegate.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL, listener);
        } else {
            mInterstitialAd.show();
        }
    }

    @Override
    public void loadInterstitial(@NonNull Context context,
                                 @Nullable EasyInterstitialListener listener) {
        // A new ad object is made for each load from the application context; the final local copy
        // lets each callback detach the listener from its own ad even after a later load has
        // replaced mInterstitialAd.
        final InterstitialAd interstitialAd = new InterstitialAd(context.getApplicationContext());
        mInterstitialAd = interstitialAd;
        mInterstitialAd.setAdUnitId(mUnitId);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Closing and failing end this ad's life, so its listener is removed after the
                // delegate has been told; loaded and left-application events keep it attached.
                mDelegate.onAdClosed(listener);
                interstitialAd.setAdListener(null);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                mDelegate.onAdFailedToLoad(errorCode, listener);
                interstitialAd.setAdListener(null);
            }

            @Override
            public void onAdLeftApplication() {
                mDelegate.onAdLeftApplication(listener);
            }

            @Override
            public void onAdLoaded() {
                mDelegate.onAdLoaded(listener);
            }

        });
        // getAdRequest is evaluated at each load, so the consent check in the args runs for every
        // request.
        AdRequest adRequest = mEasyAdMobArgs.getAdRequest();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onDestroy() {
        // Nothing needs detaching when no load has happened yet.
        if(mInterstitialAd != null) {
            mInterstitialAd.setAdListener(null);
        }
    }
}
