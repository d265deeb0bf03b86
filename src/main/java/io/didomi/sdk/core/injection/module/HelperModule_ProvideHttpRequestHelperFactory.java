/*
 * Builds an HttpRequestHelper from a ContextHelper through HelperModule.provideHttpRequestHelper.
 * The ContextHelper provider is only used inside get(). Each get() also calls the module method
 * again and turns a null result into a NullPointerException.
 */
package io.didomi.sdk.core.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.didomi.sdk.ContextHelper;
import io.didomi.sdk.remote.HttpRequestHelper;

import javax.inject.Provider;

public final class HelperModule_ProvideHttpRequestHelperFactory implements Factory<HttpRequestHelper> {
  private final HelperModule module;

  private final Provider<ContextHelper> contextHelperProvider;

  public HelperModule_ProvideHttpRequestHelperFactory(HelperModule module,
      Provider<ContextHelper> contextHelperProvider) {
    this.module = module;
    this.contextHelperProvider = contextHelperProvider;
  }

  @Override
  public HttpRequestHelper get() {
    return provideHttpRequestHelper(module, contextHelperProvider.get());
  }

  public static HelperModule_ProvideHttpRequestHelperFactory create(HelperModule module,
      Provider<ContextHelper> contextHelperProvider) {
    return new HelperModule_ProvideHttpRequestHelperFactory(module, contextHelperProvider);
  }

  /**
   * Takes a ContextHelper that has already been fetched, so callers holding one can skip the
   * provider; get() goes through here too.
   */
  public static HttpRequestHelper provideHttpRequestHelper(HelperModule instance,
      ContextHelper contextHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpRequestHelper(contextHelper));
  }
}
