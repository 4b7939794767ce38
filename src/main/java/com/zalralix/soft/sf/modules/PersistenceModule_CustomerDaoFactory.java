/*
 * Gives Dagger a Factory for CustomerDao. It reads OsmDatabase from the provider and hands it to
 * PersistenceModule.customerDao().
 */
package com.zalralix.soft.sf.modules;

import com.zalralix.soft.sf.persistence.CustomerDao;
import com.zalralix.soft.sf.persistence.OsmDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_CustomerDaoFactory implements Factory<CustomerDao> {
  private final PersistenceModule module;

  /**
   * Provider of the database that owns the DAO. It is held and not resolved until needed.
   */
  private final Provider<OsmDatabase> databaseProvider;

  public PersistenceModule_CustomerDaoFactory(PersistenceModule module,
      Provider<OsmDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CustomerDao get() {
    // Every call repeats the database lookup and the module call, because no DAO is cached here.
    return customerDao(module, databaseProvider.get());
  }

  public static PersistenceModule_CustomerDaoFactory create(PersistenceModule module,
      Provider<OsmDatabase> databaseProvider) {
    return new PersistenceModule_CustomerDaoFactory(module, databaseProvider);
  }

  public static CustomerDao customerDao(PersistenceModule instance, OsmDatabase database) {
    // The module must not return null, otherwise NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(instance.customerDao(database));
  }
}
