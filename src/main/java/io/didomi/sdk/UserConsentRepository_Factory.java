/*
 * Dagger factory that builds a UserConsentRepository from three providers: its consent, user and
 * vendor repositories. The class holds no cache, so get() asks each provider for a value and
 * constructs a new repository every time. DaggerDidomiComponent wraps it in DoubleCheck to get one
 * shared instance.
 */
package io.didomi.sdk;

import dagger.internal.Factory;

import io.didomi.sdk.user.UserRepository;

import javax.inject.Provider;

public final class UserConsentRepository_Factory implements Factory<UserConsentRepository> {
  private final Provider<ConsentRepository> consentRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<VendorRepository> vendorRepositoryProvider;

  public UserConsentRepository_Factory(
      Provider<ConsentRepository> consentRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<VendorRepository> vendorRepositoryProvider) {
    this.consentRepositoryProvider = consentRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.vendorRepositoryProvider = vendorRepositoryProvider;
  }

  @Override
  public UserConsentRepository get() {
    // Providers are read in constructor-argument order: consent, then user, then vendor.
    return newInstance(consentRepositoryProvider.get(), userRepositoryProvider.get(), vendorRepositoryProvider.get());
  }

  public static UserConsentRepository_Factory create(
      Provider<ConsentRepository> consentRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<VendorRepository> vendorRepositoryProvider) {
    return new UserConsentRepository_Factory(consentRepositoryProvider, userRepositoryProvider, vendorRepositoryProvider);
  }

  /**
   * Also usable without providers, by callers that already hold the three repositories.
   */
  public static UserConsentRepository newInstance(ConsentRepository consentRepository,
      UserRepository userRepository, VendorRepository vendorRepository) {
    return new UserConsentRepository(consentRepository, userRepository, vendorRepository);
  }
}
