/*
 * Wraps a Google Ad Manager publisher interstitial so the shared interstitial base adapter can
 * load and show it, passing each ad event to a delegate together with the caller's listener.
 * loadInterstitial builds a new ad object on every call, stores it in the field, attaches a
 * listener, and asks EasyAdRequestAdapter.completeRequest for a request builder; the ad loads when
 * that callback runs. showInterstitialAd and onDestroy act on whichever ad the latest load stored,
 * so a load must come before a show.
 */
package com.gardenor.core.ads.google.dfp.adapters;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.gardenor.core.ads.google.EasyGoogleInterstitialAdapterDelegate;
import com.gardenor.core.ads.google.dfp.models.EasyDfpArgs;
import com.gardenor.core.ads.interstitial.adapters.EasyInterstitialBaseAdapter;
import com.gardenor.core.ads.interstitial.interfaces.EasyInterstitialListener;

public class EasyDfpInterstitialAdapter extends EasyInterstitialBaseAdapter implements EasyGoogleInterstitialAdapterDelegate.Controller {

    /**
     * Null until the first loadInterstitial call; showInterstitialAd reads it with no null check,
     * so a load has to run first.
     */
    private PublisherInterstitialAd mInterstitialAd;
    private String mUnitId;

    private EasyGoogleInterstitialAdapterDelegate mDelegate;
    private EasyDfpArgs mEasyDfpArgs;

    public EasyDfpInterstitialAdapter(Context context, EasyDfpArgs easyDfpArgs) {
        super(context);
        mDelegate = new EasyGoogleInterstitialAdapterDelegate(this);
        mEasyDfpArgs = easyDfpArgs;
        mUnitId = easyDfpArgs.getAdUnitId();
    }

    @Override
    public void showInterstitialAd(final EasyInterstitialListener listener) {
        // A null listener, or one that refuses, is reported to the delegate as a no-fill failure
        // instead of showing the ad.
        if (listener != null && listener.canShowInterstitial()) {
            mInterstitialAd.show();
        } else {
            // Detached before reporting so no further ad events reach the listener, and a load it
            // starts keeps its own listener.
            mInterstitialAd.setAdListener(null);
            mDelegate.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL, listener);
        }
    }

    @Override
    public void loadInterstitial(final Context context, final EasyInterstitialListener listener) {
        // The local ad reference lets the callbacks below detach this exact ad even after a later
        // load has replaced the field.
        final PublisherInterstitialAd ad = new PublisherInterstitialAd(context.getApplicationContext());
        mInterstitialAd = ad;
        mInterstitialAd.setAdUnitId(mUnitId);
        mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        mDelegate.onAdClosed(listener);
                        // Close and load failure end this ad's life, so the listener is dropped;
                        // loaded and left-application keep it because a close can still follow.
                        ad.setAdListener(null);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        mDelegate.onAdFailedToLoad(errorCode, listener);
                        ad.setAdListener(null);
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

        // The ad loads only when completeRequest hands back a builder prepared from the args.
        EasyAdRequestAdapter.completeRequest(mEasyDfpArgs, builder -> mInterstitialAd.loadAd(builder.build()));
    }

    @Override
    public void onDestroy() {
        // Null when no load has ever run.
        if (mInterstitialAd != null) {
            mInterstitialAd.setAdListener(null);
        }
    }
}
