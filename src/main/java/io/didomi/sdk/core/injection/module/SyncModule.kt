/*
 * Provides an optional SyncRepository. One is created only when the app configuration enables
 * sync; otherwise the binding is null, so consumers must handle a missing repository.
 */
package io.didomi.sdk.core.injection.module

import dagger.Module
import dagger.Provides
import io.didomi.sdk.ConsentRepository
import io.didomi.sdk.config.ConfigurationRepository
import io.didomi.sdk.events.EventsRepository
import io.didomi.sdk.remote.HttpRequestHelper
import io.didomi.sdk.user.sync.SyncRepository
import javax.inject.Singleton

/**
 * Module used by Didomi to initialize elements related to [SyncRepository]
 */
@Module
class SyncModule(private val eventsRepository: EventsRepository) {
    @Provides
    @Singleton
    internal fun provideSyncRepository(
        configurationRepository: ConfigurationRepository,
        httpRequestHelper: HttpRequestHelper,
        consentRepository: ConsentRepository
    ): SyncRepository? {
        // The flag is read once, when the binding is first requested. Because the binding is a
        // singleton, a later change to the configuration does not create or drop the repository.
        return if (configurationRepository.appConfiguration.sync.enabled)
            SyncRepository(
                httpRequestHelper,
                consentRepository,
                eventsRepository
            ) else null
    }
}
