/*
 * Gives Dagger a Factory for ObjectMapper by delegating to ModelMappingModule.objectMapper() on
 * the stored module.
 */
package com.zalralix.soft.sf.modules;

import com.zalralix.soft.sf.util.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelMappingModule_ObjectMapperFactory implements Factory<ObjectMapper> {
  private final ModelMappingModule module;

  public ModelMappingModule_ObjectMapperFactory(ModelMappingModule module) {
    this.module = module;
  }

  @Override
  public ObjectMapper get() {
    return objectMapper(module);
  }

  public static ModelMappingModule_ObjectMapperFactory create(ModelMappingModule module) {
    return new ModelMappingModule_ObjectMapperFactory(module);
  }

  public static ObjectMapper objectMapper(ModelMappingModule instance) {
    // Nothing is cached here, so every call builds a new wrapper with a new ModelMapper; a null
    // result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.objectMapper());
  }
}
