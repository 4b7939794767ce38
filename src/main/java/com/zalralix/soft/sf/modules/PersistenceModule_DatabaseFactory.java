/*
 * Gives Dagger a Factory for OsmDatabase. It passes the Context from the provider to
 * PersistenceModule.database(), which delegates to OsmDatabase.of.
 */
package com.zalralix.soft.sf.modules;

import android.content.Context;

import com.zalralix.soft.sf.persistence.OsmDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_DatabaseFactory implements Factory<OsmDatabase> {
  private final PersistenceModule module;

  /**
   * Context source. It is read only when get() runs, so the factory can be built before any
   * Context is available.
   */
  private final Provider<Context> contextProvider;

  public PersistenceModule_DatabaseFactory(PersistenceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OsmDatabase get() {
    // Calls the module afresh each time. Whether a single database exists depends on how the
    // component scopes this factory.
    return database(module, contextProvider.get());
  }

  public static PersistenceModule_DatabaseFactory create(PersistenceModule module,
      Provider<Context> contextProvider) {
    return new PersistenceModule_DatabaseFactory(module, contextProvider);
  }

  public static OsmDatabase database(PersistenceModule instance, Context context) {
    // A null database from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.database(context));
  }
}
