/*
 * Supplies the shared ObjectMapper by calling RetrofitModule.objectMapper on the held module, so
 * every get() builds a new lenient mapper unless a scoping wrapper caches it.
 */
package com.zalralix.soft.sf.modules;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitModule_ObjectMapperFactory implements Factory<ObjectMapper> {
  private final RetrofitModule module;

  public RetrofitModule_ObjectMapperFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public ObjectMapper get() {
    return objectMapper(module);
  }

  public static RetrofitModule_ObjectMapperFactory create(RetrofitModule module) {
    return new RetrofitModule_ObjectMapperFactory(module);
  }

  public static ObjectMapper objectMapper(RetrofitModule instance) {
    // A null mapper from the module throws here.
    return Preconditions.checkNotNullFromProvides(instance.objectMapper());
  }
}
