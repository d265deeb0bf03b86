/*
 * Builds an ApiEventsRepository by fetching seven collaborators from their providers and passing
 * them, with the ApiEventModule instance, to the module's
 * provideApiEventsRepository$android_release method. The constructor and create only store the
 * providers, so nothing is fetched until get() runs. Each get() fetches every provider again and
 * calls the module method again. The factory keeps no repository of its own, and a null result
 * from the module throws an exception instead of being returned.
 */
package io.didomi.sdk.core.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.didomi.sdk.ConsentRepository;
import io.didomi.sdk.ContextHelper;
import io.didomi.sdk.apiEvents.ApiEventsRepository;
import io.didomi.sdk.config.ConfigurationRepository;
import io.didomi.sdk.location.CountryHelper;
import io.didomi.sdk.remote.ConnectivityHelper;
import io.didomi.sdk.remote.HttpRequestHelper;
import io.didomi.sdk.user.UserRepository;

import javax.inject.Provider;

public final class ApiEventModule_ProvideApiEventsRepository$android_releaseFactory implements Factory<ApiEventsRepository> {
  /**
   * Receiver for the provide call; it is held directly, not fetched through a provider.
   */
  private final ApiEventModule module;

  /**
   * These fields hold providers rather than instances, so fetching a dependency waits until each
   * get() call.
   */
  private final Provider<ContextHelper> contextHelperProvider;

  private final Provider<CountryHelper> countryHelperProvider;

  private final Provider<ConnectivityHelper> connectivityHelperProvider;

  private final Provider<HttpRequestHelper> httpRequestHelperProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<ConsentRepository> consentRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ApiEventModule_ProvideApiEventsRepository$android_releaseFactory(ApiEventModule module,
      Provider<ContextHelper> contextHelperProvider,
      Provider<CountryHelper> countryHelperProvider,
      Provider<ConnectivityHelper> connectivityHelperProvider,
      Provider<HttpRequestHelper> httpRequestHelperProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ConsentRepository> consentRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.contextHelperProvider = contextHelperProvider;
    this.countryHelperProvider = countryHelperProvider;
    this.connectivityHelperProvider = connectivityHelperProvider;
    this.httpRequestHelperProvider = httpRequestHelperProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.consentRepositoryProvider = consentRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ApiEventsRepository get() {
    // Providers are fetched left to right in parameter order; if any get() throws, the later
    // providers are skipped and the module method is never called.
    return provideApiEventsRepository$android_release(module, contextHelperProvider.get(), countryHelperProvider.get(), connectivityHelperProvider.get(), httpRequestHelperProvider.get(), configurationRepositoryProvider.get(), consentRepositoryProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Same as calling the constructor, with the same arguments in the same order.
   */
  public static ApiEventModule_ProvideApiEventsRepository$android_releaseFactory create(
      ApiEventModule module, Provider<ContextHelper> contextHelperProvider,
      Provider<CountryHelper> countryHelperProvider,
      Provider<ConnectivityHelper> connectivityHelperProvider,
      Provider<HttpRequestHelper> httpRequestHelperProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ConsentRepository> consentRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ApiEventModule_ProvideApiEventsRepository$android_releaseFactory(module, contextHelperProvider, countryHelperProvider, connectivityHelperProvider, httpRequestHelperProvider, configurationRepositoryProvider, consentRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Lets callers pass dependencies they already hold and skip the providers; get() also goes
   * through here. checkNotNullFromProvides returns a non-null value unchanged and throws
   * NullPointerException when the module method returns null.
   */
  public static ApiEventsRepository provideApiEventsRepository$android_release(
      ApiEventModule instance, ContextHelper contextHelper, CountryHelper countryHelper,
      ConnectivityHelper connectivityHelper, HttpRequestHelper httpRequestHelper,
      ConfigurationRepository configurationRepository, ConsentRepository consentRepository,
      UserRepository userRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiEventsRepository$android_release(contextHelper, countryHelper, connectivityHelper, httpRequestHelper, configurationRepository, consentRepository, userRepository));
  }
}
