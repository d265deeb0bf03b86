/*
 * Checks whether GPS or network location is enabled.
 */
@file:JvmName("LocationUtil")

package com.gardenor.util.location

import android.content.Context
import android.location.LocationManager
import androidx.core.content.ContextCompat

fun Context.isGPSActivated(): Boolean {
    // False if the service is missing or both providers are off; the return inside apply leaves
    // the whole function.
    return ContextCompat.getSystemService(this, LocationManager::class.java)?.apply {
        if (!isProviderEnabled(LocationManager.GPS_PROVIDER) && !isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return false
        }
    } != null
}
