/*
 * Holds the settings for one Google Ad Manager request: the ad unit id, a
 * PublisherAdRequest.Builder that targeting and consent extras are added to, an optional Prebid
 * adapter, and Criteo bid request adapters. Subclasses choose the ad sizes and the kind of Criteo
 * unit. The nested Builder gathers request options, and build passes the unit id, request builder,
 * Prebid adapter and Criteo flag to a new instance. The Criteo flag must be on before
 * addCriteoBidding is called, since that method adds nothing while it is off.
 */
package com.gardenor.core.ads.google.dfp.models;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import com.criteo.publisher.model.AdUnit;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.gardenor.core.ads.criteo.adapters.EasyCriteoAdapter;
import com.gardenor.core.ads.criteo.adapters.EasyCriteoRequestAdapter;
import com.gardenor.core.ads.interstitial.adapters.EasyInterstitialBaseAdapter;
import com.gardenor.core.ads.mediation.models.EasyBaseArgs;
import com.gardenor.core.ads.prebid.adapters.EasyPrebidAdapter;

import io.didomi.sdk.Didomi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class EasyDfpArgs extends EasyBaseArgs {

    /**
     * Public, static and reassignable; the Arrays.asList lists are fixed-size, so add and remove
     * throw, while set still works.
     */
    public static List<AdSize> defaultSmartphoneBannerAdSizes = Arrays.asList(
            new AdSize(320, 50),
            new AdSize(320, 100),
            new AdSize(640, 100),
            new AdSize(640, 200));
    public static List<AdSize> defaultTabletBannerAdSizes = Arrays.asList(
            new AdSize(480, 60),
            new AdSize(728, 90),
            new AdSize(728, 270),
            new AdSize(1536, 180),
            new AdSize(2048, 180),
            new AdSize(1536, 320),
            new AdSize(2048, 320));
    public static List<AdSize> defaultPaveAdSizes = Arrays.asList(
            new AdSize(300, 250));
    public static List<AdSize> defaultSmartphoneNativeAdSizes = Arrays.asList(
            new AdSize(240, 240),
            new AdSize(600, 314),
            new AdSize(600, 400));

    /**
     * Per-instance fallback for mAdSizes, used unless a subclass replaces it, as the banner args
     * do.
     */
    List<AdSize> defaultAdSizes = Arrays.asList(
            new AdSize(640, 106),
            new AdSize(640, 200),
            new AdSize(1536, 180),
            new AdSize(2048, 180),
            new AdSize(1536, 320),
            new AdSize(2048, 320));

    protected String mAdUnitId;
    /**
     * The same object the Builder filled, so options added through either one end up in a single
     * request.
     */
    protected PublisherAdRequest.Builder mAdRequestBuilder;
    protected EasyPrebidAdapter mPrebidAdapter;
    /**
     * Null until addCriteoBidding first adds an adapter, so callers of getCriteoAdapters must
     * allow for null.
     */
    protected List<EasyCriteoRequestAdapter> mCriteoAdapters;
    protected boolean mCriteoEnabled;

    /**
     * Declared after defaultAdSizes on purpose: fields are initialised in declaration order, so in
     * the reverse order this would be set to null.
     */
    List<AdSize> mAdSizes = defaultAdSizes;

    /**
     * The first argument is stored as the ad unit id.
     */
    public EasyDfpArgs(String easyDfpArgs, PublisherAdRequest.Builder adRequestBuilder) {
        mAdUnitId = easyDfpArgs;
        mAdRequestBuilder = adRequestBuilder;
    }

    public EasyDfpArgs prebidAdapter(EasyPrebidAdapter adapter) {
        mPrebidAdapter = adapter;
        return this;
    }

    public EasyDfpArgs withCriteo() {
        return withCriteo(true);
    }

    /**
     * Only this class and its subclasses can switch the flag off; the public no-argument form
     * always switches it on.
     */
    protected EasyDfpArgs withCriteo(boolean enabled) {
        mCriteoEnabled = enabled;
        return this;
    }

    public EasyPrebidAdapter getPrebidAdapter() {
        return mPrebidAdapter;
    }

    public List<EasyCriteoRequestAdapter> getCriteoAdapters() {
        return mCriteoAdapters;
    }

    public String getAdUnitId() {
        return mAdUnitId;
    }

    public List<AdSize> getAdSizes() {
        return mAdSizes;
    }

    public void addCustomTargeting(String key, String value) {
        mAdRequestBuilder.addCustomTargeting(key, value);
    }

    public void addCustomTargeting(String key, List<String> value) {
        mAdRequestBuilder.addCustomTargeting(key, value);
    }

    public void addCriteoBidding(AdUnit adUnit) {
        // Both the flag and EasyCriteoAdapter.Companion.bidWith() must be true; otherwise the unit
        // is dropped, not kept for later.
        if (mCriteoEnabled && EasyCriteoAdapter.Companion.bidWith()) {
            if (mCriteoAdapters == null) {
                mCriteoAdapters = new ArrayList<>();
            }
            // Duplicates are kept: each call appends a new adapter.
            mCriteoAdapters.add(new EasyCriteoRequestAdapter(adUnit));
        }
    }

    public PublisherAdRequest.Builder getAdRequestBuilder() {
        boolean googleConsent = false;
        try {
            // Without Google consent in Didomi, the request carries "npa"="1" in the AdMob extras,
            // asking for non-personalised ads. If the consent lookup throws, consent is treated
            // as missing.
            googleConsent = Didomi.getInstance().getUserConsentStatusForVendorAndRequiredPurposes("google");
        } catch (Exception e) {
            // Quiet
        }
        // Nothing is removed when consent is present, so npa extras added by an earlier call stay
        // on the shared builder.
        if (!googleConsent) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            mAdRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        // Returns the stored builder itself, so any request built from it later includes whatever
        // was added since.
        return mAdRequestBuilder;
    }

    @Deprecated
    public PublisherAdRequest getAdRequest() {
        // Goes through the same consent step before building.
        return getAdRequestBuilder().build();
    }

    /**
     * Base args yield no adapter; EasyDfpInterstitialArgs overrides this to return an interstitial
     * adapter.
     */
    @Override
    public EasyInterstitialBaseAdapter createAdapter(Context context) {
        return null;
    }

    /**
     * Each Builder makes one PublisherAdRequest.Builder and build passes that same object on, so
     * every build from one Builder shares it.
     */
    public static class Builder {
        protected PublisherAdRequest.Builder mAdRequestBuilder;
        protected String mUnitId;
        protected EasyPrebidAdapter mPrebidAdapter;
        protected boolean mCriteoEnabled;

        public Builder(String unitId) {
            mUnitId = unitId;
            mAdRequestBuilder = new PublisherAdRequest.Builder();
        }

        public Builder setPrebidAdapter(EasyPrebidAdapter adapter) {
            mPrebidAdapter = adapter;
            return this;
        }

        public EasyDfpArgs.Builder withCriteo() {
            mCriteoEnabled = true;
            return this;
        }

        /**
         * See {@link PublisherAdRequest.Builder#addTestDevice(String)}
         */
        public EasyDfpArgs.Builder addTestDevice(String deviceId) {
            mAdRequestBuilder.addTestDevice(deviceId);
            return this;
        }

        /**
         * See {@link PublisherAdRequest.Builder#addKeyword(String)}
         */
        public EasyDfpArgs.Builder addKeyword(String keyword) {
            mAdRequestBuilder.addKeyword(keyword);
            return this;
        }

        /**
         * See {@link PublisherAdRequest.Builder#setBirthday(Date)}
         */
        public EasyDfpArgs.Builder setBirthday(Date birthday) {
            mAdRequestBuilder.setBirthday(birthday);
            return this;
        }

        /**
         * See {@link PublisherAdRequest.Builder#setContentUrl(String)}
         */
        public EasyDfpArgs.Builder setContentUrl(String contentUrl) {
            // Null and empty URLs are skipped, leaving any earlier value on the request builder.
            if (!TextUtils.isEmpty(contentUrl)) {
                mAdRequestBuilder.setContentUrl(contentUrl);
            }
            return this;
        }

        /**
         * See {@link PublisherAdRequest.Builder#setGender(int)}
         */
        public EasyDfpArgs.Builder setGender(int gender) {
            mAdRequestBuilder.setGender(gender);
            return this;
        }

        /**
         * See {@link PublisherAdRequest.Builder#setLocation(Location)}
         */
        public EasyDfpArgs.Builder setLocation(Location location) {
            mAdRequestBuilder.setLocation(location);
            return this;
        }

        /**
         * See {@link PublisherAdRequest.Builder#setRequestAgent(String)}
         */
        public EasyDfpArgs.Builder setRequestAgent(String requestAgent) {
            mAdRequestBuilder.setRequestAgent(requestAgent);
            return this;
        }

        /**
         * See {@link PublisherAdRequest.Builder#tagForChildDirectedTreatment(boolean)}
         */
        public EasyDfpArgs.Builder tagForChildDirectedTreatment() {
            mAdRequestBuilder.tagForChildDirectedTreatment(true);
            return this;
        }

        /**
         * See {@link PublisherAdRequest.Builder#setIsDesignedForFamilies(boolean)}
         */
        public EasyDfpArgs.Builder designedForFamilies() {
            mAdRequestBuilder.setIsDesignedForFamilies(true);
            return this;
        }

        /**
         * See {@link PublisherAdRequest.Builder#addCustomTargeting(String, String)}
         */
        public EasyDfpArgs.Builder addCustomTargeting(String key, String value) {
            mAdRequestBuilder.addCustomTargeting(key, value);
            return this;
        }

        /**
         * See {@link PublisherAdRequest.Builder#addCustomTargeting(String, List)}
         */
        public EasyDfpArgs.Builder addCustomTargeting(String key, List<String> values) {
            mAdRequestBuilder.addCustomTargeting(key, values);
            return this;
        }

        /**
         * Build DfpArgs with your set args
         */
        public EasyDfpArgs build() {
            // In this class withCriteo(boolean) only sets the flag, so the built args hold no
            // Criteo units yet; the Prebid adapter is null when none was set.
            return new EasyDfpArgs(mUnitId, mAdRequestBuilder)
                    .prebidAdapter(mPrebidAdapter)
                    .withCriteo(mCriteoEnabled);
        }
    }
}
