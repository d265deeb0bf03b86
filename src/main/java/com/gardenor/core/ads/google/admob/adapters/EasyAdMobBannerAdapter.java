/*
 * Drives AdMob AdView banners for the shared banner-adapter interface. loadBanner fills in the
 * unit id, attaches an AdListener that forwards load, failure and open events to an optional
 * EasyBannerListener, and starts the request. closeBanner and onDestroy detach that listener.
 * Callbacks and the load itself go through ThreadUtil.postInMainThread. The adapter holds no
 * fields, so the single INSTANCE can serve any number of banner views.
 */
package com.gardenor.core.ads.google.admob.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.gardenor.core.ads.google.admob.exceptions.EasyAdMobException;
import com.gardenor.core.ads.google.admob.models.EasyAdMobArgs;
import com.gardenor.core.ads.interfaces.EasyBannerAdapter;
import com.gardenor.core.ads.interfaces.EasyBannerListener;
import com.gardenor.util.thread.ThreadUtil;

public class EasyAdMobBannerAdapter extends EasyBannerAdapter<AdView, EasyAdMobArgs> {

    public static final EasyAdMobBannerAdapter INSTANCE = new EasyAdMobBannerAdapter();

    protected EasyAdMobBannerAdapter() {
        super(AdView.class, EasyAdMobArgs.class);
    }

    @Override
    public void loadBanner
            (@NonNull AdView bannerView, @NonNull EasyAdMobArgs args,
             @Nullable EasyBannerListener listener) {
        // A unit id already set on the view is kept; the one from args is applied only when the
        // view has none and args supplies one.
        if(bannerView.getAdUnitId() == null && args.getUnitId() != null) {
            bannerView.setAdUnitId(args.getUnitId());
        }
        bannerView.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(final int errorCode) {
                ThreadUtil.postInMainThread(() -> {
                    bannerView.setVisibility(View.GONE);
                    if(listener != null) {
                        // No-fill is not treated as an error and only triggers onNoBannerToLoad;
                        // any other code first reports onBannerError, with the code wrapped in
                        // EasyAdMobException, and then onNoBannerToLoad.
                        if (errorCode != AdRequest.ERROR_CODE_NO_FILL) {
                            listener.onBannerError(bannerView, new EasyAdMobException(errorCode));
                        }
                        listener.onNoBannerToLoad(bannerView);
                    }
                });
            }

            @Override
            public void onAdOpened() {
                // Opening the ad is what the listener receives as a click.
                ThreadUtil.postInMainThread(() -> {
                    if(listener != null) {
                        listener.onBannerClicked(bannerView);
                    }
                });
            }

            @Override
            public void onAdLoaded() {
                ThreadUtil.postInMainThread(() -> {
                    if(listener != null) {
                        listener.onBannerLoaded(bannerView);
                    }
                });
            }

        });
        // The view is made visible again before each load, because an earlier failure leaves it
        // GONE.
        ThreadUtil.postInMainThread(() -> {
            bannerView.setVisibility(View.VISIBLE);
            bannerView.loadAd(args.getAdRequest());
        });
    }

    @Override
    public void closeBanner(@NonNull AdView view) {
        super.closeBanner(view);
        // Clearing the listener first stops later SDK events of this banner from reaching the old
        // EasyBannerListener.
        view.setAdListener(null);
        ViewParent parent = view.getParent();
        if(parent instanceof ViewGroup) {
            ViewGroup pViews = (ViewGroup) parent;
            // The view is removed and reinserted at the same index, so it keeps its place among
            // its siblings; a view not found in its parent (index -1) is left alone.
            int index = pViews.indexOfChild(view);
            if (index >= 0) {
                pViews.removeViewAt(index);
                pViews.addView(view, index);
            }
        }
    }

    @Override
    public void onDestroy(@NonNull AdView view) {
        // The listener is detached before destroy so no callback is forwarded during teardown.
        view.setAdListener(null);
        view.destroy();
    }

}
