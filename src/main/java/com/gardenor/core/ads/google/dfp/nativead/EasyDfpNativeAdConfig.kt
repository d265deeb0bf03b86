/*
 * Bundles DFP args and an optional native-ad listener, which defaults to null, into the shared
 * native-ad config base without adding anything.
 */
package com.gardenor.core.ads.google.dfp.nativead

import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.gardenor.core.ads.easy.nativead.EasyAbstractNativeAdConfig
import com.gardenor.core.ads.easy.nativead.EasyNativeAdListener
import com.gardenor.core.ads.google.dfp.models.EasyDfpArgs

class EasyDfpNativeAdConfig(args: EasyDfpArgs, listener: EasyNativeAdListener<UnifiedNativeAd>? = null) : EasyAbstractNativeAdConfig<EasyDfpArgs, UnifiedNativeAd>(args, listener)
