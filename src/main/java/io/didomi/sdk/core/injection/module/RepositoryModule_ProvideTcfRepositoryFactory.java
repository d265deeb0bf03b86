/*
 * Builds a TCFRepository from a ConfigurationRepository through
 * RepositoryModule.provideTcfRepository. The configuration provider is only used within get().
 * Each get() fetches it again and calls the module again, and a null result throws
 * NullPointerException.
 */
package io.didomi.sdk.core.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.didomi.sdk.TCF.TCFRepository;
import io.didomi.sdk.config.ConfigurationRepository;

import javax.inject.Provider;

public final class RepositoryModule_ProvideTcfRepositoryFactory implements Factory<TCFRepository> {
  private final RepositoryModule module;

  /**
   * Not fetched until get() runs.
   */
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public RepositoryModule_ProvideTcfRepositoryFactory(RepositoryModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.module = module;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public TCFRepository get() {
    // The configuration repository must be fetched before the TCF repository can be built; a
    // failure there stops the module call.
    return provideTcfRepository(module, configurationRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideTcfRepositoryFactory create(RepositoryModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new RepositoryModule_ProvideTcfRepositoryFactory(module, configurationRepositoryProvider);
  }

  public static TCFRepository provideTcfRepository(RepositoryModule instance,
      ConfigurationRepository configurationRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideTcfRepository(configurationRepository));
  }
}
