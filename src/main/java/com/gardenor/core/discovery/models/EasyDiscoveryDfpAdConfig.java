/*
 * Holds the banner arguments and an optional listener for a discovery slot. It has no Builder,
 * unlike its sibling configs, so it is made through its public constructor, and margins go through
 * the inherited setters.
 */
package com.gardenor.core.discovery.models;

import com.gardenor.core.ads.google.dfp.models.EasyDfpBannerArgs;
import com.gardenor.core.ads.interfaces.EasyBannerListener;

public class EasyDiscoveryDfpAdConfig extends EasyDiscoveryConfig {

    private EasyDfpBannerArgs mDfpArgs;
    private EasyBannerListener mListener;

    public EasyDfpBannerArgs getDfpArgs() {
        return mDfpArgs;
    }

    public void setDfpArgs(EasyDfpBannerArgs dfpArgs) {
        mDfpArgs = dfpArgs;
    }

    public EasyDiscoveryDfpAdConfig(EasyDfpBannerArgs dfpArgs) {
        mDfpArgs = dfpArgs;
    }

    public EasyBannerListener getListener() {
        return mListener;
    }

    public void setListener(EasyBannerListener listener) {
        mListener = listener;
    }
}
