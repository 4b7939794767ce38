/*
 * Supplies the main OkHttpClient. Each get() resolves the serializer, preference repository,
 * connection checker and credentials string from their providers and passes them to
 * RetrofitModule.okHttpClient. The SessionRepository is passed as a Lazy instead, which defers
 * creating it. Nothing is cached, so each call builds a new client unless a scoping wrapper holds
 * one.
 */
package com.zalralix.soft.sf.modules;

import com.zalralix.soft.sf.connectivity.ConnectionChecker;
import com.zalralix.soft.sf.repositories.SessionRepository;
import com.zalralix.soft.sf.repositories.SharedPreferenceRepository;
import com.zalralix.soft.sf.util.TypeSerializer;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RetrofitModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  private final Provider<TypeSerializer> typeSerializerProvider;

  private final Provider<SharedPreferenceRepository> preferenceRepositoryProvider;

  private final Provider<ConnectionChecker> connectionCheckerProvider;

  /**
   * Supplies the plain String that the authenticator sends with each session refresh.
   */
  private final Provider<String> authCredentialsProvider;

  /**
   * Kept as a Provider and only wrapped in a Lazy when a client is built, so no SessionRepository
   * is created until the authenticator first refreshes.
   */
  private final Provider<SessionRepository> sessionRepositoryProvider;

  public RetrofitModule_OkHttpClientFactory(RetrofitModule module,
      Provider<TypeSerializer> typeSerializerProvider,
      Provider<SharedPreferenceRepository> preferenceRepositoryProvider,
      Provider<ConnectionChecker> connectionCheckerProvider,
      Provider<String> authCredentialsProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.module = module;
    this.typeSerializerProvider = typeSerializerProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.connectionCheckerProvider = connectionCheckerProvider;
    this.authCredentialsProvider = authCredentialsProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public OkHttpClient get() {
    // DoubleCheck.lazy returns a Lazy that calls the provider on its first get and returns that
    // same instance afterwards; each built client receives its own Lazy.
    return okHttpClient(module, typeSerializerProvider.get(), preferenceRepositoryProvider.get(), connectionCheckerProvider.get(), authCredentialsProvider.get(), DoubleCheck.lazy(sessionRepositoryProvider));
  }

  public static RetrofitModule_OkHttpClientFactory create(RetrofitModule module,
      Provider<TypeSerializer> typeSerializerProvider,
      Provider<SharedPreferenceRepository> preferenceRepositoryProvider,
      Provider<ConnectionChecker> connectionCheckerProvider,
      Provider<String> authCredentialsProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new RetrofitModule_OkHttpClientFactory(module, typeSerializerProvider, preferenceRepositoryProvider, connectionCheckerProvider, authCredentialsProvider, sessionRepositoryProvider);
  }

  public static OkHttpClient okHttpClient(RetrofitModule instance, TypeSerializer typeSerializer,
      SharedPreferenceRepository preferenceRepository, ConnectionChecker connectionChecker,
      String authCredentials, Lazy<SessionRepository> sessionRepositoryLazy) {
    // A null client from the module method throws instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.okHttpClient(typeSerializer, preferenceRepository, connectionChecker, authCredentials, sessionRepositoryLazy));
  }
}
