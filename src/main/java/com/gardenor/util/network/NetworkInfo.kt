package com.gardenor.util.network

/**
 * Network connection information.
 *
 * @property [networkType] one of [MOBILE], [WIFI], [OTHER] or [NONE], [NONE] by default.
 * @property [specificNetworkType] generation or network name, null by default.
 * @property [networkName] name of the network, null by default.
 * @property [connected] value indicating if network is currently connected, false by default.
 *
 * @constructor Create a NetworkInfo
 */
data class NetworkInfo(
    val networkType: Int = NONE,
    val specificNetworkType: String? = null,
    val networkName: String? = null,
    val connected: Boolean = false
)
