/*
 * Supplies DidomiInitializeParameters directly from ParameterModule, with no dependencies of its
 * own. Each get() calls the module's provideDidomiInitializeParameters$android_release again. A
 * null return throws NullPointerException, so any value this factory hands out is non-null.
 */
package io.didomi.sdk.core.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.didomi.sdk.DidomiInitializeParameters;

public final class ParameterModule_ProvideDidomiInitializeParameters$android_releaseFactory implements Factory<DidomiInitializeParameters> {
  private final ParameterModule module;

  public ParameterModule_ProvideDidomiInitializeParameters$android_releaseFactory(
      ParameterModule module) {
    this.module = module;
  }

  @Override
  public DidomiInitializeParameters get() {
    return provideDidomiInitializeParameters$android_release(module);
  }

  public static ParameterModule_ProvideDidomiInitializeParameters$android_releaseFactory create(
      ParameterModule module) {
    return new ParameterModule_ProvideDidomiInitializeParameters$android_releaseFactory(module);
  }

  /**
   * get() goes through here; it needs only the module instance.
   */
  public static DidomiInitializeParameters provideDidomiInitializeParameters$android_release(
      ParameterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDidomiInitializeParameters$android_release());
  }
}
