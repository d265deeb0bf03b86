/*
 * Builds a ContextHelper through HelperModule.provideContextHelper from a Context and
 * DidomiInitializeParameters, both taken from providers. The constructor and create only store the
 * module and the providers. get() fetches the Context first and the parameters second, then calls
 * the module, and a null result throws NullPointerException. No instance is kept here, so each
 * get() calls the module once more.
 */
package io.didomi.sdk.core.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.didomi.sdk.ContextHelper;
import io.didomi.sdk.DidomiInitializeParameters;

import javax.inject.Provider;

public final class HelperModule_ProvideContextHelperFactory implements Factory<ContextHelper> {
  private final HelperModule module;

  private final Provider<Context> contextProvider;

  /**
   * Parameters provider, fetched second in get(); like the Context, it is not read when the
   * factory is built.
   */
  private final Provider<DidomiInitializeParameters> didomiInitializeParametersProvider;

  public HelperModule_ProvideContextHelperFactory(HelperModule module,
      Provider<Context> contextProvider,
      Provider<DidomiInitializeParameters> didomiInitializeParametersProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.didomiInitializeParametersProvider = didomiInitializeParametersProvider;
  }

  @Override
  public ContextHelper get() {
    return provideContextHelper(module, contextProvider.get(), didomiInitializeParametersProvider.get());
  }

  public static HelperModule_ProvideContextHelperFactory create(HelperModule module,
      Provider<Context> contextProvider,
      Provider<DidomiInitializeParameters> didomiInitializeParametersProvider) {
    return new HelperModule_ProvideContextHelperFactory(module, contextProvider, didomiInitializeParametersProvider);
  }

  public static ContextHelper provideContextHelper(HelperModule instance, Context context,
      DidomiInitializeParameters didomiInitializeParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideContextHelper(context, didomiInitializeParameters));
  }
}
