/*
 * Builds a RemoteFilesHelper through HelperModule.provideRemoteFilesHelper from a Context, a
 * ConnectivityHelper and an HttpRequestHelper. The three providers are stored when the factory is
 * built and only used in get(), in the order Context, ConnectivityHelper, HttpRequestHelper. The
 * fetched values are then passed to the module. Each get() repeats the fetching and the module
 * call, and a null result throws NullPointerException.
 */
package io.didomi.sdk.core.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.didomi.sdk.remote.ConnectivityHelper;
import io.didomi.sdk.remote.HttpRequestHelper;
import io.didomi.sdk.remote.RemoteFilesHelper;

import javax.inject.Provider;

public final class HelperModule_ProvideRemoteFilesHelperFactory implements Factory<RemoteFilesHelper> {
  private final HelperModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ConnectivityHelper> connectivityHelperProvider;

  private final Provider<HttpRequestHelper> httpRequestHelperProvider;

  public HelperModule_ProvideRemoteFilesHelperFactory(HelperModule module,
      Provider<Context> contextProvider, Provider<ConnectivityHelper> connectivityHelperProvider,
      Provider<HttpRequestHelper> httpRequestHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.connectivityHelperProvider = connectivityHelperProvider;
    this.httpRequestHelperProvider = httpRequestHelperProvider;
  }

  @Override
  public RemoteFilesHelper get() {
    // If fetching any dependency throws, the remaining providers and the module call are skipped,
    // so no partly built helper is returned.
    return provideRemoteFilesHelper(module, contextProvider.get(), connectivityHelperProvider.get(), httpRequestHelperProvider.get());
  }

  /**
   * Same as the constructor, with the same argument order.
   */
  public static HelperModule_ProvideRemoteFilesHelperFactory create(HelperModule module,
      Provider<Context> contextProvider, Provider<ConnectivityHelper> connectivityHelperProvider,
      Provider<HttpRequestHelper> httpRequestHelperProvider) {
    return new HelperModule_ProvideRemoteFilesHelperFactory(module, contextProvider, connectivityHelperProvider, httpRequestHelperProvider);
  }

  public static RemoteFilesHelper provideRemoteFilesHelper(HelperModule instance, Context context,
      ConnectivityHelper connectivityHelper, HttpRequestHelper httpRequestHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteFilesHelper(context, connectivityHelper, httpRequestHelper));
  }
}
