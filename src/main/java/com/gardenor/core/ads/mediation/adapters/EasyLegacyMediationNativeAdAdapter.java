/*
 * Native mediation adapter whose Smart slot always uses EasySmartNativeAdAdapter. It falls back to
 * EasyBasicSmartResponse when no response class is given, where the parent would use its SAS
 * adapter.
 */
package com.gardenor.core.ads.mediation.adapters;

import android.content.Context;

import com.gardenor.core.ads.easy.nativead.EasyNativeAdAdapter;
import com.gardenor.core.ads.smart.adapters.EasySmartNativeAdAdapter;
import com.gardenor.core.ads.smart.models.EasyBasicSmartResponse;

public class EasyLegacyMediationNativeAdAdapter extends EasyMediationNativeAdAdapter {

    @Override
    protected void init(Context context) {
        super.init(context);
    }

    public EasyLegacyMediationNativeAdAdapter(Context context, Class<? extends EasyBasicSmartResponse> smartNativeClass) {
        super(context, smartNativeClass);
    }

    @Override
    protected EasyNativeAdAdapter getSmartNativeAdapter() {
        return new EasySmartNativeAdAdapter(smartResponseClass != null ? smartResponseClass : EasyBasicSmartResponse.class);
    }
}
