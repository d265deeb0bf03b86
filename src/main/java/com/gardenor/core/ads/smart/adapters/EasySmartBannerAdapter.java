/*
 * Adapts the Smart SDK banner view to the app's generic banner adapter. loadBanner attaches the
 * open listener and click handler when the view is an EasySASBannerView, sets the forced location
 * on the shared SDK configuration, then asks EasySmartQueriesManager to load. On success the
 * view's height is set from the creative's aspect ratio at the configured width, the view is shown
 * and the listener notified; on failure it is hidden and reported. onConfigurationChanged repeats
 * the height calculation for the ad already shown, because orientation changes which creative
 * dimensions apply.
 */
package com.gardenor.core.ads.smart.adapters;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import com.smartadserver.android.library.exception.SASNoAdToDeliverException;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.ui.SASAdView;
import com.smartadserver.android.library.ui.SASBannerView;
import com.smartadserver.android.library.util.SASConfiguration;
import com.gardenor.core.R;
import com.gardenor.core.ads.interfaces.EasyBannerAdapter;
import com.gardenor.core.ads.interfaces.EasyBannerListener;
import com.gardenor.core.ads.smart.interfaces.EasySASAdClickHandler;
import com.gardenor.core.ads.smart.managers.EasySmartQueriesManager;
import com.gardenor.core.ads.smart.models.EasySmartArgs;
import com.gardenor.core.ads.smart.views.EasySASBannerView;
import com.gardenor.util.screen.ScreenUtil;
import com.gardenor.util.thread.ThreadUtil;
import com.gardenor.util.view.ViewUtil;

public class EasySmartBannerAdapter extends EasyBannerAdapter<SASBannerView, EasySmartArgs> {

    private static final String TAG = "SmartBannerAdapter";

    /**
     * Sentinel meaning "use the device screen width", resolved each time a height is computed
     * rather than stored as pixels.
     */
    public static final int SCREEN_WIDTH = -1;
    /**
     * Negative so that computeBannerHeight's "ratio > 0.0" test fails and the height falls back to
     * WRAP_CONTENT.
     */
    private static final int NO_RATIO = -1;

    private Context mAppContext;
    private int mBannerWidth;
    private EasySASAdClickHandler<EasySASBannerView> mAdClickHandler;

    public EasySmartBannerAdapter(Context context) {
        this(context, SCREEN_WIDTH);
    }

    public EasySmartBannerAdapter(Context context, int width) {
        super(SASBannerView.class, EasySmartArgs.class);
        // Only the application context is kept; it is used for the orientation resource lookup and
        // the screen width.
        mAppContext = context.getApplicationContext();
        mBannerWidth = width;
    }

    public void setBannerWidth(int width) {
        mBannerWidth = width;
    }

    public void setAdClickHandler(EasySASAdClickHandler<EasySASBannerView> adClickHandler) {
        mAdClickHandler = adClickHandler;
    }

    /**
     * Returns creative width divided by height for the orientation given by
     * R.bool.easy_is_landscape, falling back to the other orientation's size when the preferred
     * one is 0x0. Example: a 320x50 portrait creative gives 6.4.
     */
    private double getCreativeRatio(SASAdElement adElement) {
        double creativeRatio = NO_RATIO;

        if(adElement == null) {
            return NO_RATIO;
        }

        int creativeWidth;
        int creativeHeight;
        if(mAppContext.getResources().getBoolean(R.bool.easy_is_landscape)) {
            creativeWidth = adElement.getLandscapeWidth();
            creativeHeight = adElement.getLandscapeHeight();

            // The fallback applies only when both values are zero; if just one is zero the ratio
            // stays NO_RATIO.
            if(creativeWidth == 0 && creativeHeight == 0) {
                creativeWidth = adElement.getPortraitWidth();
                creativeHeight = adElement.getPortraitHeight();
            }
        } else {
            creativeWidth = adElement.getPortraitWidth();
            creativeHeight = adElement.getPortraitHeight();

            if(creativeWidth == 0 && creativeHeight == 0) {
                creativeWidth = adElement.getLandscapeWidth();
                creativeHeight = adElement.getLandscapeHeight();
            }
        }

        // Requiring both to be nonzero also keeps the division from producing zero or infinity.
        if(creativeWidth != 0 && creativeHeight != 0) {
            creativeRatio = creativeWidth*1.0/ (creativeHeight * 1.0);
        }

        return creativeRatio;
    }

    /**
     * Example: width 1080 and ratio 6.4 give 1080 / 6.4 = 168.75, truncated to a height of 168.
     */
    private int computeBannerHeight(SASAdElement adElement, int width) {
        if(width == SCREEN_WIDTH) {
            width = ScreenUtil.getScreenWidth(mAppContext);
        }

        int bannerHeight;
        double creativeRatio = getCreativeRatio(adElement);
        if(creativeRatio > 0.0) {
            bannerHeight = (int) (width /creativeRatio);
        } else {
            // With no usable ratio the view measures its own height.
            bannerHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        return bannerHeight;
    }

    @Override
    public void loadBanner(SASBannerView bannerView, EasySmartArgs args, EasyBannerListener listener) {
        // A plain SASBannerView loads without click reporting; only the EasySASBannerView subclass
        // takes these hooks.
        if(bannerView instanceof EasySASBannerView) {
            EasySASBannerView easySmartBannerView = (EasySASBannerView) bannerView;
            easySmartBannerView.setOnOpenListener(s -> {
                if(listener != null) {
                    listener.onBannerClicked(bannerView);
                }
            });
            easySmartBannerView.setAdClickHandler(mAdClickHandler);
        }
        // The location is written to the SDK's shared singleton, so it also applies to later
        // requests that read that configuration.
        SASConfiguration.getSharedInstance().setForcedLocation(args.getLocation());
        EasySmartQueriesManager.get().loadAd(bannerView, args, new SASAdView.AdResponseHandler() {
            @Override
            public void adLoadingCompleted(SASAdElement adElement) {
                // Layout and visibility changes go through executeOnUIThread so they run on the
                // view's UI thread whichever thread delivers the callback.
                bannerView.executeOnUIThread(() -> {
                    try {
                        int width = mBannerWidth == SCREEN_WIDTH ? ScreenUtil.getScreenWidth(mAppContext) : mBannerWidth;
                        int height = computeBannerHeight(adElement, width);

                        ViewUtil.setHeight(bannerView, height);
                        bannerView.setVisibility(View.VISIBLE);

                        if(listener != null) {
                            listener.onBannerLoaded(bannerView);
                        }
                    } catch (Exception e) {
                        // Any exception while resizing or inside onBannerLoaded is routed to the
                        // failure path, which hides the view and reports onBannerError and
                        // onNoBannerToLoad.
                        adLoadingFailed(e);
                    }
                });
            }

            @Override
            public void adLoadingFailed(Exception e) {
                bannerView.executeOnUIThread(() -> {
                    bannerView.setVisibility(View.GONE);

                    if(listener != null) {
                        // No ad to deliver is an ordinary empty result, not an error;
                        // onNoBannerToLoad is sent on every failure while a listener exists.
                        if(!SASNoAdToDeliverException.class.isInstance(e)) {
                            listener.onBannerError(bannerView, e);
                        }
                        listener.onNoBannerToLoad(bannerView);
                    }
                });
            }
        });
    }

    @Override
    public void closeBanner(SASBannerView view) {
        try {
            // Exceptions from reset are swallowed so that super.closeBanner still runs.
            view.reset();
        } catch (Exception e) {

        }

        super.closeBanner(view);
    }

    @Override
    public void onConfigurationChanged(SASBannerView ad, Configuration newConfig) {
        // Without a current ad element there is no ratio to apply, so the height is left as it is.
        if(ad.getCurrentAdElement() != null) {
            int width = mBannerWidth == SCREEN_WIDTH ? ScreenUtil.getScreenWidth(mAppContext) : mBannerWidth;
            int height = computeBannerHeight(ad.getCurrentAdElement(), width);
            // The height is computed on the calling thread; only the layout change is posted to
            // the main thread.
            ThreadUtil.postInMainThread(() -> {
                ViewUtil.setHeight(ad, height);
            });
        }
    }

    @Override
    public void onDestroy(SASBannerView view) {
        try {
            // Exceptions from the SDK's own teardown are swallowed so destruction never throws to
            // the caller.
            view.onDestroy();
        } catch (Exception e) {

        }
    }
}
