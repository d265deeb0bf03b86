// Stand-in for the Didomi consent SDK: Dagger factory of CountryHelper.
package io.didomi.sdk.location;

import dagger.internal.Factory;

import io.didomi.sdk.config.ConfigurationRepository;
import io.didomi.sdk.remote.ConnectivityHelper;
import io.didomi.sdk.remote.HttpRequestHelper;

import javax.inject.Provider;

public final class CountryHelper_Factory implements Factory<CountryHelper> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<ConnectivityHelper> connectivityHelperProvider;

  private final Provider<HttpRequestHelper> httpRequestHelperProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  public CountryHelper_Factory(Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ConnectivityHelper> connectivityHelperProvider,
      Provider<HttpRequestHelper> httpRequestHelperProvider,
      Provider<LocationHelper> locationHelperProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.connectivityHelperProvider = connectivityHelperProvider;
    this.httpRequestHelperProvider = httpRequestHelperProvider;
    this.locationHelperProvider = locationHelperProvider;
  }

  @Override
  public CountryHelper get() {
    return new CountryHelper(configurationRepositoryProvider.get(), connectivityHelperProvider.get(), httpRequestHelperProvider.get(), locationHelperProvider.get());
  }

  public static CountryHelper_Factory create(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ConnectivityHelper> connectivityHelperProvider,
      Provider<HttpRequestHelper> httpRequestHelperProvider,
      Provider<LocationHelper> locationHelperProvider) {
    return new CountryHelper_Factory(configurationRepositoryProvider, connectivityHelperProvider, httpRequestHelperProvider, locationHelperProvider);
  }
}
