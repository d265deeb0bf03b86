/*
 * Tries a list of interstitial adapters one after another and reports the first one that loads.
 * The list is built from the mediation args, in their order. A child that reports no interstitial
 * moves the search on to the next index. A load, failure, click or dismissal is posted to the main
 * thread for the caller's listener, and clicks and dismissals pass only after that child has
 * loaded. When the list runs out, the caller gets onNoInterstitialToLoad.
 */
package com.gardenor.core.ads.mediation.adapters;

import android.content.Context;

import com.gardenor.core.ads.interstitial.adapters.EasyInterstitialBaseAdapter;
import com.gardenor.core.ads.interstitial.interfaces.EasyInterstitialListener;
import com.gardenor.core.ads.mediation.models.EasyBaseArgs;
import com.gardenor.core.ads.mediation.models.EasyMediationArgs;
import com.gardenor.core.ads.smart.adapters.EasySmartInterstitialAdapter;
import com.gardenor.core.ads.smart.interfaces.EasySASAdClickHandler;
import com.gardenor.core.ads.smart.views.EasySASInterstitialManager;
import com.gardenor.util.thread.ThreadUtil;

import java.util.ArrayList;
import java.util.List;

public class EasyMediationInterstitialAdapter extends EasyInterstitialBaseAdapter {
    protected List<EasyInterstitialBaseAdapter> mAdapters = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public EasyMediationInterstitialAdapter(Context context, EasyMediationArgs mediationArgs) {
        super(context);

        // Null entries are skipped, so an adapter's index can differ from its arg's position.
        for (EasyBaseArgs args : mediationArgs) {
            if (args != null) {
                mAdapters.add(args.createAdapter(context));
            }
        }
    }

    public List<EasyInterstitialBaseAdapter> getAdapters() {
        return mAdapters;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setAdClickHandler(EasySASAdClickHandler<EasySASInterstitialManager.EasySASInterstitialView> adClickHandler) {
        for (EasyInterstitialBaseAdapter adapter : mAdapters) {
            if (adapter instanceof EasySmartInterstitialAdapter) {
                ((EasySmartInterstitialAdapter)adapter).setAdClickHandler(adClickHandler);
            }
        }
    }

    @Override
    public void loadInterstitial(Context context, EasyInterstitialListener listener) {
        loadInterstitials(context, 0, listener);
    }

    protected void loadInterstitials(final Context context, final int index, final EasyInterstitialListener listener) {
        // Also reached at once for an empty list. Example with three children: child 0 reports
        // none, so index 1 is tried; if that child loads, child 2 is never asked.
        if (index >= mAdapters.size()) {
            ThreadUtil.postInMainThread(() -> {
                if (listener != null) {
                    listener.onNoInterstitialToLoad();
                }
            });
        } else {
            mAdapters.get(index).loadInterstitial(context, new EasyInterstitialListener() {
                // Set when this child loads, so clicks or dismissals from a child that never
                // loaded are not passed on.
                private boolean mLoaded;

                @Override
                public void onInterstitialLoaded() {
                    mLoaded = true;
                    ThreadUtil.postInMainThread(() -> {
                        // This adapter's own loaded handling runs before the caller is told,
                        // inside the same main-thread post.
                        EasyMediationInterstitialAdapter.this.onInterstitialLoaded();
                        if (listener != null) {
                            listener.onInterstitialLoaded();
                        }
                    });
                }

                @Override
                public void onInterstitialFailed(Exception e) {
                    // A failure ends the chain; the next child is not tried.
                    ThreadUtil.postInMainThread(() -> {
                        if (listener != null) {
                            listener.onInterstitialFailed(e);
                        }
                    });
                }

                @Override
                public void onNoInterstitialToLoad() {
                    // Called directly rather than posted, so the next child's load starts on
                    // whatever thread reported this.
                    loadInterstitials(context, index + 1, listener); // Try next ad
                }

                @Override
                public void onInterstitialClicked() {
                    if (mLoaded) {
                        ThreadUtil.postInMainThread(() -> {
                            if (listener != null) {
                                listener.onInterstitialClicked();
                            }
                        });
                    }
                }

                @Override
                public void onInterstitialDismissed(int reason) {
                    if (mLoaded) {
                        ThreadUtil.postInMainThread(() -> {
                            if (listener != null) {
                                listener.onInterstitialDismissed(reason);
                            }
                        });
                    }
                }

                @Override
                public Boolean canShowInterstitial() {
                    // Without a caller listener, showing is allowed.
                    return listener != null ? listener.canShowInterstitial() : Boolean.TRUE;
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        for (EasyInterstitialBaseAdapter adResource : mAdapters) {
            adResource.onDestroy();
        }
    }
}
