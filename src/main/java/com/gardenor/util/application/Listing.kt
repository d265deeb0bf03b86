package com.gardenor.util.application

import android.content.Context

/**
 * Both methods only forward to GardenorAppUtil. This object adds no filtering or caching of its
 * own.
 */
object Listing {

    /**
     * Returns the list of the known apps installed on the device
     */
    fun getGardenorApps(context: Context) : List<GardenorApp> = context.gardenorApps

    /**
     * Returns information about an app if it is installed on the device and matches a
     * known app. Null otherwise.
     */
    fun getGardenorApp(context: Context, packageName: String) : GardenorApp? =
            context.getGardenorApp(packageName)
}
