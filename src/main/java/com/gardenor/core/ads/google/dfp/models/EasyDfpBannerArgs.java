/*
 * Banner request settings whose sizes come from the constructor or, when none are given, from the
 * tablet or smartphone default list, chosen by a boolean resource. withCriteo turns each of those
 * sizes into a Criteo banner unit.
 */
package com.gardenor.core.ads.google.dfp.models;

import android.content.Context;

import com.criteo.publisher.model.BannerAdUnit;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.gardenor.core.R;
import com.gardenor.core.ads.prebid.adapters.EasyPrebidAdapter;

import java.util.Arrays;

public class EasyDfpBannerArgs extends EasyDfpArgs {

    public EasyDfpBannerArgs(Context context, String unitId, PublisherAdRequest.Builder adRequestBuilder, AdSize... sizes) {
        super(unitId, adRequestBuilder);
        if (sizes.length > 0) {
            // Arrays.asList wraps the varargs array, so later writes to that array show up in the
            // size list.
            mAdSizes = Arrays.asList(sizes);
        } else {
            mAdSizes = context.getResources().getBoolean(R.bool.easy_is_tablet) ?
                    defaultTabletBannerAdSizes :
                    defaultSmartphoneBannerAdSizes;
        }
    }

    @Override
    public EasyDfpBannerArgs prebidAdapter(EasyPrebidAdapter adapter) {
        return (EasyDfpBannerArgs) super.prebidAdapter(adapter);
    }

    @Override
    public EasyDfpBannerArgs withCriteo() {
        super.withCriteo(true);
        // Uses the sizes fixed in the constructor; e.g. the four smartphone defaults give four
        // Criteo units, each added only when bidding is allowed.
        for (AdSize size : getAdSizes()) {
            addCriteoBidding(new BannerAdUnit(getAdUnitId(), new com.criteo.publisher.model.AdSize(size.getWidth(), size.getHeight())));
        }
        return this;
    }
}
