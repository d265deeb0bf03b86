package com.gardenor.local_sdk.api.base

import android.content.Context
import android.content.Intent
import com.gardenor.local_sdk.api.classic.WmpApi
import rx.schedulers.Schedulers

/**
 * The API session: the circuit (network of theaters) the app serves and the session token that
 * every call sends back (see WmpMovieApiBuilder).
 */
object SdkApi {

    /**
     * Broadcast sent (to this app only) once the token is received.
     */
    const val TOKEN_RECEIVED_ACTION = "token_received_action"

    /**
     * Numeric id of the circuit, the first path segment of the API calls.
     */
    private const val CIRCUIT_ID = "101"

    @Volatile
    private var token: String? = null

    fun getCircuitId(): String = CIRCUIT_ID

    fun getToken(): String? = token

    fun tokenReady(): Boolean = token != null

    @Volatile
    private var tokenPending = false

    /**
     * Asks the API for a session token, unless one is held or already asked for; on success keeps
     * it and sends TOKEN_RECEIVED_ACTION. Called at start, after WmpApi.init, and again by those
     * who wait for a token that a failed request did not bring.
     */
    @Synchronized
    fun init(context: Context) {
        if (token != null || tokenPending) return
        tokenPending = true
        val appContext = context.applicationContext
        WmpApi.WMP_MOVIE_API_CALLS.getToken(getCircuitId())
            .subscribeOn(Schedulers.io())
            .subscribe({ tokenFeed ->
                token = tokenFeed.feed?.token
                tokenPending = false
                if (token != null) {
                    appContext.sendBroadcast(Intent(TOKEN_RECEIVED_ACTION).setPackage(appContext.packageName))
                }
            }, { error ->
                tokenPending = false
                error.printStackTrace()
            })
    }
}
