package com.gardenor.local_sdk.api.apimodel

/**
 * Body of the login call: {"email": "...", "password": "..."}.
 */
data class LoginRequest(val email: String, val password: String)
