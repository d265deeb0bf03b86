package io.didomi.sdk.location

import io.didomi.sdk.Log
import io.didomi.sdk.config.ConfigurationRepository
import io.didomi.sdk.remote.ConnectivityHelper
import io.didomi.sdk.remote.HttpRequestHelper
import io.didomi.sdk.remote.HttpResponseJSONListener
import javax.inject.Singleton
import org.json.JSONException
import org.json.JSONObject

/**
 * Class to help retrieving the user country code
 */
@Singleton
@Suppress("Unused")
internal class CountryHelper(
    private val configurationRepository: ConfigurationRepository,
    private val connectivityHelper: ConnectivityHelper,
    private val httpRequestHelper: HttpRequestHelper,
    private val locationHelper: LocationHelper
) {

    /**
     * Set in init or later by the API listener, and left null when GDPR applies globally.
     */
    private var countryCode: String? = null

    /**
     * Current country code, or null if it is unknown
     */
    val code: String?
        get() = countryCode

    /**
     * Callback from the API response, based on their success or failure
     */
    private val listener = object : HttpResponseJSONListener {
        override fun onSuccess(jsonObject: JSONObject) {
            // A missing or null key leaves the current code unchanged.
            if (jsonObject.has("country_code") && !jsonObject.isNull("country_code")) {
                try {
                    val countryCode = jsonObject.getString("country_code")
                    // Only two-character codes are kept. Other values leave the current code
                    // unchanged.
                    if (countryCode.length == 2) {
                        this@CountryHelper.countryCode = countryCode
                    }
                } catch (e: JSONException) {
                    Log.e("Unable to get the country code from API response", e)
                    countryCode = null
                }
            }
        }

        override fun onFailure(jsonObject: JSONObject) {
            // A failed request clears any code set earlier.
            countryCode = null
        }
    }

    init {
        // When GDPR applies globally, no country lookup or API request is made.
        if (configurationRepository.appConfiguration.app.gdprAppliesGlobally) {
            countryCode = null
        } else {
            // Setup a default country code
            countryCode = getCountryFromLastKnownAddress()
            // The API is only asked when the device location gave no country.
            if (countryCode == null) {
                // We weren't able to get the country code from the device directly,
                // so we'll send a request to the API to get it
                requestCountryCode()
            }
        }
    }

    /**
     * Send a request to the API to get the current country
     */
    private fun requestCountryCode() {
        // Offline means no request and no retry, so the code stays null.
        if (!connectivityHelper.isConnected()) {
            Log.i("No connection to API server.")
            return
        }
        val url = "https://api.example/locations/current"
        // The listener updates the code when the response is handled.
        httpRequestHelper.doGetCall(url, listener)
    }

    /**
     * Get the country code of the user last known address, or null if we weren't able to get it.
     */
    private fun getCountryFromLastKnownAddress(): String? {
        return locationHelper.getLastKnownAddress()?.countryCode
    }

    /**
     * Check if the current country is a GDPR country
     */
    val isGDPRCountry: Boolean
        get() = configurationRepository.sdkConfiguration.gdprCountryCodes.contains(countryCode)
}
