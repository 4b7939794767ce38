/*
 * Supplies the functions OkHttpClient by calling RetrofitModule.googleFunctionsHttpClient on the
 * held module. It needs no other inputs, and each get() builds a fresh client because nothing is
 * cached here.
 */
package com.zalralix.soft.sf.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class RetrofitModule_GoogleFunctionsHttpClientFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  public RetrofitModule_GoogleFunctionsHttpClientFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return googleFunctionsHttpClient(module);
  }

  public static RetrofitModule_GoogleFunctionsHttpClientFactory create(RetrofitModule module) {
    return new RetrofitModule_GoogleFunctionsHttpClientFactory(module);
  }

  public static OkHttpClient googleFunctionsHttpClient(RetrofitModule instance) {
    // A null from the module method throws instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.googleFunctionsHttpClient());
  }
}
