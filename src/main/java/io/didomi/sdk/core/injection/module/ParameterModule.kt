package io.didomi.sdk.core.injection.module

import dagger.Module
import dagger.Provides
import io.didomi.sdk.DidomiInitializeParameters
import javax.inject.Singleton

/**
 * Module used by Didomi to initialize elements related to the [DidomiInitializeParameters] parameters
 */
@Module
class ParameterModule(private val parameters: DidomiInitializeParameters) {
    @Provides
    @Singleton
    internal fun provideDidomiInitializeParameters(): DidomiInitializeParameters {
        // Hands back the parameters given at construction so they can be injected.
        return parameters
    }
}
