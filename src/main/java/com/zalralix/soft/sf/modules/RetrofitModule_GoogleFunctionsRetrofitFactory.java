/*
 * Supplies the functions Retrofit by resolving an ObjectMapper and an OkHttpClient from their
 * providers on every get() and passing both to RetrofitModule.googleFunctionsRetrofit. Only the
 * module and the two providers are stored, so each call builds a new Retrofit unless a scoping
 * wrapper reuses one.
 */
package com.zalralix.soft.sf.modules;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_GoogleFunctionsRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<ObjectMapper> objectMapperProvider;

  /**
   * Nothing here checks that this provider gives the google-client instance the module method
   * expects; the caller of create decides which client arrives.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitModule_GoogleFunctionsRetrofitFactory(RetrofitModule module,
      Provider<ObjectMapper> objectMapperProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.objectMapperProvider = objectMapperProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return googleFunctionsRetrofit(module, objectMapperProvider.get(), okHttpClientProvider.get());
  }

  public static RetrofitModule_GoogleFunctionsRetrofitFactory create(RetrofitModule module,
      Provider<ObjectMapper> objectMapperProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitModule_GoogleFunctionsRetrofitFactory(module, objectMapperProvider, okHttpClientProvider);
  }

  public static Retrofit googleFunctionsRetrofit(RetrofitModule instance,
      ObjectMapper objectMapper, OkHttpClient okHttpClient) {
    // Rejects a null Retrofit from the module with an exception instead of injecting it.
    return Preconditions.checkNotNullFromProvides(instance.googleFunctionsRetrofit(objectMapper, okHttpClient));
  }
}
