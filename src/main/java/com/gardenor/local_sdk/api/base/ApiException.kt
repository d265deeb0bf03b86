package com.gardenor.local_sdk.api.base

/**
 * An answer of the API refusing the request (PeachCode other than 0); the message is the API's.
 */
class ApiException(message: String, val code: Int) : RuntimeException(message)
