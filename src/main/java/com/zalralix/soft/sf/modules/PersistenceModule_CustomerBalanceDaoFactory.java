/*
 * Gives Dagger a Factory for CustomerBalanceDao by passing the database from the provider to
 * PersistenceModule.customerBalanceDao().
 */
package com.zalralix.soft.sf.modules;

import com.zalralix.soft.sf.persistence.CustomerBalanceDao;
import com.zalralix.soft.sf.persistence.OsmDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_CustomerBalanceDaoFactory implements Factory<CustomerBalanceDao> {
  private final PersistenceModule module;

  /**
   * Deferred source of OsmDatabase. It is only queried when get() runs.
   */
  private final Provider<OsmDatabase> databaseProvider;

  public PersistenceModule_CustomerBalanceDaoFactory(PersistenceModule module,
      Provider<OsmDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CustomerBalanceDao get() {
    // Calls the provider and the module each time, so the DAO is shared only if the component
    // scopes this binding.
    return customerBalanceDao(module, databaseProvider.get());
  }

  public static PersistenceModule_CustomerBalanceDaoFactory create(PersistenceModule module,
      Provider<OsmDatabase> databaseProvider) {
    return new PersistenceModule_CustomerBalanceDaoFactory(module, databaseProvider);
  }

  public static CustomerBalanceDao customerBalanceDao(PersistenceModule instance,
      OsmDatabase database) {
    // Turns a null DAO from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.customerBalanceDao(database));
  }
}
