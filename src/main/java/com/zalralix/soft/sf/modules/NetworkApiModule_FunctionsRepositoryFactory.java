/*
 * Gives Dagger a Factory for FunctionsRepository. It passes a Retrofit from the provider to
 * NetworkApiModule.functionsRepository().
 */
package com.zalralix.soft.sf.modules;

import com.zalralix.soft.sf.repositories.FunctionsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkApiModule_FunctionsRepositoryFactory implements Factory<FunctionsRepository> {
  private final NetworkApiModule module;

  /**
   * This provider carries no qualifier of its own. The module method asks for the Retrofit named
   * google-retrofit, and the component decides what is wired in here.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkApiModule_FunctionsRepositoryFactory(NetworkApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FunctionsRepository get() {
    // The provider and the module are called again on each get().
    return functionsRepository(module, retrofitProvider.get());
  }

  public static NetworkApiModule_FunctionsRepositoryFactory create(NetworkApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkApiModule_FunctionsRepositoryFactory(module, retrofitProvider);
  }

  public static FunctionsRepository functionsRepository(NetworkApiModule instance,
      Retrofit retrofit) {
    // Null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.functionsRepository(retrofit));
  }
}
