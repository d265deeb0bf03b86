package com.gardenor.local_sdk.api.base

import com.gardenor.local_sdk.api.classic.WmpTicketingApiCalls
import java.io.File

/**
 * Builds the client of the ticketing service, whose host comes from the booking URL.
 */
object WmpTicketingApiBuilder {

    fun createTicketingApi(baseUrl: String, cacheDirectory: File?): WmpTicketingApiCalls =
        WmpMovieApiBuilder.createRetrofit(baseUrl, cacheDirectory).create(WmpTicketingApiCalls::class.java)
}
