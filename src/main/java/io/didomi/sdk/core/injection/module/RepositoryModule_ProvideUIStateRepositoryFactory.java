/*
 * Supplies a UIStateRepository from RepositoryModule with no other inputs. Each get() calls
 * provideUIStateRepository on the module again, so the factory keeps no repository, and a null
 * result throws NullPointerException.
 */
package io.didomi.sdk.core.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.didomi.sdk.ui.UIStateRepository;

public final class RepositoryModule_ProvideUIStateRepositoryFactory implements Factory<UIStateRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideUIStateRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public UIStateRepository get() {
    return provideUIStateRepository(module);
  }

  public static RepositoryModule_ProvideUIStateRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideUIStateRepositoryFactory(module);
  }

  /**
   * Static route that get() uses; it can also be called with the module alone.
   */
  public static UIStateRepository provideUIStateRepository(RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUIStateRepository());
  }
}
