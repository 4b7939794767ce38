/*
 * Dagger factory for Picasso. get resolves the Context, the memory cache and the disk cache
 * storage from their providers and passes them to ImagesModule.picasso, which builds the instance
 * and registers it globally. The static helper throws if the module returns null.
 */
package com.zalralix.soft.sf.modules;

import android.content.Context;

import com.zalralix.soft.sf.images.FileCacheStorage;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImagesModule_PicassoFactory implements Factory<Picasso> {
  private final ImagesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LruCache> memoryCacheProvider;

  private final Provider<FileCacheStorage> cacheStorageProvider;

  public ImagesModule_PicassoFactory(
      ImagesModule module,
      Provider<Context> contextProvider,
      Provider<LruCache> memoryCacheProvider,
      Provider<FileCacheStorage> cacheStorageProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.memoryCacheProvider = memoryCacheProvider;
    this.cacheStorageProvider = cacheStorageProvider;
  }

  @Override
  public Picasso get() {
    // Providers are resolved in order: context, memory cache, then disk storage. Calling this
    // again without a scoping wrapper reruns the module method, whose setSingletonInstance call
    // throws IllegalStateException the second time.
    return picasso(
        module, contextProvider.get(), memoryCacheProvider.get(), cacheStorageProvider.get());
  }

  public static ImagesModule_PicassoFactory create(
      ImagesModule module,
      Provider<Context> contextProvider,
      Provider<LruCache> memoryCacheProvider,
      Provider<FileCacheStorage> cacheStorageProvider) {
    return new ImagesModule_PicassoFactory(
        module, contextProvider, memoryCacheProvider, cacheStorageProvider);
  }

  public static Picasso picasso(
      ImagesModule instance, Context context, LruCache lruCache, FileCacheStorage cacheStorage) {
    return Preconditions.checkNotNullFromProvides(
        instance.picasso(context, lruCache, cacheStorage));
  }
}
