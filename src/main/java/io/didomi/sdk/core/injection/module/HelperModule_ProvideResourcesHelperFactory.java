/*
 * Builds a ResourcesHelper by passing a Context, fetched from its provider, to
 * HelperModule.provideResourcesHelper. Fetching waits until get(), and each get() calls the module
 * again. A null result throws NullPointerException instead of being returned.
 */
package io.didomi.sdk.core.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.didomi.sdk.resources.ResourcesHelper;

import javax.inject.Provider;

public final class HelperModule_ProvideResourcesHelperFactory implements Factory<ResourcesHelper> {
  private final HelperModule module;

  private final Provider<Context> contextProvider;

  public HelperModule_ProvideResourcesHelperFactory(HelperModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourcesHelper get() {
    return provideResourcesHelper(module, contextProvider.get());
  }

  public static HelperModule_ProvideResourcesHelperFactory create(HelperModule module,
      Provider<Context> contextProvider) {
    return new HelperModule_ProvideResourcesHelperFactory(module, contextProvider);
  }

  /**
   * Static path that get() uses; callers that already hold a Context can call it directly.
   */
  public static ResourcesHelper provideResourcesHelper(HelperModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideResourcesHelper(context));
  }
}
