/*
 * Dagger factory for Picasso's LruCache. get resolves a Context and calls ImagesModule.memoryCache
 * through a static helper that throws if the module returns null.
 */
package com.zalralix.soft.sf.modules;

import android.content.Context;

import com.squareup.picasso.LruCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImagesModule_MemoryCacheFactory implements Factory<LruCache> {
  private final ImagesModule module;

  private final Provider<Context> contextProvider;

  public ImagesModule_MemoryCacheFactory(ImagesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LruCache get() {
    // Nothing is cached here, so each call builds a separate LruCache; one shared memory cache
    // depends on the singleton scope applied around this factory.
    return memoryCache(module, contextProvider.get());
  }

  public static ImagesModule_MemoryCacheFactory create(
      ImagesModule module, Provider<Context> contextProvider) {
    return new ImagesModule_MemoryCacheFactory(module, contextProvider);
  }

  public static LruCache memoryCache(ImagesModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.memoryCache(context));
  }
}
