/*
 * Wraps ServiceModule.productTransactionService as a Dagger Factory. It stores four DAO providers
 * and, on each get(), resolves them in module-parameter order (product, company, transaction,
 * product-transaction). The values pass through the static method that calls the module and checks
 * for null. The reordering the constructor needs happens inside the module, not here.
 */
package com.zalralix.soft.sf.modules;

import com.zalralix.soft.sf.persistence.CompanyDao;
import com.zalralix.soft.sf.persistence.ProductDao;
import com.zalralix.soft.sf.persistence.ProductTransactionDao;
import com.zalralix.soft.sf.persistence.TransactionDao;
import com.zalralix.soft.sf.service.ProductTransactionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This factory holds only DAO providers; unlike the other service factories, it has no preferences
 * repository provider.
 */
public final class ServiceModule_ProductTransactionServiceFactory implements Factory<ProductTransactionService> {
  private final ServiceModule module;

  /**
   * Declared first because productDao is the module method's first parameter, which sets the
   * positional order used by get() and the static method.
   */
  private final Provider<ProductDao> productDaoProvider;

  private final Provider<CompanyDao> companyDaoProvider;

  private final Provider<TransactionDao> transactionDaoProvider;

  private final Provider<ProductTransactionDao> productTransactionDaoProvider;

  public ServiceModule_ProductTransactionServiceFactory(ServiceModule module,
      Provider<ProductDao> productDaoProvider, Provider<CompanyDao> companyDaoProvider,
      Provider<TransactionDao> transactionDaoProvider,
      Provider<ProductTransactionDao> productTransactionDaoProvider) {
    this.module = module;
    this.productDaoProvider = productDaoProvider;
    this.companyDaoProvider = companyDaoProvider;
    this.transactionDaoProvider = transactionDaoProvider;
    this.productTransactionDaoProvider = productTransactionDaoProvider;
  }

  /**
   * The four DAOs are fetched on each call and forwarded unchanged. Because nothing is stored,
   * every get() returns a new service.
   */
  @Override
  public ProductTransactionService get() {
    return productTransactionService(module, productDaoProvider.get(), companyDaoProvider.get(), transactionDaoProvider.get(), productTransactionDaoProvider.get());
  }

  /**
   * Static counterpart of the constructor, with identical arguments.
   */
  public static ServiceModule_ProductTransactionServiceFactory create(ServiceModule module,
      Provider<ProductDao> productDaoProvider, Provider<CompanyDao> companyDaoProvider,
      Provider<TransactionDao> transactionDaoProvider,
      Provider<ProductTransactionDao> productTransactionDaoProvider) {
    return new ServiceModule_ProductTransactionServiceFactory(module, productDaoProvider, companyDaoProvider, transactionDaoProvider, productTransactionDaoProvider);
  }

  /**
   * Calls the module directly with resolved DAOs and turns a null result into a
   * NullPointerException.
   */
  public static ProductTransactionService productTransactionService(ServiceModule module,
      ProductDao productDao, CompanyDao companyDao, TransactionDao transactionDao,
      ProductTransactionDao productTransactionDao) {
    return Preconditions.checkNotNullFromProvides(module.productTransactionService(productDao, companyDao, transactionDao, productTransactionDao));
  }
}
