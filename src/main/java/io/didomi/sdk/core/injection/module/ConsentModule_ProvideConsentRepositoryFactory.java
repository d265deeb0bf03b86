/*
 * Supplies a ConsentRepository that ConsentModule builds from SharedPreferences, a
 * VendorRepository, a ConfigurationRepository, a TCFRepository and a LanguagesHelper. The
 * constructor and create only record the module and the five providers. get() fetches each
 * provider in turn, passes the values to the module's provideConsentRepository and rejects a null
 * result with an exception. No repository is stored here, so each get() calls the module again.
 */
package io.didomi.sdk.core.injection.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.didomi.sdk.ConsentRepository;
import io.didomi.sdk.TCF.TCFRepository;
import io.didomi.sdk.VendorRepository;
import io.didomi.sdk.config.ConfigurationRepository;
import io.didomi.sdk.resources.LanguagesHelper;

import javax.inject.Provider;

public final class ConsentModule_ProvideConsentRepositoryFactory implements Factory<ConsentRepository> {
  private final ConsentModule module;

  /**
   * SharedPreferences handle passed unchanged to the module; this factory never reads or writes
   * it.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<VendorRepository> vendorRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<TCFRepository> tcfRepositoryProvider;

  private final Provider<LanguagesHelper> languagesHelperProvider;

  public ConsentModule_ProvideConsentRepositoryFactory(ConsentModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<VendorRepository> vendorRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TCFRepository> tcfRepositoryProvider,
      Provider<LanguagesHelper> languagesHelperProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.vendorRepositoryProvider = vendorRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.tcfRepositoryProvider = tcfRepositoryProvider;
    this.languagesHelperProvider = languagesHelperProvider;
  }

  @Override
  public ConsentRepository get() {
    // Fetch order follows the parameter list, from preferences first to the language helper last;
    // a provider that throws stops the ones after it from being fetched.
    return provideConsentRepository(module, sharedPreferencesProvider.get(), vendorRepositoryProvider.get(), configurationRepositoryProvider.get(), tcfRepositoryProvider.get(), languagesHelperProvider.get());
  }

  /**
   * Same as the public constructor.
   */
  public static ConsentModule_ProvideConsentRepositoryFactory create(ConsentModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<VendorRepository> vendorRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TCFRepository> tcfRepositoryProvider,
      Provider<LanguagesHelper> languagesHelperProvider) {
    return new ConsentModule_ProvideConsentRepositoryFactory(module, sharedPreferencesProvider, vendorRepositoryProvider, configurationRepositoryProvider, tcfRepositoryProvider, languagesHelperProvider);
  }

  /**
   * Entry point for values already fetched. Preconditions.checkNotNullFromProvides throws
   * NullPointerException if the module returns null and otherwise returns the repository as is.
   */
  public static ConsentRepository provideConsentRepository(ConsentModule instance,
      SharedPreferences sharedPreferences, VendorRepository vendorRepository,
      ConfigurationRepository configurationRepository, TCFRepository tcfRepository,
      LanguagesHelper languagesHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideConsentRepository(sharedPreferences, vendorRepository, configurationRepository, tcfRepository, languagesHelper));
  }
}
