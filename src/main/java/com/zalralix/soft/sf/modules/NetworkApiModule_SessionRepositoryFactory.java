/*
 * Gives Dagger a Factory for SessionRepository. It takes Retrofit from the provider and passes it
 * to NetworkApiModule.sessionRepository().
 */
package com.zalralix.soft.sf.modules;

import com.zalralix.soft.sf.repositories.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkApiModule_SessionRepositoryFactory implements Factory<SessionRepository> {
  private final NetworkApiModule module;

  /**
   * Retrofit source stored at construction and read only inside get().
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkApiModule_SessionRepositoryFactory(NetworkApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SessionRepository get() {
    // Re-runs the provider and the module for every request, so instance sharing relies on the
    // component's scoping.
    return sessionRepository(module, retrofitProvider.get());
  }

  public static NetworkApiModule_SessionRepositoryFactory create(NetworkApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkApiModule_SessionRepositoryFactory(module, retrofitProvider);
  }

  public static SessionRepository sessionRepository(NetworkApiModule instance, Retrofit retrofit) {
    // A null proxy from the module produces a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.sessionRepository(retrofit));
  }
}
