/*
 * Lists the ad servers that EasyAdManager.APP_AD_SERVER can select, which decides the banner and
 * interstitial implementations.
 */
package com.gardenor.core.ads.easy

enum class AdServer {
    SMART_AD,
    DFP
}
