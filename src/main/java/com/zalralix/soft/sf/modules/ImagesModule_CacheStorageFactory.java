/*
 * Dagger factory for FileCacheStorage. get resolves a Context and calls ImagesModule.cacheStorage
 * through a static helper that rejects a null result.
 */
package com.zalralix.soft.sf.modules;

import android.content.Context;

import com.zalralix.soft.sf.images.FileCacheStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImagesModule_CacheStorageFactory implements Factory<FileCacheStorage> {
  private final ImagesModule module;

  private final Provider<Context> contextProvider;

  public ImagesModule_CacheStorageFactory(
      ImagesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileCacheStorage get() {
    // A failure to open the disk cache surfaces here as the RuntimeException thrown by the module
    // method.
    return cacheStorage(module, contextProvider.get());
  }

  public static ImagesModule_CacheStorageFactory create(
      ImagesModule module, Provider<Context> contextProvider) {
    return new ImagesModule_CacheStorageFactory(module, contextProvider);
  }

  public static FileCacheStorage cacheStorage(ImagesModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.cacheStorage(context));
  }
}
