/*
 * Supplies a UserChoicesInfoProvider from ProviderModule alone, with no injected dependencies.
 * Each get() calls provideUserChoicesInfoProvider$android_release again, and a null result throws
 * NullPointerException.
 */
package io.didomi.sdk.core.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.didomi.sdk.utils.UserChoicesInfoProvider;

public final class ProviderModule_ProvideUserChoicesInfoProvider$android_releaseFactory implements Factory<UserChoicesInfoProvider> {
  private final ProviderModule module;

  public ProviderModule_ProvideUserChoicesInfoProvider$android_releaseFactory(
      ProviderModule module) {
    this.module = module;
  }

  @Override
  public UserChoicesInfoProvider get() {
    return provideUserChoicesInfoProvider$android_release(module);
  }

  public static ProviderModule_ProvideUserChoicesInfoProvider$android_releaseFactory create(
      ProviderModule module) {
    return new ProviderModule_ProvideUserChoicesInfoProvider$android_releaseFactory(module);
  }

  /**
   * Used both by get() and by callers that hold the module; a non-null value from the module is
   * passed back unchanged.
   */
  public static UserChoicesInfoProvider provideUserChoicesInfoProvider$android_release(
      ProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserChoicesInfoProvider$android_release());
  }
}
