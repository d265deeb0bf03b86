/*
 * Builds the singleton ApiEventsRepository for the Dagger graph. It combines injected helpers with
 * the OrganizationUserRepository passed to the module's constructor. It then registers the
 * repository as a listener on ConnectivityHelper before returning it.
 */
package io.didomi.sdk.core.injection.module

import dagger.Module
import dagger.Provides
import io.didomi.sdk.ConsentRepository
import io.didomi.sdk.ContextHelper
import io.didomi.sdk.apiEvents.ApiEventsRepository
import io.didomi.sdk.config.ConfigurationRepository
import io.didomi.sdk.location.CountryHelper
import io.didomi.sdk.remote.ConnectivityHelper
import io.didomi.sdk.remote.HttpRequestHelper
import io.didomi.sdk.user.OrganizationUserRepository
import io.didomi.sdk.user.UserRepository
import javax.inject.Singleton

/**
 * Module used by Didomi to initialize elements related to [ApiEventsRepository]
 */
@Module
class ApiEventModule(private val organizationUserRepository: OrganizationUserRepository) {
    /**
     * With singleton scope, Dagger calls this once per component, so the repository is added as a
     * connectivity listener only once.
     */
    @Provides
    @Singleton
    internal fun provideApiEventsRepository(
        contextHelper: ContextHelper,
        countryHelper: CountryHelper,
        connectivityHelper: ConnectivityHelper,
        httpRequestHelper: HttpRequestHelper,
        configurationRepository: ConfigurationRepository,
        consentRepository: ConsentRepository,
        userRepository: UserRepository
    ): ApiEventsRepository {
        val repository = ApiEventsRepository(
            contextHelper,
            countryHelper,
            connectivityHelper,
            httpRequestHelper,
            configurationRepository,
            consentRepository,
            organizationUserRepository,
            userRepository
        )

        // Registering here ties the repository to the same ConnectivityHelper instance it was
        // built with, so that helper can notify it of connectivity changes.
        connectivityHelper.addListener(repository)

        return repository
    }
}
