/*
 * Holds the shared Retrofit call objects for the WMP movie API and the ticketing API, both built
 * with cacheDirectory. Call init first, because each builder reads cacheDirectory only once, on
 * first use.
 */
package com.gardenor.local_sdk.api.classic

import android.content.Context

import com.gardenor.local_sdk.api.base.WmpMovieApiBuilder
import com.gardenor.local_sdk.api.base.WmpTicketingApiBuilder

import java.io.File

/**
 * File contains all possible communications with WMP API
 */
object WmpApi {
    var cacheDirectory : File? = null
    private lateinit var wmpTicketingApiCalls: WmpTicketingApiCalls

    fun init(context: Context){
        val cacheDir = context.cacheDir
        if (cacheDir != null){
            cacheDirectory = File(cacheDir, "HttpResponseCache")
        }
    }

    val WMP_MOVIE_API_CALLS: WmpMovieApiCalls by lazy {
        WmpMovieApiBuilder.createWmpApi(cacheDirectory)
    }

    fun getTicketingApiCalls(baseUrl: String) : WmpTicketingApiCalls{
        if (!::wmpTicketingApiCalls.isInitialized) {
            // Only the first baseUrl counts; later calls reuse this instance and ignore their
            // argument.
            wmpTicketingApiCalls = WmpTicketingApiBuilder.createTicketingApi(baseUrl, cacheDirectory)
        }
        return wmpTicketingApiCalls
    }
}
