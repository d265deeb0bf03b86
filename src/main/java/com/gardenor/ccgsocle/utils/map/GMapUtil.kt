package com.gardenor.ccgsocle.utils.map

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the directions to a place in Google Maps (or the browser when no maps app is installed).
 */
object GMapUtil {

    /**
     * location is "lat,lng" or an address, as ITheater.getLocationForGMaps gives it.
     */
    fun startIntentForDirections(location: String, context: Context) {
        val destination = Uri.encode(location)
        val mapsIntent = Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=$destination"))
            .setPackage("com.google.android.apps.maps")
        try {
            context.startActivity(mapsIntent)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/dir/?api=1&destination=$destination"))
            )
        }
    }
}
