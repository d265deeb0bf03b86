/*
 * Holds an AdMob unit id and an AdRequest.Builder, and turns them into an AdRequest at load time
 * after checking the user's consent through the Didomi SDK. When consent for the "google" vendor
 * and its required purposes is not confirmed, an AdMob network-extras bundle is added before
 * building. The nested Builder collects targeting and policy settings into one AdRequest.Builder,
 * which build() hands to the new args. createAdapter binds these args to a new interstitial
 * adapter.
 */
package com.gardenor.core.ads.google.admob.models;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.gardenor.core.ads.google.admob.adapters.EasyAdMobInterstitialAdapter;
import com.gardenor.core.ads.mediation.models.EasyBaseArgs;

import io.didomi.sdk.Didomi;

import java.util.Date;

public class EasyAdMobArgs extends EasyBaseArgs {

    protected String mUnitId;
    /**
     * Kept as a builder rather than a built request, so that getAdRequest can add consent extras
     * and build a fresh AdRequest for every load.
     */
    protected AdRequest.Builder mAdRequestBuilder;

    public EasyAdMobArgs(@NonNull String unitId, @NonNull AdRequest.Builder adRequestBuilder) {
        mUnitId = unitId;
        mAdRequestBuilder = adRequestBuilder;
    }

    public String getUnitId() {
        return mUnitId;
    }

    public AdRequest getAdRequest() {
        boolean consented = false;
        try {
            // The consent check runs on each call, so a change in consent is picked up by the next
            // request rather than fixed at construction.
            consented = Didomi.getInstance()
                    .getUserConsentStatusForVendorAndRequiredPurposes("google");
        } catch (Exception ignored) {
        }
        // Request non-personalized ads when the user has not consented
        if (!consented) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            mAdRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        // Any exception from the consent check is treated as no consent, so the npa extra is
        // added.
        return mAdRequestBuilder.build();
    }


    @Override
    public EasyAdMobInterstitialAdapter createAdapter(Context context) {
        // Each call makes a new interstitial adapter that shares this args object and its request
        // builder.
        return new EasyAdMobInterstitialAdapter(context, this);
    }

    /**
     * Builder to create {@link EasyAdMobArgs}
     */
    public static class Builder {

        protected String mUnitId;
        protected AdRequest.Builder mAdRequestBuilder;

        public Builder(@NonNull String unitId) {
            mUnitId = unitId;
            // Each Builder gets its own AdRequest.Builder, so separate Builder instances never
            // share request settings.
            mAdRequestBuilder = new AdRequest.Builder();
        }

        /**
         * See {@link AdRequest.Builder#addTestDevice(String)} docList
         */
        public Builder addTestDevice(@NonNull String deviceId) {
            mAdRequestBuilder.addTestDevice(deviceId);
            return this;
        }

        /**
         * See {@link AdRequest.Builder#addKeyword(String)} docList
         */
        public Builder addKeyword(@NonNull String keyword) {
            mAdRequestBuilder.addKeyword(keyword);
            return this;
        }

        /**
         * See {@link AdRequest.Builder#setBirthday(Date)} docList
         */
        @SuppressWarnings("deprecation")
        public Builder setBirthday(@NonNull Date birthday) {
            mAdRequestBuilder.setBirthday(birthday);
            return this;
        }

        /**
         * See {@link AdRequest.Builder#setContentUrl(String)} docList
         */
        public Builder setContentUrl(String url) {
            // A null or empty URL is skipped, which leaves any earlier content URL in place.
            if (!TextUtils.isEmpty(url)) {
                mAdRequestBuilder.setContentUrl(url);
            }
            return this;
        }

        /**
         * See {@link AdRequest.Builder#setGender(int)} docList
         */
        public Builder setGender(int gender) {
            mAdRequestBuilder.setGender(gender);
            return this;
        }

        /**
         * See {@link AdRequest.Builder#setLocation(Location)} docList
         */
        @SuppressWarnings("deprecation")
        public Builder setLocation(@NonNull Location location) {
            mAdRequestBuilder.setLocation(location);
            return this;
        }

        /**
         * See {@link AdRequest.Builder#setRequestAgent(String)} docList
         */
        @SuppressWarnings("deprecation")
        public Builder setRequestAgent(@NonNull String requestAgent) {
            mAdRequestBuilder.setRequestAgent(requestAgent);
            return this;
        }

        /**
         * See {@link AdRequest.Builder#tagForChildDirectedTreatment(boolean)} AdRequest docList
         */
        @SuppressWarnings("deprecation")
        public Builder tagForChildDirectedTreatment() {
            // Takes no argument and always passes true, so this Builder can switch child-directed
            // treatment on but never back off.
            mAdRequestBuilder.tagForChildDirectedTreatment(true);
            return this;
        }

        /**
         * See {@link AdRequest.Builder#setIsDesignedForFamilies(boolean)} docList
         */
        public Builder designedForFamilies() {
            // Likewise only ever sets the designed-for-families flag to true.
            mAdRequestBuilder.setIsDesignedForFamilies(true);
            return this;
        }

        /**
         * Build a {@link EasyAdMobArgs} object
         * @return The {@link EasyAdMobArgs}
         */
        public EasyAdMobArgs build() {
            // The args receive mAdRequestBuilder itself, not a copy. Calling build() twice
            // therefore yields two args backed by the same request builder, and setters called
            // after build() also change what those args request.
            return new EasyAdMobArgs(mUnitId, mAdRequestBuilder);
        }

    }

}
