/*
 * Resolves a theater's cover photo URL. An entry in photosList matching both network and id wins.
 * Otherwise fixed per-network defaults apply, and any pair with no default gives an empty string.
 */
package com.gardenor.local_sdk.model.`object`

object TheatreMainPhotosManager {

    val photosList = mutableListOf<TheatreUrl>()

    /**
     * single throws on zero matches and on several, so a duplicated pair also falls back to the
     * defaults.
     */
    fun getMainPhotoUrl(network: Int, id: String) = try {
        photosList.single { it.network == network && it.id == id }.url
    } catch (exception: Exception) {
        when (network) {
            137 ->
                "https://media.example/customers/circuit-a/images/exterior.jpg"
            128 ->
                when (id.toIntOrNull()) {
                    10409 -> "http://media.example/customers/circuit-b/img/cinema-one.png"
                    7884 -> "http://media.example/customers/circuit-b/img/cinema-two.png"
                    else -> ""
                }
            121 ->
                "https://static.example/static/circuit-c/images/1.jpg?format=2500w"
            else -> ""
        }
    }
}
