package com.gardenor.core.ads.google.admob.models;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

/**
 * AdMob args plus NativeAdOptions, which the native adapter reads together with the unit id and
 * request.
 */
public class EasyAdMobNativeArgs extends EasyAdMobArgs {

    private NativeAdOptions mNativeAdOptions;

    public EasyAdMobNativeArgs(@NonNull String unitId, @NonNull AdRequest.Builder adRequestBuilder,
                               @NonNull NativeAdOptions nativeAdOptions) {
        super(unitId, adRequestBuilder);
        mNativeAdOptions = nativeAdOptions;
    }

    public NativeAdOptions getNativeAdOptions() {
        return mNativeAdOptions;
    }

    /**
     * Builder to create {@link EasyAdMobNativeArgs} for native ads
     */
    public static class Builder extends EasyAdMobArgs.Builder {

        /**
         * Kept apart from the request builder and turned into options only in build.
         */
        private NativeAdOptions.Builder mNativeAdOptionsBuilder;

        public Builder(@NonNull String unitId) {
            super(unitId);
            // Image assets come back loaded rather than as bare URLs unless a caller changes it.
            mNativeAdOptionsBuilder = new NativeAdOptions.Builder()
                    .setReturnUrlsForImageAssets(false);
        }

        /**
         * Sets a request for an image's orientation.
         *
         * @param orientation the orientation.
         * @return a reference to this Builder.
         * @see NativeAdOptions.Builder#setImageOrientation(int)
         */
        public Builder setImageOrientation(int orientation) {
            mNativeAdOptionsBuilder.setImageOrientation(orientation);
            return this;
        }

        /**
         * Sets whether the app wants to receive multiple images for each
         * {@link com.google.android.gms.ads.formats.UnifiedNativeAd} asset.
         *
         * @param shouldRequestMultipleImages {@code true} to receive multiple images.
         * @return a reference to this Builder.
         * @see NativeAdOptions.Builder#setRequestMultipleImages(boolean)
         */
        public Builder setRequestMultipleImages(boolean shouldRequestMultipleImages) {
            mNativeAdOptionsBuilder.setRequestMultipleImages(shouldRequestMultipleImages);
            return this;
        }

        /**
         * Sets the placement preference for the ad choices overlay icon on the ad.
         *
         * @param adChoicesPlacement placement preference, as one of the {@code ADCHOICES_} constants.
         * @return a reference to this Builder.
         * @see NativeAdOptions.Builder#setAdChoicesPlacement(int) 
         */
        public Builder setAdChoicesPlacement(@NativeAdOptions.AdChoicesPlacement int adChoicesPlacement) {
            mNativeAdOptionsBuilder.setAdChoicesPlacement(adChoicesPlacement);
            return this;
        }

        /**
         * Sets whether the app wants the initial mute state for video ads.
         *
         * @param startVideoAdsMuted true if app wants video ads to start muted.
         * @return a reference to this Builder.
         */
        public Builder setStartVideoMuted(boolean startVideoAdsMuted) {
            // Each call sets a new VideoOptions carrying only the mute flag, replacing any earlier
            // one.
            mNativeAdOptionsBuilder.setVideoOptions(new VideoOptions.Builder()
                    .setStartMuted(startVideoAdsMuted).build());
            return this;
        }

        /**
         * Build a {@link EasyAdMobNativeArgs} object
         * @return The {@link EasyAdMobNativeArgs}
         */
        @Override
        public EasyAdMobNativeArgs build() {
            // Options are built here, so every setter called before build applies. The request
            // builder is shared as in the parent class.
            return new EasyAdMobNativeArgs(mUnitId, mAdRequestBuilder,
                    mNativeAdOptionsBuilder.build());
        }

    }

}
