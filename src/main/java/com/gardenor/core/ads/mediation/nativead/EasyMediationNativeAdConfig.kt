/*
 * Holds the settings for a mediation native ad: args and the optional listener go to the base
 * config, and the optional open-URI callback is kept here for the Smart native wrappers.
 */
package com.gardenor.core.ads.mediation.nativead

import com.gardenor.core.ads.easy.nativead.EasyAbstractNativeAdConfig
import com.gardenor.core.ads.easy.nativead.EasyNativeAdListener
import com.gardenor.core.ads.mediation.models.EasyNativeAdMediationArgs
import com.gardenor.core.ads.smart.nativeadwrappers.EasyNativeOpenUriCallback

class EasyMediationNativeAdConfig(
    args: EasyNativeAdMediationArgs,
    listener: EasyNativeAdListener<Any>? = null,
    val openUriCallback: EasyNativeOpenUriCallback? = null
) : EasyAbstractNativeAdConfig<EasyNativeAdMediationArgs, Any>(args, listener)
