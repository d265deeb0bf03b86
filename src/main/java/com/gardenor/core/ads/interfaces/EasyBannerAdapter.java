package com.gardenor.core.ads.interfaces;

import android.content.res.Configuration;
import android.view.View;

/**
 * Maps one banner view type V and one argument type A to a loader. Callers pick the adapter
 * through handlesBanner and handlesArgs, so both classes must be set.
 */
public abstract class EasyBannerAdapter<V extends View , A> {

    protected Class<V> mBannerClass;
    protected Class<A> mArgsClass;

    /**
     *
     * @param bannerClass The banner view class that the adapter handles
     * @param parameterClass The parameter object class that will be passed to load the banner
     */
    protected EasyBannerAdapter(Class<V> bannerClass, Class<A> parameterClass) {
        mBannerClass = bannerClass;
        mArgsClass = parameterClass;
    }

    /**
     * isInstance matches subclasses too, and returns false for a null banner.
     */
    public boolean handlesBanner(View banner) {
        return mBannerClass.isInstance(banner);
    }

    /**
     * Returns false for null parameters, so null args never select this adapter.
     */
    public boolean handlesArgs(Object parameters) {
        return mArgsClass.isInstance(parameters);
    }

    public abstract void loadBanner(V container, A parameters, EasyBannerListener listener);

    public void onConfigurationChanged(V banner, Configuration newConfig) {}

    public void onDestroy(V banner) {}

    /**
     * GONE, not INVISIBLE, so the closed banner also gives up its layout space.
     */
    public void closeBanner(V banner) {
        banner.setVisibility(View.GONE);
    }
}
