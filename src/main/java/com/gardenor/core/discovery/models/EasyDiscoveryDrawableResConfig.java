/*
 * Carries a drawable resource id for a discovery view, and EasyDiscoveryView.configure decodes it
 * on a background thread. Builder.with stores the id, _build copies it into a new config, and the
 * inherited build adds the margins.
 */
package com.gardenor.core.discovery.models;

public class EasyDiscoveryDrawableResConfig extends EasyDiscoveryConfig {
    /**
     * 0 means no resource was set.
     */
    private int mBitmapResId = 0;

    EasyDiscoveryDrawableResConfig() {
    }

    @Deprecated
    public EasyDiscoveryDrawableResConfig(int drawableRes) {
        mBitmapResId = drawableRes;
    }

    public int getBitmapResId() {
        return mBitmapResId;
    }

    public void setBitmapResId(int bitmapResId) {
        mBitmapResId = bitmapResId;
    }

    public static class Builder extends EasyDiscoveryConfig.Builder<EasyDiscoveryDrawableResConfig> {
        private int bitmapResId;

        @Override
        public EasyDiscoveryDrawableResConfig _build() {
            EasyDiscoveryDrawableResConfig config = new EasyDiscoveryDrawableResConfig();
            config.setBitmapResId(bitmapResId);
            return config;
        }

        public static Builder with(int bitmapResId) {
            Builder builder = new Builder();
            builder.bitmapResId = bitmapResId;
            return builder;
        }
    }
}
