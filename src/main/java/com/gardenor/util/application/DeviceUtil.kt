package com.gardenor.util.application

import android.os.Build

object DeviceUtil {
    private val EMULATOR_PRODUCTS = arrayOf("sdk", "google_sdk", "vbox86p", "vbox86tp")

    /**
     * Returns true in the case the app is running on an android emulator. False otherwise
     */
    @JvmStatic
    fun isEmulator() : Boolean {
        // Any single match is enough. Because && binds tighter than ||, BRAND and DEVICE must both
        // start with generic.
        return Build.FINGERPRINT.startsWith("generic")
            || Build.FINGERPRINT.startsWith("unknown")
            || Build.MODEL.contains("google_sdk")
            || Build.MODEL.contains("Emulator")
            || Build.MODEL.contains("Android SDK built for x86")
            || Build.MANUFACTURER.contains("Genymotion")
            || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
            || EMULATOR_PRODUCTS.contains(Build.PRODUCT)
    }
}
