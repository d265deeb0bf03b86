/*
 * Fixes the argument order for native-ad mediation: each constructor hands its arguments to the
 * parent list as Smart, then AdMob, then DFP, so code walking the list meets them in that order.
 * The single-argument form holds only DFP arguments.
 */
package com.gardenor.core.ads.mediation.models;

import com.gardenor.core.ads.google.admob.models.EasyAdMobNativeArgs;
import com.gardenor.core.ads.google.dfp.models.EasyDfpNativeArgs;
import com.gardenor.core.ads.smart.models.EasySmartArgs;

public class EasyNativeAdMediationArgs extends EasyMediationArgs {

    public EasyNativeAdMediationArgs(EasySmartArgs smartArgs, EasyAdMobNativeArgs adMobArgs, EasyDfpNativeArgs dfpArgs) {
        super(smartArgs, adMobArgs, dfpArgs);
    }

    public EasyNativeAdMediationArgs(EasySmartArgs smartArgs, EasyAdMobNativeArgs adMobArgs) {
        super(smartArgs, adMobArgs);
    }

    public EasyNativeAdMediationArgs(EasyDfpNativeArgs dfpArgs) {
        super(dfpArgs);
    }
}
