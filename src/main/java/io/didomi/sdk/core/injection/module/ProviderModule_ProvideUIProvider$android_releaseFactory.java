/*
 * Builds a UIProvider from a ContextHelper through
 * ProviderModule.provideUIProvider$android_release. The ContextHelper provider is only used when
 * get() runs, and every get() calls the module again. A null from the module throws
 * NullPointerException.
 */
package io.didomi.sdk.core.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.didomi.sdk.ContextHelper;
import io.didomi.sdk.ui.UIProvider;

import javax.inject.Provider;

public final class ProviderModule_ProvideUIProvider$android_releaseFactory implements Factory<UIProvider> {
  private final ProviderModule module;

  private final Provider<ContextHelper> contextHelperProvider;

  public ProviderModule_ProvideUIProvider$android_releaseFactory(ProviderModule module,
      Provider<ContextHelper> contextHelperProvider) {
    this.module = module;
    this.contextHelperProvider = contextHelperProvider;
  }

  @Override
  public UIProvider get() {
    return provideUIProvider$android_release(module, contextHelperProvider.get());
  }

  public static ProviderModule_ProvideUIProvider$android_releaseFactory create(
      ProviderModule module, Provider<ContextHelper> contextHelperProvider) {
    return new ProviderModule_ProvideUIProvider$android_releaseFactory(module, contextHelperProvider);
  }

  /**
   * Takes a ContextHelper that has already been fetched, so the module can be called without a
   * provider; the null check lives here, so both paths share it.
   */
  public static UIProvider provideUIProvider$android_release(ProviderModule instance,
      ContextHelper contextHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideUIProvider$android_release(contextHelper));
  }
}
