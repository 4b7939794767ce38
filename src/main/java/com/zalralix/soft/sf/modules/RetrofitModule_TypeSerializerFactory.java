/*
 * Supplies the TypeSerializer by resolving an ObjectMapper from its provider and passing it to
 * RetrofitModule.typeSerializer. The mapper is looked up on every get(), so whether serializers
 * share one mapper depends on how that provider is scoped.
 */
package com.zalralix.soft.sf.modules;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.zalralix.soft.sf.util.TypeSerializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_TypeSerializerFactory implements Factory<TypeSerializer> {
  private final RetrofitModule module;

  private final Provider<ObjectMapper> objectMapperProvider;

  public RetrofitModule_TypeSerializerFactory(RetrofitModule module,
      Provider<ObjectMapper> objectMapperProvider) {
    this.module = module;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public TypeSerializer get() {
    return typeSerializer(module, objectMapperProvider.get());
  }

  public static RetrofitModule_TypeSerializerFactory create(RetrofitModule module,
      Provider<ObjectMapper> objectMapperProvider) {
    return new RetrofitModule_TypeSerializerFactory(module, objectMapperProvider);
  }

  public static TypeSerializer typeSerializer(RetrofitModule instance, ObjectMapper objectMapper) {
    // If the module returns null, checkNotNullFromProvides throws rather than injecting it.
    return Preconditions.checkNotNullFromProvides(instance.typeSerializer(objectMapper));
  }
}
