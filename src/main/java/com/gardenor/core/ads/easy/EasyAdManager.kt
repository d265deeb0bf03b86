/*
 * Holds global, mutable ad settings; the server defaults to Smart and is read when banners and
 * interstitials are built.
 */
package com.gardenor.core.ads.easy

object EasyAdManager {
    var APP_AD_SERVER = AdServer.SMART_AD
    var LOG_TAG = "EasyAds"
}
