/*
 * Gives Dagger a Factory for BudgetRepository. It pulls a Retrofit from the injected provider and
 * passes it to NetworkApiModule.budgetRepository().
 */
package com.zalralix.soft.sf.modules;

import com.zalralix.soft.sf.repositories.BudgetRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkApiModule_BudgetRepositoryFactory implements Factory<BudgetRepository> {
  private final NetworkApiModule module;

  /**
   * Source of the Retrofit instance. Which binding backs it is decided by whoever constructs this
   * factory.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkApiModule_BudgetRepositoryFactory(NetworkApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BudgetRepository get() {
    // The provider is queried on each call, and the factory keeps no instance of its own. Scoping
    // depends on how the component wraps it.
    return budgetRepository(module, retrofitProvider.get());
  }

  public static NetworkApiModule_BudgetRepositoryFactory create(NetworkApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkApiModule_BudgetRepositoryFactory(module, retrofitProvider);
  }

  public static BudgetRepository budgetRepository(NetworkApiModule instance, Retrofit retrofit) {
    // A null proxy from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.budgetRepository(retrofit));
  }
}
