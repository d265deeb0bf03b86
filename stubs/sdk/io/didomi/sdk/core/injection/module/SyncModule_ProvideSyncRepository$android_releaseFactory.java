// Stand-in for the Didomi consent SDK: Dagger factory of SyncModule.provideSyncRepository. The
// module answers null when sync is off, so this factory hands null on instead of refusing it.
package io.didomi.sdk.core.injection.module;

import dagger.internal.Factory;

import io.didomi.sdk.ConsentRepository;
import io.didomi.sdk.config.ConfigurationRepository;
import io.didomi.sdk.remote.HttpRequestHelper;
import io.didomi.sdk.user.sync.SyncRepository;

import javax.inject.Provider;

public final class SyncModule_ProvideSyncRepository$android_releaseFactory implements Factory<SyncRepository> {
  private final SyncModule module;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<HttpRequestHelper> httpRequestHelperProvider;

  private final Provider<ConsentRepository> consentRepositoryProvider;

  public SyncModule_ProvideSyncRepository$android_releaseFactory(SyncModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<HttpRequestHelper> httpRequestHelperProvider,
      Provider<ConsentRepository> consentRepositoryProvider) {
    this.module = module;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.httpRequestHelperProvider = httpRequestHelperProvider;
    this.consentRepositoryProvider = consentRepositoryProvider;
  }

  @Override
  public SyncRepository get() {
    return module.provideSyncRepository$android_release(configurationRepositoryProvider.get(), httpRequestHelperProvider.get(), consentRepositoryProvider.get());
  }

  public static SyncModule_ProvideSyncRepository$android_releaseFactory create(SyncModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<HttpRequestHelper> httpRequestHelperProvider,
      Provider<ConsentRepository> consentRepositoryProvider) {
    return new SyncModule_ProvideSyncRepository$android_releaseFactory(module, configurationRepositoryProvider, httpRequestHelperProvider, consentRepositoryProvider);
  }
}
