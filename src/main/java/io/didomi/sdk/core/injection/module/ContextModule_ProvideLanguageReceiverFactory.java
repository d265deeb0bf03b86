/*
 * Supplies a LanguageReceiver from ContextModule with no other dependencies; each get() calls
 * provideLanguageReceiver on the module again and throws NullPointerException if it returns null.
 */
package io.didomi.sdk.core.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.didomi.sdk.receivers.LanguageReceiver;

public final class ContextModule_ProvideLanguageReceiverFactory implements Factory<LanguageReceiver> {
  private final ContextModule module;

  public ContextModule_ProvideLanguageReceiverFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public LanguageReceiver get() {
    return provideLanguageReceiver(module);
  }

  public static ContextModule_ProvideLanguageReceiverFactory create(ContextModule module) {
    return new ContextModule_ProvideLanguageReceiverFactory(module);
  }

  /**
   * Static path that get() goes through; it can also be called with just the module instance.
   */
  public static LanguageReceiver provideLanguageReceiver(ContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLanguageReceiver());
  }
}
