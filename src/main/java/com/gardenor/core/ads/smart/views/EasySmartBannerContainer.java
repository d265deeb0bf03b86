/*
 * Loads Smart banners into its own children, trying them in order until one has an ad. Child i is
 * paired with the i-th mediation argument. A pair is loaded through the shared
 * EasySmartBannerAdapter only when the child is an SASBannerView and the argument is
 * EasySmartArgs; a type mismatch or an empty response moves on to the next index. Callbacks are
 * relayed to the caller's listener, and a newly loaded banner closes the previously loaded one.
 * Close, configuration changes and destroy are forwarded to the adapter for every banner child.
 */
package com.gardenor.core.ads.smart.views;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;

import com.smartadserver.android.library.ui.SASBannerView;
import com.gardenor.core.ads.interfaces.EasyBannerListener;
import com.gardenor.core.ads.mediation.models.EasyMediationArgs;
import com.gardenor.core.ads.smart.adapters.EasySmartBannerAdapter;
import com.gardenor.core.ads.smart.interfaces.EasySASAdClickHandler;
import com.gardenor.core.ads.smart.models.EasySmartArgs;
import com.gardenor.core.ads.views.EasyBannerContainer;

public class EasySmartBannerContainer extends EasyBannerContainer {
    private static final String TAG = "SmartBannerContainer";

    private EasySmartBannerAdapter mAdapter;
    private EasySASBannerView mLastLoadedView;

    public EasySmartBannerContainer(Context context) {
        super(context);
        commonInit(context);
    }

    public EasySmartBannerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        commonInit(context);
    }

    public EasySmartBannerContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        commonInit(context);
    }

    /**
     * Every constructor creates the adapter, which all banner children share.
     */
    private void commonInit(Context context) {
        mAdapter = new EasySmartBannerAdapter(context);
    }

    public void setAdClickHandler(EasySASAdClickHandler<EasySASBannerView> handler) {
        if(mAdapter != null) {
            mAdapter.setAdClickHandler(handler);
        }
    }

    //region #### EasyBannerContainer ####

    @Override
    public void loadBanners(EasyBannerListener adListener, EasyMediationArgs mediationArgs) {
        // Child i is paired with the i-th argument of the mediation.
        loadBanners(0, adListener, mediationArgs != null ? mediationArgs.getArgsList().toArray() : null);
    }

    // May be called recursively if other ads are configured in this container.
    private void loadBanners(int startIndex, final EasyBannerListener adListener, final Object... args) {
        // The chain stops when the children or the arguments run out, or when args is null, and
        // reports onNoBannerToLoad with a null view. Example: two children and args [smart,
        // other]. Child 0 gets no ad, index 1 is skipped because its argument is not
        // EasySmartArgs, and index 2 ends the chain.
        if(startIndex < getChildCount() && args != null && startIndex < args.length) {
            View child = getChildAt(startIndex);
            final Object arg = args[startIndex];

            if(child instanceof SASBannerView && arg instanceof EasySmartArgs) {
                final SASBannerView bannerView = (SASBannerView) child;
                // The index is copied to a final local so the callback can resume from the next
                // child.
                final int index = startIndex;

                mAdapter.loadBanner(bannerView, (EasySmartArgs) arg, new EasyBannerListener() {
                    @Override
                    public void onBannerLoaded(View view) {
                        // Closes the banner from an earlier load so that only the latest one stays
                        // live; reloading the same view leaves it open.
                        if(mLastLoadedView != null && mLastLoadedView != view) {
                            mAdapter.closeBanner(mLastLoadedView);
                        }
                        mLastLoadedView = (EasySASBannerView) view;

                        if(adListener != null) {
                            adListener.onBannerLoaded(view);
                        }
                    }

                    @Override
                    public void onBannerError(View view, Throwable error) {
                        // Errors are passed up without trying the next child.
                        if(adListener != null) {
                            adListener.onBannerError(view, error);
                        }
                    }

                    @Override
                    public void onNoBannerToLoad(View view) {
                        // Load the next one
                        loadBanners(index + 1, adListener, args);
                    }

                    @Override
                    public void onBannerClicked(View view) {
                        if(adListener != null) {
                            adListener.onBannerClicked(view);
                        }
                    }
                });
            } else {
                loadBanners(startIndex + 1, adListener, args);
            }
        } else {
            if(adListener != null) {
                adListener.onNoBannerToLoad(null);
            }
        }
    }

    @Override
    public void close() {
        for(int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if(child instanceof SASBannerView) {
                mAdapter.closeBanner((SASBannerView) child);
            }
        }
    }

    //endregion

    //region #### Lifecycle ####

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        for(int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if(child instanceof SASBannerView) {
                mAdapter.onConfigurationChanged((SASBannerView) child, newConfig);
            }
        }
    }

    @Override
    public void onDestroy() {
        for(int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if(child instanceof SASBannerView) {
                mAdapter.onDestroy((SASBannerView) child);
            }
        }
    }

    //endregion
}
