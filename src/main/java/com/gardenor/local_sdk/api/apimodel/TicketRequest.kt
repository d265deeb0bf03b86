package com.gardenor.local_sdk.api.apimodel

/**
 * Body of the ticketing call: {"orderId": "..."}.
 */
data class TicketRequest(val orderId: String)
