/*
 * Carries the query arguments for a discovery view that is filled by a remote query.
 * EasyDiscoveryView.launchQuery sends them and skips the query when they are null.
 */
package com.gardenor.core.discovery.models;

import com.gardenor.core.ads.smart.models.EasySmartArgs;

public class EasyDiscoverySmartAdConfig extends EasyDiscoveryConfig {

    private EasySmartArgs mSmartArgs;

    private static final String AD_TARGET_DISCOVERY = "discovery";

    public EasySmartArgs getSmartArgs() {
        return mSmartArgs;
    }

    public void setSmartArgs(EasySmartArgs smartArgs) {
        mSmartArgs = smartArgs;
        addDiscoveryTarget();
    }

    EasyDiscoverySmartAdConfig() {
    }

    @Deprecated
    public EasyDiscoverySmartAdConfig(EasySmartArgs args) {
        mSmartArgs = args;
        addDiscoveryTarget();
    }

    /**
     * Adds the discovery target to the args object that the caller passed and skips null args. The
     * contains check stops the target from being added twice when the same args are set again.
     */
    private void addDiscoveryTarget() {
        if (mSmartArgs != null && !mSmartArgs.containsTarget(AD_TARGET_DISCOVERY)) {
            mSmartArgs.addTarget(AD_TARGET_DISCOVERY);
        }
    }

    public static class Builder extends EasyDiscoveryConfig.Builder<EasyDiscoverySmartAdConfig> {
        private EasySmartArgs smartArgs;

        @Override
        public EasyDiscoverySmartAdConfig _build() {
            EasyDiscoverySmartAdConfig config = new EasyDiscoverySmartAdConfig();
            config.setSmartArgs(smartArgs);
            return config;
        }

        public static Builder with(EasySmartArgs smartArgs) {
            Builder builder = new Builder();
            builder.smartArgs = smartArgs;
            return builder;
        }
    }
}
