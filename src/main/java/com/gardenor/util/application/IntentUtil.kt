package com.gardenor.util.application

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo

/**
 * Forwards each call to AppsUtil with its arguments unchanged, so behaviour on a null intent is
 * decided there.
 */
object IntentUtil {

    /**
     * Check if an intent is available without crashing the application
     */
    @JvmStatic
    fun isIntentAvailable(ctx: Context, intent: Intent?) : Boolean {
        return ctx.isIntentAvailable(intent)
    }

    /**
     * Returns a list of applications available to open the given [Intent]
     */
    @JvmStatic
    fun getOpeningActivities(context: Context, intent: Intent?): List<ResolveInfo> {
        return context.getOpeningActivities(intent)
    }

}
