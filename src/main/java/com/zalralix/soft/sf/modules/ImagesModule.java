/*
 * Dagger module for image loading. It builds one Picasso with an in-memory LruCache and a request
 * handler that reads from Firebase Storage, backed by a disk cache in the app cache directory. All
 * three bindings are singletons, and the Picasso binding also installs itself as Picasso's global
 * instance.
 */
package com.zalralix.soft.sf.modules;

import android.content.Context;

import com.google.firebase.storage.FirebaseStorage;
import com.zalralix.soft.sf.images.FileCacheStorage;
import com.zalralix.soft.sf.images.FireBaseRequestHandler;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.tomclaw.cache.DiskLruCache;

import dagger.Provides;

import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@dagger.Module
public class ImagesModule {

    private static final Logger log = LoggerFactory.getLogger(ImagesModule.class);

    @Provides
    @Singleton
    public Picasso picasso(Context context, LruCache lruCache, FileCacheStorage cacheStorage) {
        Picasso picasso = new Picasso.Builder(context)
                .addRequestHandler(new FireBaseRequestHandler(FirebaseStorage.getInstance(), cacheStorage))
                .indicatorsEnabled(false)
                .memoryCache(lruCache)
                .build();
        // setSingletonInstance throws IllegalStateException if a global instance already exists,
        // so Picasso.get() must not run before this binding is first built.
        Picasso.setSingletonInstance(picasso);
        return picasso;
    }

    @Provides
    @Singleton
    public FileCacheStorage cacheStorage(Context context)  {
        try {
            // Any failure to create the disk cache, whose size limit is 100000000, is rethrown as
            // a RuntimeException, so injection fails instead of yielding no cache.
            return new FileCacheStorage(
                    DiskLruCache.create(context.getCacheDir(), 100000000L));
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    @Provides
    @Singleton
    public LruCache memoryCache(Context context) {
        return new LruCache(context);
    }
}
