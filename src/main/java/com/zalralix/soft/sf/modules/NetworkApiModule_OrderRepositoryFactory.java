/*
 * Gives Dagger a Factory for OrderRepository. It pulls Retrofit from the provider and hands it to
 * NetworkApiModule.orderRepository().
 */
package com.zalralix.soft.sf.modules;

import com.zalralix.soft.sf.repositories.OrderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkApiModule_OrderRepositoryFactory implements Factory<OrderRepository> {
  private final NetworkApiModule module;

  /**
   * Deferred source of Retrofit. It is not touched until get() is called.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkApiModule_OrderRepositoryFactory(NetworkApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderRepository get() {
    // Creates a proxy on every call unless the component caches the factory's result.
    return orderRepository(module, retrofitProvider.get());
  }

  public static NetworkApiModule_OrderRepositoryFactory create(NetworkApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkApiModule_OrderRepositoryFactory(module, retrofitProvider);
  }

  public static OrderRepository orderRepository(NetworkApiModule instance, Retrofit retrofit) {
    // A null return from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.orderRepository(retrofit));
  }
}
