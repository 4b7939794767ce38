/*
 * Supplies InvoiceDao instances for injection. It asks the held OsmDatabase provider for a
 * database and passes it to PersistenceModule.invoiceDao. Nothing is cached here, so every get()
 * repeats the provider lookup and the module call, and any scoping must come from whatever wraps
 * this factory.
 */
package com.zalralix.soft.sf.modules;

import com.zalralix.soft.sf.persistence.InvoiceDao;
import com.zalralix.soft.sf.persistence.OsmDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_InvoiceDaoFactory implements Factory<InvoiceDao> {
  private final PersistenceModule module;

  private final Provider<OsmDatabase> databaseProvider;

  public PersistenceModule_InvoiceDaoFactory(PersistenceModule module,
      Provider<OsmDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public InvoiceDao get() {
    return invoiceDao(module, databaseProvider.get());
  }

  public static PersistenceModule_InvoiceDaoFactory create(PersistenceModule module,
      Provider<OsmDatabase> databaseProvider) {
    return new PersistenceModule_InvoiceDaoFactory(module, databaseProvider);
  }

  public static InvoiceDao invoiceDao(PersistenceModule instance, OsmDatabase database) {
    // Static form usable without a factory object; if the module method returns null,
    // checkNotNullFromProvides throws instead of letting null reach the injection site.
    return Preconditions.checkNotNullFromProvides(instance.invoiceDao(database));
  }
}
