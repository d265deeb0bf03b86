package com.bratadex.model.interfaces

/**
 * A latitude and longitude in degrees.
 */
interface IGeoloc {
    val latitude: Float
    val longitude: Float
}
