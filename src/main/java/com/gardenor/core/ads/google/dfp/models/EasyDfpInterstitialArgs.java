/*
 * Interstitial request settings: createAdapter returns an EasyDfpInterstitialAdapter that reads
 * this object, and withCriteo also queues one Criteo interstitial unit for the ad unit id.
 */
package com.gardenor.core.ads.google.dfp.models;

import android.content.Context;

import com.criteo.publisher.model.InterstitialAdUnit;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.gardenor.core.ads.google.dfp.adapters.EasyDfpInterstitialAdapter;
import com.gardenor.core.ads.prebid.adapters.EasyPrebidAdapter;

public class EasyDfpInterstitialArgs extends EasyDfpArgs {

    public EasyDfpInterstitialArgs(String adUnitId, PublisherAdRequest.Builder adRequestBuilder) {
        super(adUnitId, adRequestBuilder);
    }

    @Override
    public EasyDfpInterstitialArgs prebidAdapter(EasyPrebidAdapter adapter) {
        super.prebidAdapter(adapter);
        return this;
    }

    @Override
    public EasyDfpInterstitialArgs withCriteo() {
        // The flag has to be set first, because addCriteoBidding drops the unit while it is off.
        super.withCriteo();
        addCriteoBidding(new InterstitialAdUnit(mAdUnitId));
        return this;
    }

    @Override
    public EasyDfpInterstitialAdapter createAdapter(Context context) {
        return new EasyDfpInterstitialAdapter(context, this);
    }
}
