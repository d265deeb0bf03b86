/*
 * Supplies a ConfigurationRepository by fetching an Android Context, a ContextHelper,
 * DidomiInitializeParameters and a RemoteFilesHelper from their providers and passing them to
 * ConfigurationModule.provideConfigurationRepository. Nothing is fetched until get() runs. Each
 * get() fetches all four providers again and calls the module method again, and a null result
 * throws an exception.
 */
package io.didomi.sdk.core.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.didomi.sdk.ContextHelper;
import io.didomi.sdk.DidomiInitializeParameters;
import io.didomi.sdk.config.ConfigurationRepository;
import io.didomi.sdk.remote.RemoteFilesHelper;

import javax.inject.Provider;

public final class ConfigurationModule_ProvideConfigurationRepositoryFactory implements Factory<ConfigurationRepository> {
  /**
   * Receiver for the provide call; it is held directly, not through a provider.
   */
  private final ConfigurationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ContextHelper> contextHelperProvider;

  private final Provider<DidomiInitializeParameters> didomiInitializeParametersProvider;

  private final Provider<RemoteFilesHelper> remoteFilesHelperProvider;

  public ConfigurationModule_ProvideConfigurationRepositoryFactory(ConfigurationModule module,
      Provider<Context> contextProvider, Provider<ContextHelper> contextHelperProvider,
      Provider<DidomiInitializeParameters> didomiInitializeParametersProvider,
      Provider<RemoteFilesHelper> remoteFilesHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.contextHelperProvider = contextHelperProvider;
    this.didomiInitializeParametersProvider = didomiInitializeParametersProvider;
    this.remoteFilesHelperProvider = remoteFilesHelperProvider;
  }

  @Override
  public ConfigurationRepository get() {
    // All four providers are fetched in parameter order before the module is called; an exception
    // from any of them stops the build.
    return provideConfigurationRepository(module, contextProvider.get(), contextHelperProvider.get(), didomiInitializeParametersProvider.get(), remoteFilesHelperProvider.get());
  }

  /**
   * Static alternative to the constructor that takes the same arguments.
   */
  public static ConfigurationModule_ProvideConfigurationRepositoryFactory create(
      ConfigurationModule module, Provider<Context> contextProvider,
      Provider<ContextHelper> contextHelperProvider,
      Provider<DidomiInitializeParameters> didomiInitializeParametersProvider,
      Provider<RemoteFilesHelper> remoteFilesHelperProvider) {
    return new ConfigurationModule_ProvideConfigurationRepositoryFactory(module, contextProvider, contextHelperProvider, didomiInitializeParametersProvider, remoteFilesHelperProvider);
  }

  /**
   * Can be called with dependencies already in hand, without wrapping them in providers. A null
   * from the module method throws NullPointerException rather than reaching the caller.
   */
  public static ConfigurationRepository provideConfigurationRepository(ConfigurationModule instance,
      Context context, ContextHelper contextHelper,
      DidomiInitializeParameters didomiInitializeParameters, RemoteFilesHelper remoteFilesHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigurationRepository(context, contextHelper, didomiInitializeParameters, remoteFilesHelper));
  }
}
