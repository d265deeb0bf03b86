/*
 * Reports the device's connection state, either as a plain connected flag or as a NetworkInfo that
 * classifies the active network as mobile, Wi-Fi or other. getFullNetworkInfo uses the legacy
 * type-based lookup below API 23 and network capabilities from API 23 on. For mobile networks it
 * adds a generation label from toNetworkClass, and it adds the operator name only on GSM phones. A
 * missing system service, no active network or missing details give the default NetworkInfo, with
 * type NONE and connected false.
 */
@file:JvmName("ConnectivityUtil")

package com.gardenor.util.network

import android.Manifest.permission.ACCESS_NETWORK_STATE
import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.TYPE_MOBILE
import android.net.ConnectivityManager.TYPE_WIFI
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.M
import android.telephony.TelephonyManager
import android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT
import android.telephony.TelephonyManager.NETWORK_TYPE_CDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_EDGE
import android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B
import android.telephony.TelephonyManager.NETWORK_TYPE_GPRS
import android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP
import android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA
import android.telephony.TelephonyManager.NETWORK_TYPE_IDEN
import android.telephony.TelephonyManager.NETWORK_TYPE_LTE
import android.telephony.TelephonyManager.NETWORK_TYPE_UMTS
import android.telephony.TelephonyManager.PHONE_TYPE_GSM

import androidx.annotation.RequiresPermission
import androidx.core.content.ContextCompat

/** Mobile network type */
const val MOBILE = 0
/** Wifi network type */
const val WIFI = 1
/** Other network type */
const val OTHER = 2
/** No network type */
const val NONE = 3

/**
 * Returns a boolean indicating whether at least one network is connected.
 */
val Context.connected: Boolean
    get() {
        val cm = ContextCompat.getSystemService(this, ConnectivityManager::class.java)
        // Comparing with true turns a missing manager, no active network or a null info into false
        // instead of null.
        return cm?.activeNetworkInfo?.isConnected == true
    }

/**
 * Returns a [NetworkInfo] with the current connected network
 */
@RequiresPermission(ACCESS_NETWORK_STATE)
fun Context.getFullNetworkInfo(): NetworkInfo =
    ContextCompat.getSystemService(this, ConnectivityManager::class.java)?.let { cm ->
        val telephonyManager = ContextCompat.getSystemService(this, TelephonyManager::class.java) ?: return@let null
        // Below API 23 the active network is classified by its legacy type constant; the other
        // branch reads the capabilities of the active Network, which needs API 23.
        if (SDK_INT < M) {
            cm.activeNetworkInfo?.let {
                when (it.type) {
                    // The operator name is read only when phoneType is GSM; other phone types
                    // leave networkName null.
                    TYPE_MOBILE -> NetworkInfo(
                        MOBILE,
                        telephonyManager.networkType.toNetworkClass(),
                        if (telephonyManager.phoneType == PHONE_TYPE_GSM) telephonyManager.networkOperatorName else null,
                        it.isConnected
                    )
                    // Wi-Fi carries no generation or name; for other types this legacy path stores
                    // typeName as specificNetworkType, which the newer path leaves null.
                    TYPE_WIFI -> NetworkInfo(WIFI, connected = it.isConnected)
                    else -> NetworkInfo(OTHER, it.typeName, connected = it.isConnected)
                }
            }
        } else {
            cm.activeNetwork?.let l@{ network ->
                val networkInfo = cm.getNetworkInfo(network) ?: return@l null
                // Either lookup can return null, for example if the network went away after
                // activeNetwork was read; the whole call then falls back to the default
                // NetworkInfo.
                val networkCapabilities = cm.getNetworkCapabilities(network) ?: return@l null
                when {
                    // Cellular is tested before Wi-Fi, so a network that reports both transports
                    // is classified as MOBILE.
                    networkCapabilities.hasTransport(TRANSPORT_CELLULAR) -> NetworkInfo(
                        MOBILE,
                        telephonyManager.networkType.toNetworkClass(),
                        if (telephonyManager.phoneType == PHONE_TYPE_GSM) telephonyManager.networkOperatorName else null,
                        networkInfo.isConnected
                    )
                    networkCapabilities.hasTransport(TRANSPORT_WIFI) ->
                        NetworkInfo(WIFI, connected = networkInfo.isConnected)
                    else -> NetworkInfo(OTHER, connected = networkInfo.isConnected)
                }
            }
        }
    } ?: NetworkInfo()

/**
 * Maps a TelephonyManager network type to a generation label; any value not listed below gives
 * null, which leaves specificNetworkType null.
 */
@SuppressLint("InlinedApi", "MissingPermission")
@Suppress("ComplexMethod")
private fun Int.toNetworkClass(): String? = when (this) {
    // For example, NETWORK_TYPE_EDGE gives "2G", NETWORK_TYPE_HSPAP gives "3G" and
    // NETWORK_TYPE_LTE gives "4G".
    NETWORK_TYPE_1xRTT, NETWORK_TYPE_CDMA, NETWORK_TYPE_EDGE, NETWORK_TYPE_GPRS, NETWORK_TYPE_IDEN -> "2G"
    NETWORK_TYPE_EVDO_0, NETWORK_TYPE_EVDO_A, NETWORK_TYPE_HSDPA, NETWORK_TYPE_HSPA, NETWORK_TYPE_HSUPA,
    NETWORK_TYPE_UMTS, NETWORK_TYPE_EVDO_B, NETWORK_TYPE_EHRPD, NETWORK_TYPE_HSPAP -> "3G"
    NETWORK_TYPE_LTE -> "4G"
    else -> null
}
