package io.didomi.sdk.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import io.didomi.sdk.Log

/**
 * Class to help retrieving informations on the user location
 */
internal class LocationHelper(private val context: Context) {

    /**
     * Returns the last known location of the user based on the network provider.
     * The caller should make sure the location permissions are granted
     */
    @SuppressLint("MissingPermission")
    private fun getLastKnownLocation(): Location? {

        (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?)?.let { locationManager ->
            return locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        }

        // Null when the location service is unavailable.
        return null
    }

    /**
     * Check if the user granted none of the location permissions
     */
    private fun hasLocationPermission(): Boolean {
        // True only when neither coarse nor fine location is granted.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
    }

    /**
     * Get an [Address] from a [Location] using the [Geocoder]
     */
    fun getAddressFromLocation(location: Location): Address? {
        return try {
            val geocoder = getGeocoder()
            // At most one result is requested. An empty list gives null.
            geocoder.getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
        } catch (e: Exception) {
            Log.i("Unable to get the user country code from the device", e)
            null
        }
    }

    /**
     * Get an instance of a [Geocoder]
     */
    fun getGeocoder(): Geocoder {
        return Geocoder(context)
    }

    /**
     * Get the last know address by checking the location permissions and using the [Geocoder]
     */
    fun getLastKnownAddress(): Address? {
        // True here means neither location permission is granted, so no location is read.
        if (hasLocationPermission()) {

            Log.i("Location permissions are not granted: Manifest.permission.ACCESS_COARSE_LOCATION or Manifest.permission.ACCESS_FINE_LOCATION")
            return null
        }

        // Uses only the network provider's cached fix, which may be null.
        val location = getLastKnownLocation()

        if (location == null) {
            Log.i("Unable to get the user last location")
            return null
        }

        return getAddressFromLocation(location)
    }
}
