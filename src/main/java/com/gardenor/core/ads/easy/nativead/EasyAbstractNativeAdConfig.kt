/*
 * Holds the adapter arguments and the optional listener that load reports to.
 */
package com.gardenor.core.ads.easy.nativead

abstract class EasyAbstractNativeAdConfig<out Args, AdType>(val args: Args, val listener: EasyNativeAdListener<AdType>? = null)
