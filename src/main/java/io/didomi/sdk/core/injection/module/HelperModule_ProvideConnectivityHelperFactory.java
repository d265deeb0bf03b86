/*
 * Builds a ConnectivityHelper by fetching a Context from its provider and passing it to
 * HelperModule.provideConnectivityHelper. The provider is not used until get() runs. Each get()
 * fetches the Context again and calls the module again, and a null result throws
 * NullPointerException.
 */
package io.didomi.sdk.core.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.didomi.sdk.remote.ConnectivityHelper;

import javax.inject.Provider;

public final class HelperModule_ProvideConnectivityHelperFactory implements Factory<ConnectivityHelper> {
  private final HelperModule module;

  private final Provider<Context> contextProvider;

  public HelperModule_ProvideConnectivityHelperFactory(HelperModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityHelper get() {
    // The Context is fetched first; if that throws, the module is never called.
    return provideConnectivityHelper(module, contextProvider.get());
  }

  public static HelperModule_ProvideConnectivityHelperFactory create(HelperModule module,
      Provider<Context> contextProvider) {
    return new HelperModule_ProvideConnectivityHelperFactory(module, contextProvider);
  }

  public static ConnectivityHelper provideConnectivityHelper(HelperModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityHelper(context));
  }
}
