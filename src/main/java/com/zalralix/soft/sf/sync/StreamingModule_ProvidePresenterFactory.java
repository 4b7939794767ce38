/*
 * Dagger factory for the streaming presenter, holding one provider for each of its five
 * dependencies. Each get() asks every provider for its value and passes them to the module's
 * provides method. As a result each call builds a new presenter, and the factory itself caches
 * none. The static providePresenter lets the module method be called with plain values, without a
 * factory.
 */
package com.zalralix.soft.sf.sync;

import com.zalralix.soft.sf.repositories.SharedPreferenceRepository;
import com.zalralix.soft.sf.service.CustomerBalanceService;
import com.zalralix.soft.sf.service.CustomerService;
import com.zalralix.soft.sf.service.ProductService;
import com.zalralix.soft.sf.service.TransactionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StreamingModule_ProvidePresenterFactory implements Factory<StreamingPresenter> {
  private final StreamingModule module;

  private final Provider<TransactionService> transactionServiceProvider;

  private final Provider<ProductService> productServiceProvider;

  private final Provider<CustomerService> customerServiceProvider;

  private final Provider<CustomerBalanceService> customerBalanceServiceProvider;

  private final Provider<SharedPreferenceRepository> sharePreferenceRepositoryProvider;

  public StreamingModule_ProvidePresenterFactory(
      StreamingModule module,
      Provider<TransactionService> transactionServiceProvider,
      Provider<ProductService> productServiceProvider,
      Provider<CustomerService> customerServiceProvider,
      Provider<CustomerBalanceService> customerBalanceServiceProvider,
      Provider<SharedPreferenceRepository> sharePreferenceRepositoryProvider) {
    this.module = module;
    this.transactionServiceProvider = transactionServiceProvider;
    this.productServiceProvider = productServiceProvider;
    this.customerServiceProvider = customerServiceProvider;
    this.customerBalanceServiceProvider = customerBalanceServiceProvider;
    this.sharePreferenceRepositoryProvider = sharePreferenceRepositoryProvider;
  }

  @Override
  public StreamingPresenter get() {
    // Providers are read in parameter order: transaction, product, customer, customer balance,
    // then preferences. A provider that throws stops the call before the module runs.
    return providePresenter(module, transactionServiceProvider.get(), productServiceProvider.get(), customerServiceProvider.get(), customerBalanceServiceProvider.get(), sharePreferenceRepositoryProvider.get());
  }

  /**
   * Does the same as the constructor. It stores providers rather than their values, so nothing is
   * resolved until get().
   */
  public static StreamingModule_ProvidePresenterFactory create(
      StreamingModule module,
      Provider<TransactionService> transactionServiceProvider,
      Provider<ProductService> productServiceProvider,
      Provider<CustomerService> customerServiceProvider,
      Provider<CustomerBalanceService> customerBalanceServiceProvider,
      Provider<SharedPreferenceRepository> sharePreferenceRepositoryProvider) {
    return new StreamingModule_ProvidePresenterFactory(module, transactionServiceProvider, productServiceProvider, customerServiceProvider, customerBalanceServiceProvider, sharePreferenceRepositoryProvider);
  }

  public static StreamingPresenter providePresenter(
      StreamingModule instance, TransactionService transactionService,
      ProductService productService,
      CustomerService customerService,
      CustomerBalanceService customerBalanceService,
      SharedPreferenceRepository sharePreferences) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, instead of
    // passing null on to injection sites.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(transactionService, productService, customerService, customerBalanceService, sharePreferences));
  }
}
