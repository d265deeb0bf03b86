// Stand-in for the Didomi consent SDK API events: events are only counted and logged, never sent
// (there is no consent event server here).
package io.didomi.sdk.apiEvents

import io.didomi.sdk.ConsentRepository
import io.didomi.sdk.ContextHelper
import io.didomi.sdk.Log
import io.didomi.sdk.config.ConfigurationRepository
import io.didomi.sdk.location.CountryHelper
import io.didomi.sdk.remote.ConnectivityHelper
import io.didomi.sdk.remote.ConnectivityListener
import io.didomi.sdk.remote.HttpRequestHelper
import io.didomi.sdk.user.OrganizationUserRepository
import io.didomi.sdk.user.UserRepository

class ApiEventsRepository internal constructor(
    private val contextHelper: ContextHelper,
    private val countryHelper: CountryHelper,
    private val connectivityHelper: ConnectivityHelper,
    private val httpRequestHelper: HttpRequestHelper,
    private val configurationRepository: ConfigurationRepository,
    private val consentRepository: ConsentRepository,
    private val organizationUserRepository: OrganizationUserRepository,
    private val userRepository: UserRepository
) : ConnectivityListener {
    private val pendingEvents = mutableListOf<String>()

    fun triggerUIActionShownVendorsEvent() {
        synchronized(pendingEvents) { pendingEvents.add("ui.action.shown_vendors") }
        Log.i("API event kept locally: ui.action.shown_vendors")
    }

    override fun onConnectivityChanged(connected: Boolean) {
        // Nothing is sent: the events stay local.
    }
}
