/*
 * Gives Dagger a Factory for ProductRepository by calling NetworkApiModule.productRepository()
 * with a Retrofit from the injected provider.
 */
package com.zalralix.soft.sf.modules;

import com.zalralix.soft.sf.repositories.ProductRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkApiModule_ProductRepositoryFactory implements Factory<ProductRepository> {
  private final NetworkApiModule module;

  /**
   * Provider for the Retrofit that backs the proxy. The constructor only stores it.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkApiModule_ProductRepositoryFactory(NetworkApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductRepository get() {
    // Calls both the provider and the module method each time. The factory holds no built
    // repository.
    return productRepository(module, retrofitProvider.get());
  }

  public static NetworkApiModule_ProductRepositoryFactory create(NetworkApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkApiModule_ProductRepositoryFactory(module, retrofitProvider);
  }

  public static ProductRepository productRepository(NetworkApiModule instance, Retrofit retrofit) {
    // The module method must not return null, otherwise NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(instance.productRepository(retrofit));
  }
}
