/*
 * Carries an already decoded Bitmap for a discovery view, and EasyDiscoveryView.configure hands it
 * straight to setBitmap. Builder.with stores the bitmap and _build puts it in a new config; the
 * inherited build then copies the margins onto it.
 */
package com.gardenor.core.discovery.models;

import android.graphics.Bitmap;

public class EasyDiscoveryBitmapConfig extends EasyDiscoveryConfig {
    private Bitmap mBitmap;

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    EasyDiscoveryBitmapConfig() {
    }

    @Deprecated
    public EasyDiscoveryBitmapConfig(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public static class Builder extends EasyDiscoveryConfig.Builder<EasyDiscoveryBitmapConfig> {
        private Bitmap bitmap;

        @Override
        public EasyDiscoveryBitmapConfig _build() {
            EasyDiscoveryBitmapConfig config = new EasyDiscoveryBitmapConfig();
            config.setBitmap(bitmap);
            return config;
        }

        public static Builder with(Bitmap bitmap) {
            Builder builder = new Builder();
            builder.bitmap = bitmap;
            return builder;
        }
    }
}
