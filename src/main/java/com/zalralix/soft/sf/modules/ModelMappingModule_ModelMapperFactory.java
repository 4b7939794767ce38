/*
 * Gives Dagger a Factory for ModelMapper by calling modelMapper() on the stored module instance;
 * get() and the static helper follow the same path.
 */
package com.zalralix.soft.sf.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.modelmapper.ModelMapper;

public final class ModelMappingModule_ModelMapperFactory implements Factory<ModelMapper> {
  private final ModelMappingModule module;

  public ModelMappingModule_ModelMapperFactory(ModelMappingModule module) {
    this.module = module;
  }

  @Override
  public ModelMapper get() {
    return modelMapper(module);
  }

  public static ModelMappingModule_ModelMapperFactory create(ModelMappingModule module) {
    return new ModelMappingModule_ModelMapperFactory(module);
  }

  public static ModelMapper modelMapper(ModelMappingModule instance) {
    // Throws NullPointerException if the module returns null, so a bad binding fails here.
    return Preconditions.checkNotNullFromProvides(instance.modelMapper());
  }
}
