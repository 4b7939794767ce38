/*
 * Gives Dagger a Factory for CompanyRepository by combining the stored module with a Retrofit
 * obtained from the injected provider.
 */
package com.zalralix.soft.sf.modules;

import com.zalralix.soft.sf.repositories.CompanyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkApiModule_CompanyRepositoryFactory implements Factory<CompanyRepository> {
  private final NetworkApiModule module;

  /**
   * Supplies the Retrofit that the module turns into the repository proxy. This factory does not
   * choose the binding.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkApiModule_CompanyRepositoryFactory(NetworkApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CompanyRepository get() {
    // Every call asks the provider again and runs the module method again, because no result is
    // cached here.
    return companyRepository(module, retrofitProvider.get());
  }

  public static NetworkApiModule_CompanyRepositoryFactory create(NetworkApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkApiModule_CompanyRepositoryFactory(module, retrofitProvider);
  }

  public static CompanyRepository companyRepository(NetworkApiModule instance, Retrofit retrofit) {
    // Rejects a null return from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.companyRepository(retrofit));
  }
}
