/*
 * Native request settings: native ad options, plus whether banners of given sizes are requested as
 * well. Unlike the other args, Criteo units are added in withCriteo(boolean), which build calls
 * with the Builder's flag, so one Criteo native unit is queued whenever the flag and the bidding
 * check allow it. The nested Builder gathers native options in a NativeAdOptions.Builder and
 * request options in the inherited request builder.
 */
package com.gardenor.core.ads.google.dfp.models;

import com.criteo.publisher.model.NativeAdUnit;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.gardenor.core.ads.prebid.adapters.EasyPrebidAdapter;

public class EasyDfpNativeArgs extends EasyDfpArgs {

    private NativeAdOptions mNativeAdOptions;
    private boolean mRequestBanners;
    /**
     * Null when requestBanners was never called on the Builder.
     */
    private AdSize[] mBannerAdSizes;

    public EasyDfpNativeArgs(String adUnitId, PublisherAdRequest.Builder adRequestBuilder, NativeAdOptions nativeAdOptions, boolean requestBanner, AdSize[] bannerSizes) {
        super(adUnitId, adRequestBuilder);
        mNativeAdOptions = nativeAdOptions;
        mRequestBanners = requestBanner;
        mBannerAdSizes = bannerSizes;
    }

    @Override
    public EasyDfpNativeArgs withCriteo() {
        return withCriteo(true);
    }

    @Override
    protected EasyDfpNativeArgs withCriteo(boolean enabled) {
        super.withCriteo(enabled);
        // Runs even when enabled is false; addCriteoBidding then adds nothing because the flag is
        // off.
        addCriteoBidding(new NativeAdUnit(mAdUnitId));
        return this;
    }

    public boolean requestBanners() {
        return mRequestBanners;
    }

    public AdSize[] getBannerAdSizes() {
        return mBannerAdSizes;
    }

    public NativeAdOptions getNativeAdOptions() {
        return mNativeAdOptions;
    }

    public static class Builder extends EasyDfpArgs.Builder {

        private NativeAdOptions.Builder mNativeAdOptionsBuilder;
        private boolean mRequestBanners;
        private AdSize[] mBannerAdSizes;

        public Builder(String unitId) {
            super(unitId);
            mNativeAdOptionsBuilder = new NativeAdOptions.Builder();
            // By default the SDK is asked to return loaded images rather than only their URLs.
            mNativeAdOptionsBuilder.setReturnUrlsForImageAssets(false);
        }

        /**
         * See {@link NativeAdOptions.Builder#setMediaAspectRatio(int)}
         */
        public EasyDfpNativeArgs.Builder setImageOrientation(int orientation) {
            // Same setting as setMediaAspectRatio; the orientation is mapped to the matching aspect ratio.
            switch (orientation) {
                case NativeAdOptions.ORIENTATION_PORTRAIT:
                    return setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT);
                case NativeAdOptions.ORIENTATION_LANDSCAPE:
                    return setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE);
                // Any other value, e.g. ORIENTATION_ANY or an unknown int, maps to the "any"
                // ratio.
                default:
                    return setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY);
            }
        }

        /**
         * See {@link NativeAdOptions.Builder#setMediaAspectRatio(int)}
         */
        public EasyDfpNativeArgs.Builder setMediaAspectRatio(int mediaAspectRatio) {
            mNativeAdOptionsBuilder.setMediaAspectRatio(mediaAspectRatio);
            return this;
        }

        /**
         * See {@link NativeAdOptions.Builder#setRequestMultipleImages(boolean)}
         */
        public EasyDfpNativeArgs.Builder setRequestMultipleImages(boolean shouldRequestMultipleImages) {
            mNativeAdOptionsBuilder.setRequestMultipleImages(shouldRequestMultipleImages);
            return this;
        }

        /**
         * See {@link NativeAdOptions.Builder#setAdChoicesPlacement(int)}
         */
        public EasyDfpNativeArgs.Builder setAdChoicesPlacement(@NativeAdOptions.AdChoicesPlacement int position) {
            mNativeAdOptionsBuilder.setAdChoicesPlacement(position);
            return this;
        }

        /**
         * See {@link VideoOptions.Builder#setStartMuted(boolean)}
         */
        public EasyDfpNativeArgs.Builder setStartVideoMuted(boolean startMuted) {
            // Replaces any earlier video options, which here hold only the start-muted setting.
            mNativeAdOptionsBuilder.setVideoOptions(new VideoOptions.Builder().setStartMuted(startMuted).build());
            return this;
        }

        @Override
        public EasyDfpNativeArgs.Builder setPrebidAdapter(EasyPrebidAdapter adapter) {
            // The cast holds because the parent returns this, which is a native Builder.
            return (EasyDfpNativeArgs.Builder) super.setPrebidAdapter(adapter);
        }

        /**
         * Also requests banners with the given sizes
         */
        public EasyDfpNativeArgs.Builder requestBanners(AdSize... sizes) {
            // Calling with no sizes still turns banners on, with an empty array.
            mRequestBanners = true;
            mBannerAdSizes = sizes;
            return this;
        }

        @Override
        public EasyDfpNativeArgs build() {
            // The Criteo flag comes from the inherited withCriteo(); passing it through
            // withCriteo(boolean) both sets it and tries to add the native Criteo unit.
            return new EasyDfpNativeArgs(mUnitId, mAdRequestBuilder, mNativeAdOptionsBuilder.build(), mRequestBanners, mBannerAdSizes).withCriteo(mCriteoEnabled);
        }
    }
}
