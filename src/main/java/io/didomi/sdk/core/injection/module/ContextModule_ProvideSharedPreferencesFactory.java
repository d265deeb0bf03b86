/*
 * Supplies SharedPreferences from ContextModule using only the module; each get() calls
 * provideSharedPreferences again, and a null return throws NullPointerException rather than
 * reaching the caller.
 */
package io.didomi.sdk.core.injection.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ContextModule module;

  public ContextModule_ProvideSharedPreferencesFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module);
  }

  public static ContextModule_ProvideSharedPreferencesFactory create(ContextModule module) {
    return new ContextModule_ProvideSharedPreferencesFactory(module);
  }

  /**
   * Used both by get() and by any caller that holds the module directly; the null check happens
   * here.
   */
  public static SharedPreferences provideSharedPreferences(ContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences());
  }
}
