// Stand-in for the Didomi consent SDK: Dagger factory of UserRepository.
package io.didomi.sdk.user;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public UserRepository_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UserRepository get() {
    return new UserRepository(sharedPreferencesProvider.get());
  }

  public static UserRepository_Factory create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new UserRepository_Factory(sharedPreferencesProvider);
  }
}
