/*
 * Gives Dagger a Factory for UserRepository. It combines the stored module with a Retrofit from
 * the provider through NetworkApiModule.userRepository().
 */
package com.zalralix.soft.sf.modules;

import com.zalralix.soft.sf.repositories.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkApiModule_UserRepositoryFactory implements Factory<UserRepository> {
  private final NetworkApiModule module;

  /**
   * Provider for Retrofit. Resolving it is postponed until get().
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkApiModule_UserRepositoryFactory(NetworkApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserRepository get() {
    // Each call fetches Retrofit and builds a proxy again, because this class caches nothing.
    return userRepository(module, retrofitProvider.get());
  }

  public static NetworkApiModule_UserRepositoryFactory create(NetworkApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkApiModule_UserRepositoryFactory(module, retrofitProvider);
  }

  public static UserRepository userRepository(NetworkApiModule instance, Retrofit retrofit) {
    // The module result is null-checked here, and null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.userRepository(retrofit));
  }
}
