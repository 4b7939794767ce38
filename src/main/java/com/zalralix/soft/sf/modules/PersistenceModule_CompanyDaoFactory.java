/*
 * Gives Dagger a Factory for CompanyDao. It fetches OsmDatabase from the provider and calls
 * PersistenceModule.companyDao() on the stored module.
 */
package com.zalralix.soft.sf.modules;

import com.zalralix.soft.sf.persistence.CompanyDao;
import com.zalralix.soft.sf.persistence.OsmDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_CompanyDaoFactory implements Factory<CompanyDao> {
  private final PersistenceModule module;

  /**
   * Provider for the database the DAO is read from. The constructor stores it without resolving
   * it.
   */
  private final Provider<OsmDatabase> databaseProvider;

  public PersistenceModule_CompanyDaoFactory(PersistenceModule module,
      Provider<OsmDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CompanyDao get() {
    // Looks up the database and asks the module for the DAO on every call. Nothing is kept in this
    // class.
    return companyDao(module, databaseProvider.get());
  }

  public static PersistenceModule_CompanyDaoFactory create(PersistenceModule module,
      Provider<OsmDatabase> databaseProvider) {
    return new PersistenceModule_CompanyDaoFactory(module, databaseProvider);
  }

  public static CompanyDao companyDao(PersistenceModule instance, OsmDatabase database) {
    // A null DAO from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.companyDao(database));
  }
}
