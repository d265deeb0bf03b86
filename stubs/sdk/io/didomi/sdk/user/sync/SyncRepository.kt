// Stand-in for the Didomi consent SDK user sync (only built when the configuration turns sync on,
// which it never does here).
package io.didomi.sdk.user.sync

import io.didomi.sdk.ConsentRepository
import io.didomi.sdk.events.EventsRepository
import io.didomi.sdk.remote.HttpRequestHelper

class SyncRepository(
    private val httpRequestHelper: HttpRequestHelper,
    private val consentRepository: ConsentRepository,
    private val eventsRepository: EventsRepository
)
