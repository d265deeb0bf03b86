// Stand-in for the Didomi consent SDK Dagger modules that the first commit does not hold (helpers,
// repositories, configuration, consent, providers); the graph itself is the first commit's
// DaggerDidomiComponent.
package io.didomi.sdk.core.injection.module

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import io.didomi.sdk.ConsentRepository
import io.didomi.sdk.ContextHelper
import io.didomi.sdk.DidomiInitializeParameters
import io.didomi.sdk.TCF.TCFRepository
import io.didomi.sdk.VendorRepository
import io.didomi.sdk.config.ConfigurationRepository
import io.didomi.sdk.remote.ConnectivityHelper
import io.didomi.sdk.remote.HttpRequestHelper
import io.didomi.sdk.remote.RemoteFilesHelper
import io.didomi.sdk.resources.LanguagesHelper
import io.didomi.sdk.resources.ResourcesHelper
import io.didomi.sdk.ui.UIProvider
import io.didomi.sdk.ui.UIStateRepository
import io.didomi.sdk.utils.UserChoicesInfoProvider

@Module
class HelperModule {
    @Provides
    fun provideContextHelper(context: Context, parameters: DidomiInitializeParameters) =
        ContextHelper(context, parameters)

    @Provides
    fun provideConnectivityHelper(context: Context) = ConnectivityHelper(context)

    @Provides
    fun provideHttpRequestHelper(contextHelper: ContextHelper) = HttpRequestHelper(contextHelper)

    @Provides
    fun provideRemoteFilesHelper(
        context: Context,
        connectivityHelper: ConnectivityHelper,
        httpRequestHelper: HttpRequestHelper
    ) = RemoteFilesHelper(context, connectivityHelper, httpRequestHelper)

    @Provides
    fun provideResourcesHelper(context: Context) = ResourcesHelper(context)
}

@Module
class RepositoryModule {
    @Provides
    fun provideTcfRepository(configurationRepository: ConfigurationRepository) =
        TCFRepository(configurationRepository)

    @Provides
    fun provideUIStateRepository() = UIStateRepository()

    @Provides
    fun provideVendorRepository(
        configurationRepository: ConfigurationRepository,
        languagesHelper: LanguagesHelper
    ) = VendorRepository(configurationRepository, languagesHelper)
}

@Module
class ConfigurationModule {
    @Provides
    fun provideConfigurationRepository(
        context: Context,
        contextHelper: ContextHelper,
        parameters: DidomiInitializeParameters,
        remoteFilesHelper: RemoteFilesHelper
    ) = ConfigurationRepository(context, contextHelper, parameters, remoteFilesHelper)
}

@Module
class ConsentModule {
    @Provides
    fun provideConsentRepository(
        sharedPreferences: SharedPreferences,
        vendorRepository: VendorRepository,
        configurationRepository: ConfigurationRepository,
        tcfRepository: TCFRepository,
        languagesHelper: LanguagesHelper
    ) = ConsentRepository(sharedPreferences, vendorRepository, configurationRepository, tcfRepository, languagesHelper)
}

@Module
class ProviderModule {
    @Provides
    internal fun provideUIProvider(contextHelper: ContextHelper) = UIProvider(contextHelper)

    @Provides
    internal fun provideUserChoicesInfoProvider() = UserChoicesInfoProvider()
}
