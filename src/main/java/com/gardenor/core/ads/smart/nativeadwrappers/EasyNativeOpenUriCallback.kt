/*
 * Opens an ad's click URL in place of an ACTION_VIEW intent.
 */
package com.gardenor.core.ads.smart.nativeadwrappers

import android.content.Context

interface EasyNativeOpenUriCallback {
    fun openInside(context: Context, url: String)
}
