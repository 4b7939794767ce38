/*
 * Gives Dagger a Factory for CustomerRepository. It reads Retrofit from the provider and calls
 * NetworkApiModule.customerRepository() on the stored module.
 */
package com.zalralix.soft.sf.modules;

import com.zalralix.soft.sf.repositories.CustomerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkApiModule_CustomerRepositoryFactory implements Factory<CustomerRepository> {
  private final NetworkApiModule module;

  /**
   * Provider of the Retrofit used to build the proxy. The factory stores it without resolving it.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkApiModule_CustomerRepositoryFactory(NetworkApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CustomerRepository get() {
    // Resolves Retrofit and asks the module for a proxy every time. Nothing is memoised in this
    // class.
    return customerRepository(module, retrofitProvider.get());
  }

  public static NetworkApiModule_CustomerRepositoryFactory create(NetworkApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkApiModule_CustomerRepositoryFactory(module, retrofitProvider);
  }

  public static CustomerRepository customerRepository(NetworkApiModule instance, Retrofit retrofit) {
    // A null proxy causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.customerRepository(retrofit));
  }
}
