/*
 * Supplies ProductTransactionDao instances. Each get() resolves an OsmDatabase from the stored
 * provider and calls PersistenceModule.productTransactionDao with it, so the database lookup
 * happens on every request for a DAO. This class stores only the module and the provider, never a
 * built DAO, so repeated calls may return different objects unless a scoping wrapper sits around
 * it.
 */
package com.zalralix.soft.sf.modules;

import com.zalralix.soft.sf.persistence.OsmDatabase;
import com.zalralix.soft.sf.persistence.ProductTransactionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProductTransactionDaoFactory implements Factory<ProductTransactionDao> {
  private final PersistenceModule module;

  private final Provider<OsmDatabase> databaseProvider;

  public PersistenceModule_ProductTransactionDaoFactory(PersistenceModule module,
      Provider<OsmDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ProductTransactionDao get() {
    return productTransactionDao(module, databaseProvider.get());
  }

  public static PersistenceModule_ProductTransactionDaoFactory create(PersistenceModule module,
      Provider<OsmDatabase> databaseProvider) {
    return new PersistenceModule_ProductTransactionDaoFactory(module, databaseProvider);
  }

  public static ProductTransactionDao productTransactionDao(PersistenceModule instance,
      OsmDatabase database) {
    // If the module hands back null, checkNotNullFromProvides throws here instead of passing null
    // on.
    return Preconditions.checkNotNullFromProvides(instance.productTransactionDao(database));
  }
}
