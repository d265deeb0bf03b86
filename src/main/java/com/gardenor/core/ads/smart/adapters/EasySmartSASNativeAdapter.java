/*
 * Loads a SASNativeAdElement through EasySmartQueriesManager.requestSASNativeAdElement and hands
 * the element, or the error, straight to the listener. Unlike the generic response adapter, each
 * error produces exactly one callback: onNoNativeToLoad for no ad, or onNativeAdFailed for
 * anything else. The listener is called without a null check, so callers must pass one.
 */
package com.gardenor.core.ads.smart.adapters;

import com.smartadserver.android.library.exception.SASNoAdToDeliverException;
import com.smartadserver.android.library.model.SASNativeAdElement;
import com.gardenor.core.ads.easy.nativead.EasyNativeAdAdapter;
import com.gardenor.core.ads.easy.nativead.EasyNativeAdListener;
import com.gardenor.core.ads.smart.interfaces.EasyOnSASNativeResult;
import com.gardenor.core.ads.smart.managers.EasySmartQueriesManager;
import com.gardenor.core.ads.smart.models.EasySmartArgs;

public class EasySmartSASNativeAdapter extends EasyNativeAdAdapter<SASNativeAdElement, EasySmartArgs> {

    public EasySmartSASNativeAdapter() {
        super(EasySmartArgs.class, SASNativeAdElement.class);
    }

    @Override
    public void loadNativeAd(EasySmartArgs adArgs, EasyNativeAdListener<SASNativeAdElement> listener) {
        EasySmartQueriesManager.get().requestSASNativeAdElement(adArgs, new EasyOnSASNativeResult<SASNativeAdElement>() {
            @Override
            public void onSmartNativeError(Exception e) {
                // No ad to deliver is reported only as an empty result; every other exception is
                // reported only as a failure tagged "Smart".
                if(e instanceof SASNoAdToDeliverException) {
                    listener.onNoNativeToLoad();
                } else {
                    listener.onNativeAdFailed("Smart", e);
                }
            }

            @Override
            public void onSmartNativeSuccess(SASNativeAdElement result) {
                listener.onNativeAdLoaded(result);
            }
        });
    }

    @Override
    protected void destroyAd(SASNativeAdElement response) {
        // nothing
    }
}
