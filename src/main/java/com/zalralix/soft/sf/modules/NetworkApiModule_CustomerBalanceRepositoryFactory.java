/*
 * Gives Dagger a Factory for CustomerBalanceRepository. It fetches Retrofit from the provider and
 * hands it to NetworkApiModule.customerBalanceRepository().
 */
package com.zalralix.soft.sf.modules;

import com.zalralix.soft.sf.repositories.CustomerBalanceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkApiModule_CustomerBalanceRepositoryFactory implements Factory<CustomerBalanceRepository> {
  private final NetworkApiModule module;

  /**
   * Lazily supplies Retrofit. The instance is only requested when get() runs, not when the factory
   * is constructed.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkApiModule_CustomerBalanceRepositoryFactory(NetworkApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CustomerBalanceRepository get() {
    // Repeats the provider lookup and proxy creation on each call, so any reuse depends on the
    // component's scoping.
    return customerBalanceRepository(module, retrofitProvider.get());
  }

  public static NetworkApiModule_CustomerBalanceRepositoryFactory create(NetworkApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkApiModule_CustomerBalanceRepositoryFactory(module, retrofitProvider);
  }

  public static CustomerBalanceRepository customerBalanceRepository(NetworkApiModule instance,
      Retrofit retrofit) {
    // Turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.customerBalanceRepository(retrofit));
  }
}
