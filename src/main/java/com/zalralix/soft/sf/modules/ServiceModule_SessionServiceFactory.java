/*
 * Supplies SessionService by wrapping ServiceModule.sessionService, which takes seven
 * dependencies, the most of any method in the module. The constructor saves the module and seven
 * providers, covering repositories, the database, a memory LruCache, a disk cache and a
 * credentials String. get() resolves all of them and forwards them through the static
 * sessionService. Each get() therefore yields the new SessionServiceImpl built by the module.
 */
package com.zalralix.soft.sf.modules;

import com.zalralix.soft.sf.images.FileCacheStorage;
import com.zalralix.soft.sf.persistence.OsmDatabase;
import com.zalralix.soft.sf.repositories.SessionRepository;
import com.zalralix.soft.sf.repositories.SharedPreferenceRepository;
import com.zalralix.soft.sf.repositories.UserRepository;
import com.zalralix.soft.sf.service.SessionService;
import com.squareup.picasso.LruCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * All state is final and set once in the constructor, so a single factory can serve repeated get()
 * calls.
 */
public final class ServiceModule_SessionServiceFactory implements Factory<SessionService> {
  private final ServiceModule module;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SharedPreferenceRepository> sharePreferenceRepositoryProvider;

  private final Provider<OsmDatabase> databaseProvider;

  /**
   * Supplies the Picasso LruCache, a memory cache that goes to the session service along with the
   * disk cache.
   */
  private final Provider<LruCache> memoryCacheProvider;

  private final Provider<FileCacheStorage> fileDiskCacheProvider;

  /**
   * Bound to the graph's single unqualified String. Whatever String that binding yields is the
   * credentials value the session service receives.
   */
  private final Provider<String> credentialsProvider;

  public ServiceModule_SessionServiceFactory(ServiceModule module,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SharedPreferenceRepository> sharePreferenceRepositoryProvider,
      Provider<OsmDatabase> databaseProvider, Provider<LruCache> memoryCacheProvider,
      Provider<FileCacheStorage> fileDiskCacheProvider,
      Provider<String> credentialsProvider) {
    this.module = module;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.sharePreferenceRepositoryProvider = sharePreferenceRepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.memoryCacheProvider = memoryCacheProvider;
    this.fileDiskCacheProvider = fileDiskCacheProvider;
    this.credentialsProvider = credentialsProvider;
  }

  /**
   * The seven providers are queried on every call in the module's parameter order, ending with
   * credentials. The first provider that throws aborts the call before any service object exists.
   */
  @Override
  public SessionService get() {
    return sessionService(module, sessionRepositoryProvider.get(), userRepositoryProvider.get(), sharePreferenceRepositoryProvider.get(), databaseProvider.get(), memoryCacheProvider.get(), fileDiskCacheProvider.get(), credentialsProvider.get());
  }

  /**
   * Builds the factory exactly as the constructor would, with the same parameter order.
   */
  public static ServiceModule_SessionServiceFactory create(ServiceModule module,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SharedPreferenceRepository> sharePreferenceRepositoryProvider,
      Provider<OsmDatabase> databaseProvider, Provider<LruCache> memoryCacheProvider,
      Provider<FileCacheStorage> fileDiskCacheProvider,
      Provider<String> credentialsProvider) {
    return new ServiceModule_SessionServiceFactory(module, sessionRepositoryProvider, userRepositoryProvider, sharePreferenceRepositoryProvider, databaseProvider, memoryCacheProvider, fileDiskCacheProvider, credentialsProvider);
  }

  /**
   * A null from the module method throws NullPointerException here.
   */
  public static SessionService sessionService(ServiceModule module,
      SessionRepository sessionRepository, UserRepository userRepository,
      SharedPreferenceRepository sharePreferenceRepository, OsmDatabase database, LruCache memoryCache,
      FileCacheStorage fileDiskCache, String credentials) {
    // Arguments pass in the module's parameter order. The module, not this method, moves
    // credentials ahead of the database when calling the implementation.
    return Preconditions.checkNotNullFromProvides(module.sessionService(sessionRepository, userRepository, sharePreferenceRepository, database, memoryCache, fileDiskCache, credentials));
  }
}
