/*
 * Supplies TransactionDao instances by pulling an OsmDatabase from the held provider on each get()
 * and passing it to PersistenceModule.transactionDao. Only the module and provider are stored,
 * never a built DAO, so sharing one instance depends on a scoping wrapper around this factory.
 */
package com.zalralix.soft.sf.modules;

import com.zalralix.soft.sf.persistence.OsmDatabase;
import com.zalralix.soft.sf.persistence.TransactionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_TransactionDaoFactory implements Factory<TransactionDao> {
  private final PersistenceModule module;

  private final Provider<OsmDatabase> databaseProvider;

  public PersistenceModule_TransactionDaoFactory(PersistenceModule module,
      Provider<OsmDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TransactionDao get() {
    return transactionDao(module, databaseProvider.get());
  }

  public static PersistenceModule_TransactionDaoFactory create(PersistenceModule module,
      Provider<OsmDatabase> databaseProvider) {
    return new PersistenceModule_TransactionDaoFactory(module, databaseProvider);
  }

  public static TransactionDao transactionDao(PersistenceModule instance, OsmDatabase database) {
    // A null result from the module method throws immediately instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.transactionDao(database));
  }
}
