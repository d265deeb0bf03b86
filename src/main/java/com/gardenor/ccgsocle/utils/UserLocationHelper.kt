/*
 * Fetches the device's last known location once through the fused location API. subscribe starts
 * the client connection, and the connection callbacks emit a single value into an AsyncSubject and
 * complete it, with null when location is unavailable.
 */
package com.gardenor.ccgsocle.utils

import android.content.Context
import android.location.Location
import android.os.Bundle
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationServices
import rx.Observable
import rx.subjects.AsyncSubject

class UserLocationHelper(context: Context) : GoogleApiClient.ConnectionCallbacks {

    companion object {
        val TAG = "UserLocationHelper"
    }

    /**
     * An AsyncSubject delivers only its last value, after completion, to current and later
     * subscribers alike.
     */
    private val locationObservable = AsyncSubject.create<Location>()

    private val apiClient = GoogleApiClient.Builder(context)
            .addApi(LocationServices.API)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener {
                // No location available: emit null and complete
                locationObservable.onNext(null)
                locationObservable.onCompleted()
            }
            .build()

    fun subscribe(): Observable<Location> {
        if (!apiClient.isConnected) {
            apiClient.connect()
        }

        return locationObservable
    }

    override fun onConnectionSuspended(cause: Int) {
    }

    override fun onConnected(connectionHint: Bundle?) {
        try {
            val lastLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient)
            locationObservable.onNext(lastLocation)
            locationObservable.onCompleted()
        } catch (ex: SecurityException) {
            ex.printStackTrace()
            locationObservable.onNext(null)
            locationObservable.onCompleted()
        } finally {
            // The client disconnects after each attempt, and because the subject has already
            // completed, later emissions are ignored.
            apiClient.disconnect()
        }
    }
}
