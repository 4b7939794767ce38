/*
 * Dagger factory backing the SharedPreferenceRepository binding. get pulls the Application and the
 * TypeSerializer from their providers and passes them to
 * ApplicationModule.sharePreferenceRepository, which opens the private preferences file and pairs
 * it with the serializer. The constructor and create only store the module and providers; nothing
 * is resolved until get is called.
 */
package com.zalralix.soft.sf.modules;

import android.app.Application;

import com.zalralix.soft.sf.repositories.SharedPreferenceRepository;
import com.zalralix.soft.sf.util.TypeSerializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SharedPreferenceRepository from the Application and TypeSerializer providers. Each get
 * builds a new repository; this class does not itself enforce the singleton scope declared on the
 * module method.
 */
public final class ApplicationModule_SharePreferenceRepositoryFactory implements Factory<SharedPreferenceRepository> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<TypeSerializer> typeSerializerProvider;

  public ApplicationModule_SharePreferenceRepositoryFactory(
      ApplicationModule module,
      Provider<Application> applicationProvider,
      Provider<TypeSerializer> typeSerializerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.typeSerializerProvider = typeSerializerProvider;
  }

  @Override
  public SharedPreferenceRepository get() {
    // Both providers are asked on every call, application first and then serializer.
    return sharePreferenceRepository(
        module, applicationProvider.get(), typeSerializerProvider.get());
  }

  public static ApplicationModule_SharePreferenceRepositoryFactory create(
      ApplicationModule module,
      Provider<Application> applicationProvider,
      Provider<TypeSerializer> typeSerializerProvider) {
    return new ApplicationModule_SharePreferenceRepositoryFactory(
        module, applicationProvider, typeSerializerProvider);
  }

  /**
   * Static form for callers that already hold the dependencies. checkNotNullFromProvides throws
   * NullPointerException if the module returns null, so callers never receive a null repository.
   */
  public static SharedPreferenceRepository sharePreferenceRepository(
      ApplicationModule instance, Application application, TypeSerializer serializer) {
    return Preconditions.checkNotNullFromProvides(
        instance.sharePreferenceRepository(application, serializer));
  }
}
