/*
 * Reports which app or URI launched an Activity, using the platform referrer on API 22 and up and
 * intent extras on older releases.
 */
package com.gardenor.util.application

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build

object ReferrerUtil {
    @JvmStatic
    fun getReferrer(activity: Activity): Uri? {
        // The result is null when neither extra is present, or when EXTRA_REFERRER holds a value
        // that is not a Uri and no name string exists.
        val referrer: Uri?
        if (Build.VERSION.SDK_INT >= 22) {
            // Nullable
            referrer = activity.referrer
        } else {
            // Older platforms: read the referrer from the launching intent's extras
            referrer = activity.intent?.extras?.get(Intent.EXTRA_REFERRER) as? Uri
                    ?: activity.intent?.getStringExtra(Intent.EXTRA_REFERRER_NAME)?.let { Uri.parse(it) }
        }
        return referrer
    }
}
