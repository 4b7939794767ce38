/*
 * Dagger factory for TransactionsPresenter. It keeps the module and five providers, and each get
 * call pulls one value from every provider and passes them through the static
 * transactionsPresenter to TransactionModule.transactionsPresenter. create is a static route to
 * the constructor. The static transactionsPresenter accepts dependencies already in hand and skips
 * the providers.
 */
package com.zalralix.soft.sf.transactions;

import com.zalralix.soft.sf.images.FileCacheStorage;
import com.zalralix.soft.sf.service.CompanyService;
import com.zalralix.soft.sf.service.ProductService;
import com.zalralix.soft.sf.service.ProductTransactionService;
import com.zalralix.soft.sf.service.TransactionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionModule_TransactionsPresenterFactory implements Factory<TransactionsPresenter> {
  private final TransactionModule module;

  private final Provider<TransactionService> transactionServiceProvider;

  private final Provider<CompanyService> companyServiceProvider;

  private final Provider<ProductTransactionService> productTransactionServiceProvider;

  private final Provider<ProductService> productServiceProvider;

  /**
   * Provides the FileCacheStorage that the module receives as fileCacheStorage.
   */
  private final Provider<FileCacheStorage> cacheStorageProvider;

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public TransactionModule_TransactionsPresenterFactory(
      TransactionModule module,
      Provider<TransactionService> transactionServiceProvider,
      Provider<CompanyService> companyServiceProvider,
      Provider<ProductTransactionService> productTransactionServiceProvider,
      Provider<ProductService> productServiceProvider,
      Provider<FileCacheStorage> cacheStorageProvider) {
    this.module = module;
    this.transactionServiceProvider = transactionServiceProvider;
    this.companyServiceProvider = companyServiceProvider;
    this.productTransactionServiceProvider = productTransactionServiceProvider;
    this.productServiceProvider = productServiceProvider;
    this.cacheStorageProvider = cacheStorageProvider;
  }

  @Override
  public TransactionsPresenter get() {
    // Provider values are taken in the same order as the module method's parameters: transaction,
    // company, product transaction, product, cache.
    return transactionsPresenter(module, transactionServiceProvider.get(), companyServiceProvider.get(), productTransactionServiceProvider.get(), productServiceProvider.get(), cacheStorageProvider.get());
  }

  public static TransactionModule_TransactionsPresenterFactory create(
      TransactionModule module,
      Provider<TransactionService> transactionServiceProvider,
      Provider<CompanyService> companyServiceProvider,
      Provider<ProductTransactionService> productTransactionServiceProvider,
      Provider<ProductService> productServiceProvider,
      Provider<FileCacheStorage> cacheStorageProvider) {
    return new TransactionModule_TransactionsPresenterFactory(module, transactionServiceProvider, companyServiceProvider, productTransactionServiceProvider, productServiceProvider, cacheStorageProvider);
  }

  public static TransactionsPresenter transactionsPresenter(
      TransactionModule instance,
      TransactionService transactionService,
      CompanyService companyService,
      ProductTransactionService productTransactionService,
      ProductService productService,
      FileCacheStorage fileCacheStorage) {
    // Throws a NullPointerException if the module method returns null, because a null from a
    // non-nullable provides method is rejected here.
    return Preconditions.checkNotNullFromProvides(instance.transactionsPresenter(transactionService, companyService, productTransactionService, productService, fileCacheStorage));
  }
}
