// Stand-in for the Didomi consent SDK: Dagger factory of LanguagesHelper.
package io.didomi.sdk.resources;

import dagger.internal.Factory;

import io.didomi.sdk.config.ConfigurationRepository;

import javax.inject.Provider;

public final class LanguagesHelper_Factory implements Factory<LanguagesHelper> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<ResourcesHelper> resourcesHelperProvider;

  public LanguagesHelper_Factory(Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ResourcesHelper> resourcesHelperProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.resourcesHelperProvider = resourcesHelperProvider;
  }

  @Override
  public LanguagesHelper get() {
    return new LanguagesHelper(configurationRepositoryProvider.get(), resourcesHelperProvider.get());
  }

  public static LanguagesHelper_Factory create(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ResourcesHelper> resourcesHelperProvider) {
    return new LanguagesHelper_Factory(configurationRepositoryProvider, resourcesHelperProvider);
  }
}
