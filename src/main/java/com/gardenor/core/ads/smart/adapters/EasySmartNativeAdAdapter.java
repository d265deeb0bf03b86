/*
 * Requests a Smart native response through EasySmartQueriesManager.request, parsed into the
 * caller's response class T by EasyOnSmartNativeResult, and forwards the outcome to an
 * EasyNativeAdListener. The same class object is given to the base adapter and to each result
 * callback. Errors other than "no ad" are reported as failures, and onNoNativeToLoad follows every
 * error.
 */
package com.gardenor.core.ads.smart.adapters;

import com.smartadserver.android.library.exception.SASNoAdToDeliverException;
import com.gardenor.core.ads.easy.nativead.EasyNativeAdAdapter;
import com.gardenor.core.ads.easy.nativead.EasyNativeAdListener;
import com.gardenor.core.ads.smart.interfaces.EasyOnSmartNativeResult;
import com.gardenor.core.ads.smart.managers.EasySmartQueriesManager;
import com.gardenor.core.ads.smart.models.EasyBasicSmartResponse;
import com.gardenor.core.ads.smart.models.EasySmartArgs;

@Deprecated
public class EasySmartNativeAdAdapter<T extends EasyBasicSmartResponse> extends EasyNativeAdAdapter<T, EasySmartArgs> {

    /**
     * Kept so that each request can build its result callback for the same response type.
     */
    private Class<T> mResponseClass;

    public EasySmartNativeAdAdapter(Class<T> responseClass) {
        super(EasySmartArgs.class, responseClass);
        mResponseClass = responseClass;
    }

    @Override
    public void loadNativeAd(EasySmartArgs adArgs, EasyNativeAdListener<T> listener) {
        EasySmartQueriesManager.get().request(adArgs, new EasyOnSmartNativeResult<T>(mResponseClass) {
            @Override
            public void onSmartNativeError(Exception e) {
                if(listener != null) {
                    // No ad to deliver is treated as an empty result, not a failure.
                    if(!SASNoAdToDeliverException.class.isInstance(e)) {
                        listener.onNativeAdFailed("Smart", e);
                    }
                    listener.onNoNativeToLoad();
                }
            }

            @Override
            public void onSmartNativeSuccess(T result) {
                if(listener != null) {
                    listener.onNativeAdLoaded(result);
                }
            }
        });
    }

    @Override
    protected void destroyAd(T response) {
        // nothing
    }
}
