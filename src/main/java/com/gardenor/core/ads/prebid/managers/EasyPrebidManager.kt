/*
 * Configures the Prebid SDK's global settings through init. The instance is created only so that
 * its init block runs, and nothing keeps a reference to it.
 */
package com.gardenor.core.ads.prebid.managers

import android.content.Context
import org.prebid.mobile.Host
import org.prebid.mobile.PrebidMobile

class EasyPrebidManager private constructor(
    context: Context,
    accountId: String,
    timeout: Int,
) {
    companion object {
        const val PREBID_SERVER_CONFIGURATION_ID_GARDENOR = "16072"

        @JvmOverloads
        fun init(
            context: Context,
            accountId: String = PREBID_SERVER_CONFIGURATION_ID_GARDENOR,
            timeout: Int = 3000,
        ) {
            EasyPrebidManager(context, accountId, timeout)
        }
    }

    init {
        // Only the application context is passed on, not the given one.
        PrebidMobile.setApplicationContext(context.applicationContext)
        PrebidMobile.setPrebidServerAccountId(accountId)
        PrebidMobile.setPrebidServerHost(Host.RUBICON)
        // The default of 3000 means a 3-second limit.
        PrebidMobile.setTimeoutMillis(timeout)
    }
}
