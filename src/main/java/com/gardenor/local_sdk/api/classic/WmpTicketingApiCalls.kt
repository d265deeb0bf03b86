/*
 * Declares the one ticketing endpoint, which WmpApi.getTicketingApiCalls builds against the base
 * URL passed there.
 */
package com.gardenor.local_sdk.api.classic

import com.gardenor.local_sdk.api.apimodel.TicketRequest
import com.gardenor.local_sdk.model.`object`.OrderSingleFeed

import retrofit2.http.Body
import retrofit2.http.POST

import rx.Observable

interface WmpTicketingApiCalls {
    /**
     * A relative path, resolved under the base URL's path.
     */
    @POST("umbraco/api/Order/Get")
    fun getTickets(@Body body : TicketRequest):Observable<OrderSingleFeed>
}
