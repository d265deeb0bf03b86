/*
 * Holds one app's name, package name, icon resource and optional tracked URL, and passes the
 * package name to Context helpers for the icon, install, running and launch checks.
 */
package com.gardenor.util.application

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

data class GardenorApp @JvmOverloads constructor(
        var name: String,
        var packageName: String,
        @DrawableRes var iconResId: Int,
        var trackedUrl: String? = null
) {
    fun getIcon(context: Context): Drawable? = ContextCompat.getDrawable(context, iconResId)
    fun isInstalled(context: Context): Boolean = context.isAppInstalled(packageName)
    fun isRunning(context: Context): Boolean = context.isCurrentApp(packageName)
    fun launch(context: Context): Boolean = context.launchApp(packageName)

    @JvmOverloads
    fun launchPlaystore(context: Context, campaignParameters: CampaignParameters? = null) {
        context.launchPlayStore(packageName, campaignParameters)
    }

    // Opens the tracked URL when there is a non-blank one, the Play Store page otherwise
    @JvmOverloads
    fun launchTrackedPlaystore(context: Context, campaignParameters: CampaignParameters? = null) {
        // A blank URL such as " " counts as missing and falls through the elvis, so
        // campaignParameters only take effect on the Play Store path.
        trackedUrl?.takeIf { it.isNotBlank() }?.let {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
        } ?: launchPlaystore(context, campaignParameters)
    }
}
