/*
 * Supplies ProductDao instances by resolving an OsmDatabase from its provider and handing it to
 * PersistenceModule.productDao. No result is kept, so each get() yields whatever the module
 * returns for a fresh lookup, and callers wanting one shared DAO must wrap this factory in a
 * scoping provider.
 */
package com.zalralix.soft.sf.modules;

import com.zalralix.soft.sf.persistence.OsmDatabase;
import com.zalralix.soft.sf.persistence.ProductDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProductDaoFactory implements Factory<ProductDao> {
  private final PersistenceModule module;

  private final Provider<OsmDatabase> databaseProvider;

  public PersistenceModule_ProductDaoFactory(PersistenceModule module,
      Provider<OsmDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ProductDao get() {
    return productDao(module, databaseProvider.get());
  }

  public static PersistenceModule_ProductDaoFactory create(PersistenceModule module,
      Provider<OsmDatabase> databaseProvider) {
    return new PersistenceModule_ProductDaoFactory(module, databaseProvider);
  }

  public static ProductDao productDao(PersistenceModule instance, OsmDatabase database) {
    // Static entry point callable without a factory instance; a null from the module method is
    // rejected with an exception rather than injected.
    return Preconditions.checkNotNullFromProvides(instance.productDao(database));
  }
}
