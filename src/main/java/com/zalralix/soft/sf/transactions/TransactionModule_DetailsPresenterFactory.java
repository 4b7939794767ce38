/*
 * Dagger factory for TransactionDetailsPresenter. The constructor only stores the module and five
 * providers. Each get call then asks every provider for a value and passes the values through the
 * static detailsPresenter, which calls TransactionModule.detailsPresenter. create is a static
 * route to the same constructor. The static detailsPresenter can also be called directly with
 * dependencies already in hand, which skips the providers entirely.
 */
package com.zalralix.soft.sf.transactions;

import com.zalralix.soft.sf.images.FileCacheStorage;
import com.zalralix.soft.sf.service.CompanyService;
import com.zalralix.soft.sf.service.ProductService;
import com.zalralix.soft.sf.service.ProductTransactionService;
import com.zalralix.soft.sf.service.TransactionService;
import com.zalralix.soft.sf.transactions.details.TransactionDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionModule_DetailsPresenterFactory implements Factory<TransactionDetailsPresenter> {
  /**
   * Module instance whose detailsPresenter method does the actual construction.
   */
  private final TransactionModule module;

  private final Provider<TransactionService> transactionServiceProvider;

  private final Provider<ProductTransactionService> productTransactionServiceProvider;

  private final Provider<ProductService> productServiceProvider;

  private final Provider<CompanyService> companyServiceProvider;

  private final Provider<FileCacheStorage> cacheStorageProvider;

  /**
   * Stores the providers without calling any of them, so building the factory creates no
   * dependencies.
   */
  public TransactionModule_DetailsPresenterFactory(
      TransactionModule module,
      Provider<TransactionService> transactionServiceProvider,
      Provider<ProductTransactionService> productTransactionServiceProvider,
      Provider<ProductService> productServiceProvider,
      Provider<CompanyService> companyServiceProvider,
      Provider<FileCacheStorage> cacheStorageProvider) {
    this.module = module;
    this.transactionServiceProvider = transactionServiceProvider;
    this.productTransactionServiceProvider = productTransactionServiceProvider;
    this.productServiceProvider = productServiceProvider;
    this.companyServiceProvider = companyServiceProvider;
    this.cacheStorageProvider = cacheStorageProvider;
  }

  @Override
  public TransactionDetailsPresenter get() {
    // Every call pulls fresh values from all five providers. What they return depends on how each
    // binding is scoped.
    return detailsPresenter(module, transactionServiceProvider.get(), productTransactionServiceProvider.get(), productServiceProvider.get(), companyServiceProvider.get(), cacheStorageProvider.get());
  }

  public static TransactionModule_DetailsPresenterFactory create(
      TransactionModule module,
      Provider<TransactionService> transactionServiceProvider,
      Provider<ProductTransactionService> productTransactionServiceProvider,
      Provider<ProductService> productServiceProvider,
      Provider<CompanyService> companyServiceProvider,
      Provider<FileCacheStorage> cacheStorageProvider) {
    return new TransactionModule_DetailsPresenterFactory(module, transactionServiceProvider, productTransactionServiceProvider, productServiceProvider, companyServiceProvider, cacheStorageProvider);
  }

  public static TransactionDetailsPresenter detailsPresenter(
      TransactionModule instance,
      TransactionService transactionService,
      ProductTransactionService productTransactionService,
      ProductService productService,
      CompanyService companyService,
      FileCacheStorage cacheStorage) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // because the provides method is not marked as nullable.
    return Preconditions.checkNotNullFromProvides(instance.detailsPresenter(transactionService, productTransactionService, productService, companyService, cacheStorage));
  }
}
